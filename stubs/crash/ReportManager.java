// Stand-in for the crash-report back end: holds the report persistence and records each send.
package crash;

import files.ReportPersistence;

public class ReportManager {
    public ReportPersistence persistence;
    public int sends;

    public void sendReports() {
        sends++;
    }
}
