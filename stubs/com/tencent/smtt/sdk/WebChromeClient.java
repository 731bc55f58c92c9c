// Stand-in for the X5 WebView SDK (a renderer, not rebuilt; android.webkit does the work): page progress.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
