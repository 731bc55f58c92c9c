package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garrilix.yundong.View.X5WebView;

/**
 * "Install now" on the missing-Alipay dialog of a web page: opens Alipay's page in the app store.
 */
public class InstallClickListener implements DialogInterface.OnClickListener {
    public final X5WebViewClient client;

    public InstallClickListener(X5WebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.eg.android.AlipayGphone"));
        try {
            X5WebView.getActivity(client.x5WebView).startActivity(intent);
        } catch (Exception e) {
            LogUtils.logError("X5WebViewClient", "no app store: " + e);
        }
    }
}
