/*
 * Receives a gold report's outcome: either the bean with its task type, or an error message.
 */
package unnamed;

import com.garrilix.yundong.Bean.ReportGoldBean;

/**
 * 回调
 */
public interface GoldReportCallback {
    void onError(String message);
    void onGoldReported(ReportGoldBean bean, String taskType);
}
