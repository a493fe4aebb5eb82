// Replacement for the unit value.
package Nb;

public final class l {
    public static final l a = new l();

    private l() {
    }
}
