/*
 * Parcelable.Creator that rebuilds GifAnimationMetaData through its Parcel constructor and makes
 * arrays of the requested size, with null slots for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import pl.droidsonroids.gif.GifAnimationMetaData;

public final class GifMetaCreator implements Parcelable.Creator<GifAnimationMetaData>{

    @Override
    public GifAnimationMetaData createFromParcel(final Parcel parcel) {
        return new GifAnimationMetaData(parcel);
    }

    @Override
    public GifAnimationMetaData[] newArray(final int size) {
        return new GifAnimationMetaData[size];
    }
}
