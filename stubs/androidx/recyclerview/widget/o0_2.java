// Replacement for a recycler view holder.
package androidx.recyclerview.widget;

public class o0_2 {
}
