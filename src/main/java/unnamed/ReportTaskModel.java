/*
 * Builds the task form from the session id and taskId and enqueues it on its own AdManager with
 * itself as the callback. The answer is then routed to the listener; cancel stops that client's
 * request.
 */
package unnamed;

import com.garrilix.yundong.Bean.ReportGoldBean;
import com.garrilix.yundong.Utils.AppApplication;

/**
 * Reports a finished task (such as the game-centre sign-in, "16") through GameApi /doTask; the
 * gold granted goes to onGoldReported with the task id, a failure to onError.
 */
public class ReportTaskModel implements AdManager.AdManagerCallback<ReportGoldBean> {
    /**
     * May be null, in which case every answer is dropped.
     */
    public GoldReportCallback listener;
    public String taskId;
    public AdManager client = new AdManager();

    public ReportTaskModel(GoldReportCallback listener, String taskId) {
        this.listener = listener;
        this.taskId = taskId;
    }

    public void report() {
        client.enqueue(GameCenterModel.gameApi().reportTask(GameCenterModel.header(),
                AdManager.form(RequestParamBuilder.buildTaskParams(AppApplication.getSessionId(), taskId))), this);
    }

    public void cancel() {
        client.cancel();
    }

    @Override
    public void onSuccess(ReportGoldBean data, int code, String msg) {
        if (listener == null) {
            return;
        }
        // A success without a body is treated as an error carrying the server's message.
        if (data == null) {
            listener.onError(msg);
        } else {
            listener.onGoldReported(data, taskId);
        }
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        // Server and transport failures alike reach onError, with only the message passed on.
        if (listener != null) {
            listener.onError(msg);
        }
    }
}
