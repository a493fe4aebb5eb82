// Replacement for a fragment's special effect, completed through its operation.
package androidx.fragment.app;

public class e_2 {
    public final OperationInfo c;

    public e_2(OperationInfo c) {
        this.c = c;
    }
}
