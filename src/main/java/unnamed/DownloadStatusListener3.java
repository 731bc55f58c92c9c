/*
 * Keeps the action button of a feed ad in step with the ad SDK's download and install callbacks by
 * rewriting its text. Every callback first checks that the adapter's listener map still maps this
 * view holder to this instance. When a holder is recycled and bound to a new listener, the old
 * listener's callbacks are therefore ignored and cannot overwrite the new item's button.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.widget.Button;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.garrilix.yundong.Ui.FeedListActivity;

/**
 * 自定义广告下载状态监听类
 */
public class DownloadStatusListener3 implements TTAppDownloadListener {

    public final FeedListActivity.FeedAdapter adapter;
    public final Button actionButton;
    public final FeedListActivity.FeedAdapter.AdViewHolder viewHolder;

    public DownloadStatusListener3(FeedListActivity.FeedAdapter adapter, Button actionButton,
                                   FeedListActivity.FeedAdapter.AdViewHolder holder) {
        this.adapter = adapter;
        this.actionButton = actionButton;
        this.viewHolder = holder;
    }

    /**
     * Compares identity, not equality, so only the exact listener last registered for this holder
     * passes.
     */
    public final boolean isBoundToHolder() {
        return FeedListActivity.FeedAdapter.getDownloadListeners(this.adapter).get(this.viewHolder) == this;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadActive(long total, long current, String fileName, String appName) {
        if (!isBoundToHolder()) {
            return;
        }
        if (total <= 0L) {
            actionButton.setText("下载中 percent: 0");
        } else {
            // Whole-number percent, multiplied before dividing; for example, 30 of 120 gives
            // 3000/120 = 25. The branch above sends a total of zero or less to 0, which avoids
            // division by zero.
            actionButton.setText("下载中 percent: " + (current * 100 / total));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadPaused(long total, long current, String fileName, String appName) {
        if (!isBoundToHolder()) {
            return;
        }
        // Same progress rule as onDownloadActive: a zero or negative total shows 0, and otherwise
        // the percent is current*100/total.
        if (total <= 0L) {
            actionButton.setText("下载暂停 percent: 0");
        } else {
            actionButton.setText("下载暂停 percent: " + (current * 100 / total));
        }
    }

    @Override
    public void onDownloadFailed(long total, long current, String fileName, String appName) {
        if (!isBoundToHolder()) {
            return;
        }
        // A failed download resets the button to offer a fresh download, whatever progress was
        // shown.
        actionButton.setText("重新下载");
    }

    @Override
    public void onDownloadFinished(long total, String fileName, String appName) {
        if (!isBoundToHolder()) {
            return;
        }
        actionButton.setText("点击安装");
    }

    @Override
    public void onIdle() {
        if (!isBoundToHolder()) {
            return;
        }
        actionButton.setText("开始下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isBoundToHolder()) {
            return;
        }
        actionButton.setText("点击打开");
    }
}
