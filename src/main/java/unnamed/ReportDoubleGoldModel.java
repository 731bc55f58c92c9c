package unnamed;

import com.garrilix.yundong.Bean.ReportGoldBean;

/**
 * Doubles the gold of an earlier report (its doubleRecordId) through GameApi /doTask/doubleGold;
 * the new gold goes to onGoldReported, a failure to onError.
 */
public class ReportDoubleGoldModel implements AdManager.AdManagerCallback<ReportGoldBean> {
    public GoldReportCallback listener;
    public String doubleRecordId;
    public AdManager client = new AdManager();

    public ReportDoubleGoldModel(GoldReportCallback listener) {
        this.listener = listener;
    }

    public void report(String doubleRecordId) {
        this.doubleRecordId = doubleRecordId;
        client.enqueue(GameCenterModel.gameApi().reportDoubleGold(GameCenterModel.header(),
                AdManager.form(RequestParamBuilder.buildDoubleRecordParams(doubleRecordId))), this);
    }

    public void cancel() {
        client.cancel();
    }

    @Override
    public void onSuccess(ReportGoldBean data, int code, String msg) {
        if (listener == null) {
            return;
        }
        if (data == null) {
            listener.onError(msg);
        } else {
            listener.onGoldReported(data, doubleRecordId);
        }
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        if (listener != null) {
            listener.onError(msg);
        }
    }
}
