/*
 * Ad loader that stores the result of the base expiry check and reports an unlimited duration once
 * that check says expired, and zero otherwise.
 */
package unnamed;

import android.content.Context;

public class ExpiringAdLoader extends BaseAdLoader {

    public boolean mExpired;

    public ExpiringAdLoader(Context context, AdSlotInfo slotInfo, AdLoadListener loadListener, AdErrorListener errorListener) {
        super(context, slotInfo, loadListener, errorListener);
    }

    @Override
    public long getDuration() {
        // This reads the flag from the most recent checkExpired call, so call that first; before
        // any check the flag is false and this returns 0.
        return mExpired ? Long.MAX_VALUE : 0;
    }

    @Override
    public boolean checkExpired() {
        mExpired = super.checkExpired();
        return mExpired;
    }
}
