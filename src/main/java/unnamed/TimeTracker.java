/*
 * Measures the time elapsed since a set start and reports it once through TimeReport, then clears
 * the start so repeat calls report nothing until a new start is set.
 */
package unnamed;

public class TimeTracker {

    public long startTime = 0;

    public void setStartTime(long startTime){
        this.startTime = startTime;
    }

    public void reportElapsed(String sid, String locationCode, String action, boolean isOK) {
        if(startTime > 0){
            long elapsedTime = System.currentTimeMillis() - startTime;
            TimeReport reportTool = new TimeReport();
            // Elapsed milliseconds are narrowed to int, and the outcome is sent as 2 for success
            // and 1 for failure.
            reportTool.report(sid, action, (int) elapsedTime, (short) (isOK ? 2 : 1), locationCode);
            startTime = 0;
        }
    }

}
