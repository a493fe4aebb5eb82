// Replacement for the pool of recycled view holder records: a takes one, c gives one back.
package androidx.recyclerview.widget;

import java.util.ArrayDeque;

public class RecordPool {
    private final ArrayDeque<y0_2> records = new ArrayDeque<>();

    public y0_2 a() {
        return records.poll();
    }

    public void c(y0_2 record) {
        records.push(record);
    }
}
