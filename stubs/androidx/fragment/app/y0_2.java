// Replacement for the fragment transition support, with its shared instance in a.
package androidx.fragment.app;

public class y0_2 {
    public static final y0_2 a = new y0_2();
}
