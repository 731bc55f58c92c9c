/*
 * Parcelable.Creator for com.ss.android.socialbase.downloader.d.a. createInfo passes the Parcel to
 * that type's constructor, and createInfoArray returns a typed array of nulls of the requested
 * size. The untyped overrides forward to these two helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DownloadInfoCreator implements Parcelable.Creator {

    public final com.ss.android.socialbase.downloader.d.a createInfo(Parcel parcel) {
        return new com.ss.android.socialbase.downloader.d.a(parcel);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return createInfo(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return createInfoArray(size);
    }

    public final com.ss.android.socialbase.downloader.d.a[] createInfoArray(int size) {
        return new com.ss.android.socialbase.downloader.d.a[size];
    }

}
