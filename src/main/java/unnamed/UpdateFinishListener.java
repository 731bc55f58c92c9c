package unnamed;

/**
 * Always returns false, and reports start only for a positive number passed on download finish:
 * (3, true) reports, while (0, true) and (3, false) do not.
 */
public final class UpdateFinishListener implements EventFilter {
    @Override
    public boolean accept(int number, boolean isInvokeByDownloadFinish) {
        LogUtils.logInfo("abtrepter", "on update finish " + number + " isFromRemote " + isInvokeByDownloadFinish);
        if (number > 0 && isInvokeByDownloadFinish) {
            AbTestReporter.reportOnStart();
        }
        return false;
    }
}
