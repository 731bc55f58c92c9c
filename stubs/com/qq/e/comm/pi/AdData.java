// Stand-in for the GDT (Tencent) ad SDK, not served by any registry: the data bound to an express ad view.
package com.qq.e.comm.pi;

public interface AdData {

    int getAdPatternType();

    String getTitle();

    String getDesc();

    /** Returns the part of the ad of the given type (such as its VideoPlayer), or null if it has none. */
    <T> T getProperty(Class<T> type);

    interface VideoPlayer {

        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
