/*
 * Adapts ProgressDownloadListener to one GameAppItemView row. Each hook reads the row's download
 * button, context or app data, or calls back into the row to open a finished file or to restart
 * the download with the md5 given at construction.
 */
package unnamed;

import android.content.Context;

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.View.DownloadProgressButton;
import com.garrilix.yundong.game.center.view.GameAppItemView;

/**
 * The download listener of a games-center row.
 */
public class ItemDownloadListener extends ProgressDownloadListener {
    public final GameAppItemView host;

    public ItemDownloadListener(GameAppItemView host, String md5) {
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
        host.downloadWhenVisible(path);
    }

    /**
     * Returns the row's click count and then increments it, so successive calls give n, n+1, n+2
     * starting from the row's current count.
     */
    @Override
    public int nextRetry() {
        return host.clickCount++;
    }

    @Override
    public GameAppData getAppData() {
        return host.appData;
    }

    @Override
    public void restart() {
        host.startDownload(md5);
    }
}
