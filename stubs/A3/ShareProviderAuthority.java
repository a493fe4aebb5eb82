// Replacement for the share plugin's helper that builds its file-provider authority.
package A3;

public final class ShareProviderAuthority {
    public static String combine(String packageName, String suffix) {
        return packageName + suffix;
    }
}
