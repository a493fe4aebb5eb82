// Replacement for the recorder's video set-up state: retry limit a, attempts c, retry handle f, set-up job b, recorder g.
package androidx.recyclerview.widget;

public class o_2 {
    public int a;
    public Runnable b;
    public int c;
    public Object f;
    public Object g;
}
