// Replacement for the device quirk marking a green tint on preview.
package androidx.camera.core.internal.compat.quirk;

public class PreviewGreenTintQuirk {
}
