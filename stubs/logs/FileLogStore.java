// Replacement for the crash reporter's log file store.
package logs;

public interface FileLogStore {
    LogBytes readLogContents();

    void closeLogFile();

    void deleteLogFile();

    void writeLogEntry(long timestamp, String message);
}
