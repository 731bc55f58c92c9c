/*
 * Parcelable.Creator that rebuilds a GifViewSavedState from a Parcel, passing null as the second
 * constructor argument. It also allocates empty typed arrays of the length the framework asks for.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import pl.droidsonroids.gif.GifViewSavedState;

public final class GifViewSavedStateCreator implements Parcelable.Creator<GifViewSavedState> {
    @Override // android.os.Parcelable.Creator
    public GifViewSavedState createFromParcel(Parcel parcel) {
        return new GifViewSavedState(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public GifViewSavedState[] newArray(int i) {
        return new GifViewSavedState[i];
    }
}
