// Replacement for the lookup of the downloadable emoji font provider installed on the device.
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import emoji.EmojiConfig;
import fonts.FontMetadataLoader;
import java.util.List;

public final class FontRequests {
    public static EmojiConfig find(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers.isEmpty()) return null;
        // Unlike the library, ignores system flag.
        return new EmojiConfig(new FontMetadataLoader());
    }
}
