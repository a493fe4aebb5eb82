// Replacement for the scanner helper built for one request.
package V7;

public final class ScannerHelper {
    public final ScannerRequest request;

    private ScannerHelper(ScannerRequest request) {
        this.request = request;
    }

    public static ScannerHelper create(ScannerRequest request) {
        return new ScannerHelper(request);
    }
}
