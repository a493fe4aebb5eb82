// Replacement for the recorder's video set-up task state: retry limit a, attempts c, retry handle f, recorder g.
package androidx.recyclerview.widget;

public class o_2 {
    public int a;
    public int c;
    public Object f;
    public Object g;
}
