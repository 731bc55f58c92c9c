/*
 * Finishes the DownloadSizeLimitActivity when a dialog this listener is attached to is canceled,
 * for example by the back key or a touch outside, so the activity does not stay behind.
 */
package unnamed;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadSizeLimitActivity;

public class SizeLimitCancelListener implements DialogInterface.OnCancelListener {
    public final DownloadSizeLimitActivity activity; public SizeLimitCancelListener(DownloadSizeLimitActivity downloadSizeLimitActivity) { activity=downloadSizeLimitActivity; }
    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
