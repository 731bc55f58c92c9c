/*
 * Upload result handler bound to a ReportManager and a table name.
 */
package unnamed;

/**
 * An urgent record that could not be sent is kept on disk under "urgent" for the next cache upload.
 */
public final class UrgentUploadCallback implements UploadCallback {
    public final ReportManager manager;
    public final String tableName;

    public UrgentUploadCallback(ReportManager manager, String tableName) {
        this.manager = manager;
        this.tableName = tableName;
    }

    @Override
    public void onFailure(byte[] data) {
        // Failed data is written to the urgent store under the table name, so nothing is dropped;
        // success only logs.
        InfocFileUtils.saveData(ReportManager.getContext(manager), "urgent", tableName, data);
        LogUtils.log("上报实时数据失败：" + tableName);
    }

    @Override
    public void onComplete() {
        LogUtils.log("上报实时数据成功：" + tableName);
    }
}
