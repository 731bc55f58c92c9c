// Stand-in for the X5 WebView SDK (a renderer, not rebuilt; android.webkit does the work): a page's request.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
