// Stand-in for the GDT (Tencent) ad SDK, not served by any registry: video cache result of a native ad.
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {

    void onVideoCached();

    void onVideoCacheFailed(int errorCode, String msg);
}
