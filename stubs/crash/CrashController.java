// Replacement for the crash reporter's controller: its report files, back end, gate and executors.
package crash;

import async.ResultSource;
import files.FileStore;

public class CrashController {
    public static final ReportFileFilter REPORT_FILE_FILTER = new ReportFileFilter();
    public FileStore storage;
    public ReportManager reportManager = new ReportManager();
    public final ResultSource reportsHandled = new ResultSource();
    public final DataCollectionGate dataCollection = new DataCollectionGate();
    public final CrashExecutors executors = new CrashExecutors();
}
