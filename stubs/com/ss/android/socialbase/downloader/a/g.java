// Stand-in for the Pangle SDK's download library (not served by any registry): how a download joins the queue.
package com.ss.android.socialbase.downloader.a;

public enum g {
    ENQUEUE_NONE
}
