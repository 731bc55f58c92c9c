package unnamed;

import android.graphics.Bitmap;

/**
 * Declares one operation that turns an ImageSource into a Bitmap.
 */
public interface BitmapLoader {
    Bitmap loadBitmap(ImageSource imageSource);
}
