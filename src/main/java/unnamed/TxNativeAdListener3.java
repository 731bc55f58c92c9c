/*
 * Event listener for one Tencent native ad shown in a RewardAdDialogFragment. A click is logged
 * and reported only while the fragment's isLoadedFlag is false. Errors, exposure and status
 * changes are logged under the fragment's tag, and a status change also resets the call-to-action
 * button text from adData.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

public class TxNativeAdListener3 implements NativeADEventListener {

    public final RewardAdDialogFragment adHolder;
    public final NativeUnifiedADData adData;

    public TxNativeAdListener3(RewardAdDialogFragment adHolder, NativeUnifiedADData adData) {
        this.adHolder = adHolder;
        this.adData = adData;
    }

    @Override
    public void onADClicked() {
        // A click is ignored while isLoadedFlag returns true. Otherwise setBoundFlag(true) is set
        // before the log and the report.
        if (!RewardAdDialogFragment.isLoadedFlag(adHolder)) {
            RewardAdDialogFragment.setBoundFlag(adHolder, true);
            LogUtils.logError(adHolder.logTag, "Tx onADClicked: "
                    + " clickUrl: "
                    + (String) NativeUnifiedADData.ext.get("clickUrl"));
            // The last argument marks the click as "误点" (mistaken click) when isReportingFlag is
            // true, and as "真点" (real click) otherwise.
            adHolder.reportAdEvent(adHolder.posId, "广点通", "信息流广告", "2",
                    RewardAdDialogFragment.isReportingFlag(adHolder) ? "误点" : "真点");
        }
    }

    @Override
    public void onADError(AdError adError) {
        LogUtils.logError(adHolder.logTag, "Tx onADError error code :" + adError.getErrorCode()
                + "  error msg: " + adError.getErrorMsg());
    }

    @Override
    public void onADExposed() {
        LogUtils.logError(adHolder.logTag, "Tx onADExposed: ");
    }

    @Override
    public void onADStatusChanged() {
        LogUtils.logError(adHolder.logTag, "Tx onADStatusChanged: ");
        // Each status change sets the button text again from adData.
        AdUtils.setButtonText(RewardAdDialogFragment.getCtaButton(adHolder), adData);
    }
}
