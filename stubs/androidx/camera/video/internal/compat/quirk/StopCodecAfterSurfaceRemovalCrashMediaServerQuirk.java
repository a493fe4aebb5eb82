// Replacement for the device quirk StopCodecAfterSurfaceRemovalCrashMediaServerQuirk, registered in quirks.QuirkRegistry on devices that have it.
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
