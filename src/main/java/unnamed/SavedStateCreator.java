package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrilix.yundong.View.DownloadProgressButton;

/**
 * The Parcelable.Creator that Android uses to rebuild DownloadProgressButton.SavedState from a
 * Parcel through its Parcel constructor and to create typed arrays of it.
 */
public final class SavedStateCreator implements Parcelable.Creator<DownloadProgressButton.SavedState> {
    @Override
    public DownloadProgressButton.SavedState createFromParcel(Parcel source) {
        return new DownloadProgressButton.SavedState(source);
    }

    @Override
    public DownloadProgressButton.SavedState[] newArray(int size) {
        return new DownloadProgressButton.SavedState[size];
    }
}
