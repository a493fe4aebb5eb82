// Replacement for the quick actions result callback and the cue encoder that shares its name.
package codec;

import android.os.Parcel;
import java.util.List;

public interface ResultEncoder {
    void error(Throwable error);

    static byte[] encode(long durationUs, List<String> cues) {
        Parcel parcel = Parcel.obtain();
        parcel.writeLong(durationUs);
        parcel.writeStringList(cues);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
