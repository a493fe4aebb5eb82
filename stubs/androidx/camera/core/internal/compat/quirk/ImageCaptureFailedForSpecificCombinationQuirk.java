// Replacement for the device quirk marking image capture failures on some stream combinations.
package androidx.camera.core.internal.compat.quirk;

public class ImageCaptureFailedForSpecificCombinationQuirk {
}
