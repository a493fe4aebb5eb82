// Replacement for the readable names of use case target bits.
package util;

import java.util.ArrayList;
import java.util.List;

public final class Targets {
    public static String name(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) names.add("PREVIEW");
        if ((targets & 2) != 0) names.add("VIDEO_CAPTURE");
        if ((targets & 4) != 0) names.add("IMAGE_CAPTURE");
        return String.join("|", names);
    }
}
