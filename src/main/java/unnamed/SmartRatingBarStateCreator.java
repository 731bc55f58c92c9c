/*
 * Parcelable creator that rebuilds SmartRatingBar.SavedState objects from a Parcel and makes typed
 * arrays of them, as Android requires when it restores saved view state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrilix.yundong.View.SmartRatingBar;

/**
 *
 * SmartRatingBar 保存状态的 Parcelable 创建器
 */
public final class SmartRatingBarStateCreator implements Parcelable.Creator<SmartRatingBar.SavedState> {

    @Override
    public SmartRatingBar.SavedState createFromParcel(final Parcel in) {

        return new SmartRatingBar.SavedState(in);
    }

    @Override
    public SmartRatingBar.SavedState[] newArray(final int size) {

        return new SmartRatingBar.SavedState[size];
    }
}
