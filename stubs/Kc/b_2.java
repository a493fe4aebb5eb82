// Replacement for the HTTP/2 error codes.
package Kc;

public enum b_2 {
    PROTOCOL_ERROR
}
