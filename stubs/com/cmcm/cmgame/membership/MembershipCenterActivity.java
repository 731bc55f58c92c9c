// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the membership page: a title and a web view that loads nothing (no network).
package com.cmcm.cmgame.membership;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MembershipCenterActivity extends Activity {
    private WebView webView;

    public static void b(Context context) {
        Intent intent = new Intent(context, MembershipCenterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static WebView d(MembershipCenterActivity activity) {
        return activity.webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Membership");
        page.addView(title);
        webView = new WebView(this);
        page.addView(webView);
        setContentView(page);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
