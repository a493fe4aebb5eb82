// Replacement for the crash log configuration.
package logs;

public class LogConfig {
}
