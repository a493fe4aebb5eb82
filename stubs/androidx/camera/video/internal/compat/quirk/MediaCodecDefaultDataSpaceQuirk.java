// Replacement for the device quirk MediaCodecDefaultDataSpaceQuirk, registered in quirks.QuirkRegistry on devices that have it.
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk {
}
