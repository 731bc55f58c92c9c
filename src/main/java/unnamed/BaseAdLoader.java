/*
 * Holds one ad slot's context, slot info and the two listeners a concrete loader reports to, and
 * stamps its creation time. checkExpired compares the time since then with the subclass's
 * getDuration.
 */
package unnamed;

import android.content.Context;

/**
 * Base of an ad loader for one slot. It keeps the slot and its listeners, and tells whether its
 * ad has outlived its duration.
 */
public abstract class BaseAdLoader {
    public final Context context;
    public final AdSlotInfo slotInfo;
    public final AdLoadListener loadListener;
    public final AdErrorListener errorListener;
    /** When the loader was made (System.currentTimeMillis); its ad's duration counts from here. */
    public final long createTime;

    public BaseAdLoader(Context context, AdSlotInfo slotInfo, AdLoadListener loadListener,
                        AdErrorListener errorListener) {
        this.context = context;
        this.slotInfo = slotInfo;
        this.loadListener = loadListener;
        this.errorListener = errorListener;
        this.createTime = System.currentTimeMillis();
    }

    /** How long a loaded ad may be used, in milliseconds. */
    public abstract long getDuration();

    public boolean checkExpired() {
        // Example: with a 30000 ms duration, a loader made at t=1000 is expired from t=31000 on. A
        // zero or negative duration makes it expired at once. It follows wall-clock time, so clock
        // changes shift the result.
        return System.currentTimeMillis() - createTime >= getDuration();
    }
}
