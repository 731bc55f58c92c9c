/*
 * The Bundle is the whole state: writeToParcel writes it and CREATOR reads it back into a new
 * wrapper.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A CallRequest in the form that crosses processes.
 */
public class ParcelWrapper implements Parcelable {
    public static final Creator<ParcelWrapper> CREATOR = new Creator<ParcelWrapper>() {
        @Override
        public ParcelWrapper createFromParcel(Parcel source) {
            // Reading with this class's loader lets custom Parcelable values in the Bundle be
            // unmarshalled in the receiving process.
            return new ParcelWrapper(source.readBundle(ParcelWrapper.class.getClassLoader()));
        }

        @Override
        public ParcelWrapper[] newArray(int size) {
            return new ParcelWrapper[size];
        }
    };

    public final Bundle args;

    public ParcelWrapper(Bundle args) {
        this.args = args;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(args);
    }

    @Override
    public int describeContents() {
        // No content flags, such as CONTENTS_FILE_DESCRIPTOR, are reported.
        return 0;
    }
}
