// Replacement for the logged event names.
package logging;

public enum EventName {
    UNKNOWN_EVENT,
    AGGREGATED_ON_DEVICE_BARCODE_DETECTION
}
