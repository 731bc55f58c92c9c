// Stand-in for the Pangle SDK's download library (not served by any registry): a download error, read back from a Parcel.
package com.ss.android.socialbase.downloader.d;

import android.os.Parcel;

public class a extends Exception {
    public a(Parcel parcel) {
        super(parcel.readString());
    }
}
