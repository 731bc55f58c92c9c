/*
 * Reuses ReportTaskModel's client and callbacks and only swaps the request. taskId is overwritten
 * with the double-record id, so onGoldReported hands that id back.
 */
package unnamed;

/**
 * Doubles the gold of an earlier report (its doubleRecordId) through GameApi /doTask/doubleGold;
 * the new gold goes to onGoldReported with that id, a failure to onError, as for ReportTaskModel.
 */
public class ReportDoubleGoldModel extends ReportTaskModel {

    public ReportDoubleGoldModel(GoldReportCallback listener) {
        super(listener, null);
    }

    public void report(String doubleRecordId) {
        // Set before enqueue because onSuccess reads taskId when the answer arrives.
        this.taskId = doubleRecordId;
        client.enqueue(GameCenterModel.gameApi().reportDoubleGold(GameCenterModel.header(),
                AdManager.form(RequestParamBuilder.buildDoubleRecordParams(doubleRecordId))), this);
    }
}
