// Stand-in for the X5 WebView SDK (a renderer, not rebuilt; android.webkit does the work): a certificate error.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();
}
