// Stand-in for the X5 WebView SDK (a renderer, not rebuilt; android.webkit does the work): a failed load.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
