// Replacement for a view holder that keeps the holder its values are looked up in.
package t6;

public class ViewHolder {
    public final Object holder;

    public ViewHolder(Object holder) {
        this.holder = holder;
    }
}
