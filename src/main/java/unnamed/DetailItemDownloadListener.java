/*
 * Adapts ProgressDownloadListener to a GameDetailItemView: every hook reads from or calls into the
 * host view, so the button, context, app data and retry counter all live on that view.
 */
package unnamed;

import android.content.Context;

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.View.DownloadProgressButton;
import com.garrilix.yundong.game.center.view.GameDetailItemView;

/**
 * The download listener of a recommended game on the detail page.
 */
public class DetailItemDownloadListener extends ProgressDownloadListener {
    public final GameDetailItemView host;

    public DetailItemDownloadListener(GameDetailItemView host, String md5) {
        super(md5);
        this.host = host;
    }

    @Override
    public DownloadProgressButton getButton() {
        return host.downloadButton;
    }

    @Override
    public Context getContext() {
        return host.context;
    }

    @Override
    public void openFile(String path) {
        // Installing is handed to the host's checkFragmentsAndInstall with the finished file's
        // path.
        host.checkFragmentsAndInstall(path);
    }

    @Override
    public int nextRetry() {
        // Post-increment: returns the count before this call, e.g. 0 the first time, and leaves
        // the host's clickCount one higher.
        return host.clickCount++;
    }

    @Override
    public GameAppData getAppData() {
        return host.appData;
    }

    @Override
    public void restart() {
        // Restarts by queuing the same md5 on the host again.
        host.enqueueDownload(md5);
    }
}
