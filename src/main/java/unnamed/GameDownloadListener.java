/*
 * Plugs the detail fragment into ProgressDownloadListener. Each hook reads or calls the fragment
 * through GameDetailFragment's static accessors. The shared download logic can then drive the
 * fragment's button, open the finished file and restart the download.
 */
package unnamed;

import android.content.Context;

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.View.DownloadProgressButton;

/**
 * The download listener of the detail page's bottom button.
 */
public class GameDownloadListener extends ProgressDownloadListener {
    public final GameDetailFragment host;

    public GameDownloadListener(GameDetailFragment host, String md5) {
        super(md5);
        this.host = host;
    }

    @Override
    public DownloadProgressButton getButton() {
        return GameDetailFragment.getDownloadButton(host);
    }

    @Override
    public Context getContext() {
        return GameDetailFragment.getHostActivity(host);
    }

    @Override
    public void openFile(String path) {
        GameDetailFragment.callOpenDownloadedFile(host, path);
    }

    @Override
    public int nextRetry() {
        return GameDetailFragment.getAndIncrementClickCount(host);
    }

    @Override
    public GameAppData getAppData() {
        return GameDetailFragment.getGameData(host);
    }

    @Override
    public void restart() {
        // Restarts with the md5 this listener was built with, so the same file is requested again.
        GameDetailFragment.callStartDownload(host, md5);
    }
}
