// Replacement for the information an effect keeps about its fragment operation.
package androidx.fragment.app;

public class OperationInfo {
    public final K0 a;

    public OperationInfo(K0 a) {
        this.a = a;
    }
}
