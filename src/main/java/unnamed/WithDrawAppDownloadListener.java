/*
 * Inherits every download callback and only supplies the log tag from WithDrawActivity.getTag.
 */
package unnamed;

import com.garrilix.yundong.Ui.WithDrawActivity;

/**
 * Download states of the withdraw page's banner ad, logged under the page's tag.
 */
public class WithDrawAppDownloadListener extends LoggingAppDownloadListener {
    public final WithDrawActivity activity;

    public WithDrawAppDownloadListener(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public String tag() {
        return WithDrawActivity.getTag(activity);
    }
}
