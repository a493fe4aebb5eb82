// Replacement for the emoji font loader's helper: the context it loads for.
package emoji;

import android.content.Context;

public class FontLoaderHelper {
    public final Context context;

    public FontLoaderHelper(Context context) {
        this.context = context;
    }
}
