// Replacement for the factory of a failed result holding its exception.
package results;

public final class Failures {
    public final Throwable exception;

    private Failures(Throwable exception) {
        this.exception = exception;
    }

    public static Failures create(Throwable exception) {
        return new Failures(exception);
    }
}
