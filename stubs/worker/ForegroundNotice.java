// Replacement for a worker's foreground notification info.
package worker;

public class ForegroundNotice {
}
