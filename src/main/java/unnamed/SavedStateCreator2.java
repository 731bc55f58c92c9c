/*
 * Parcelable creator that rebuilds LottieAnimationView saved state from a parcel and allocates
 * arrays of it, as the Parcelable contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.airbnb.lottie.LottieAnimationView;

public final class SavedStateCreator2 implements Parcelable.Creator<LottieAnimationView.SavedState> {
    @Override
    public LottieAnimationView.SavedState createFromParcel(Parcel source) {
        return new LottieAnimationView.SavedState(source, null);
    }

    @Override
    public LottieAnimationView.SavedState[] newArray(int size) {
        return new LottieAnimationView.SavedState[size];
    }
}
