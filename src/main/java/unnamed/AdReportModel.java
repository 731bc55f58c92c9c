/*
 * Sends ad events to a server through an AdManager, filtering some of them first. Both report
 * methods let AdReportSampler veto "激励视频" and "信息流广告" events on platform "穿山甲" at position "1".
 * They then send only when AppApplication has a non-empty session id, passing this object as the
 * AdManagerCallback whose onSuccess or onFailure logs the outcome. Only reportAd also drops every
 * "推啊" event, and it fills the three detail fields with empty strings.
 */
package unnamed;

import android.text.TextUtils;

import com.garrilix.yundong.Utils.AppApplication;

public class AdReportModel implements AdEventListener, AdManager.AdManagerCallback {

    public AdManager reporter;

    public AdReportModel() {
        reporter = new AdManager();
    }

    public void reportAd(String reportType, String adPlatform, String adType, String adPosition) {
        // Only these two ad types at position "1" are sampled; any other type, position or
        // platform goes on unsampled.
        if ("穿山甲".equals(adPlatform) && "1".equals(adPosition)) {
            if ("激励视频".equals(adType)) {
                if (!AdReportSampler.isRewardVideoNeedReport()) {
                    return;
                }
            } else if ("信息流广告".equals(adType)) {
                if (!AdReportSampler.isFeedNeedReport()) {
                    return;
                }
            }
        }

        if ("推啊".equals(adPlatform)) {
            return;
        }
        String sessionId = AppApplication.getSessionId();
        // With no session id yet the event is dropped, not queued.
        if (reporter != null && !TextUtils.isEmpty(sessionId)) {
            reporter.reportAdEvent(sessionId, reportType, adPlatform, adType, adPosition, "", "", "", this);
        }
    }

    public void reportAdDetail(String reportType, String adPlatform, String adType, String adPosition, String mainActionId,
                               String taskId, String taskType) {
        if ("穿山甲".equals(adPlatform) && "1".equals(adPosition)) {
            if ("激励视频".equals(adType)) {
                if (!AdReportSampler.isRewardVideoNeedReport()) {
                    return;
                }
            } else if ("信息流广告".equals(adType)) {
                if (!AdReportSampler.isFeedNeedReport()) {
                    return;
                }
            }
        }
        String sessionId = AppApplication.getSessionId();
        if (reporter != null && !TextUtils.isEmpty(sessionId)) {
            reporter.reportAdEvent(sessionId, reportType, adPlatform, adType, adPosition, mainActionId, taskId, taskType, this);
        }
    }

    @Override
    public void onSuccess(Object bean, int code, String msg) {
        // A null bean is not logged, and the success log uses the error level like the failure
        // log.
        if (bean == null) {
           return;
        }
        LogUtils.logError("AdReportModel", "onSuccess");

    }

    @Override
    public void onFailure(boolean success, int code, String errMsg) {
        LogUtils.logError("AdReportModel", "errMsg = " + errMsg);
    }
}
