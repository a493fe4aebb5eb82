// Replacement for a fragment transition effect; o says whether it runs for a pop.
package androidx.fragment.app;

public class p_2 {
    public boolean o;
}
