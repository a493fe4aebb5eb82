// Replacement for a view holder's record: flags a, pre-layout info b, post-layout info c, from a shared pool d.
package androidx.recyclerview.widget;

import layout.HolderInfo;

public class y0_2 {
    public static final RecordPool d = new RecordPool();
    public int a;
    public HolderInfo b;
    public HolderInfo c;

    public static y0_2 a() {
        y0_2 record = d.a();
        return record != null ? record : new y0_2();
    }
}
