// Replacement for a scanner request, from which a scanner helper is built.
package V7;

public class ScannerRequest {
}
