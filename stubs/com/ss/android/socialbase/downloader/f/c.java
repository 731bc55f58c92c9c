// Stand-in for the Pangle SDK's download library (not served by any registry): a download's state, parcelable.
// The obfuscated getter names are the ones the app's copied download code calls.
package com.ss.android.socialbase.downloader.f;

import android.os.Parcel;
import android.os.Parcelable;

public class c implements Parcelable {
    public static final Creator<c> CREATOR = new Creator<c>() {
        @Override
        public c createFromParcel(Parcel source) {
            return new c(source);
        }

        @Override
        public c[] newArray(int size) {
            return new c[size];
        }
    };

    private final int id;
    private final int status;
    private final long currentBytes;
    private final long totalBytes;
    private final long extraBytes;
    private final String url;
    private final String savePath;
    private final String name;
    private final String packageName;
    private final boolean notifyAll;

    private c(Parcel parcel) {
        id = parcel.readInt();
        status = parcel.readInt();
        currentBytes = parcel.readLong();
        totalBytes = parcel.readLong();
        extraBytes = parcel.readLong();
        url = parcel.readString();
        savePath = parcel.readString();
        name = parcel.readString();
        packageName = parcel.readString();
        notifyAll = parcel.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeLong(currentBytes);
        dest.writeLong(totalBytes);
        dest.writeLong(extraBytes);
        dest.writeString(url);
        dest.writeString(savePath);
        dest.writeString(name);
        dest.writeString(packageName);
        dest.writeInt(notifyAll ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The download id. */
    public int ra() {
        return id;
    }

    /** The status: -3 done, -1 failed. */
    public int Ba() {
        return status;
    }

    /** Bytes downloaded so far. */
    public long q() {
        return currentBytes;
    }

    /** Size of the whole file. */
    public long s() {
        return totalBytes;
    }

    /** A further byte count, which the app only passes on. */
    public long X() {
        return extraBytes;
    }

    /** The download URL. */
    public String ya() {
        return url;
    }

    /** The folder the file is saved in. */
    public String va() {
        return savePath;
    }

    /** The file name. */
    public String sa() {
        return name;
    }

    /** The package name of a downloaded app. */
    public String Ka() {
        return packageName;
    }

    /** Whether every listener, not only the first group, is told about this download. */
    public boolean x() {
        return notifyAll;
    }
}
