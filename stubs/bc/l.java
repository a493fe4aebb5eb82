// Replacement for the owner of a lazy value that com.onesignal.common.threading.b_2 reads.
package bc;

public final class l {
    public final Object value;

    public l(Object value) {
        this.value = value;
    }
}
