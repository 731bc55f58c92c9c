/*
 * Network request that decodes the response body into a Bitmap, optionally downsampled and scaled
 * to fit a maximum width and height. Parsing runs under the class-wide DECODE_LOCK, so only one
 * decode runs at a time across all instances, and an OutOfMemoryError becomes an error response.
 * Delivery reads the listener under mLock, so once cancel clears it the result is dropped.
 * Requests use method 0, low priority, no caching, and retries per RequestRetryPolicy(1000, 2,
 * 2f).
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.GuardedBy;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.core.Request;

public class BitmapRequest extends Request<Bitmap> {

    /**
     * Guards mListener between cancel and delivery, which may run on different threads.
     */
    public final Object mLock;

    /**
     * Static and shared by every instance, so bitmap decoding is serialized across the process.
     */
    public static final Object DECODE_LOCK = new Object();

    @GuardedBy("mLock")
    @Nullable
    public NetResponse.Listener<Bitmap> mListener;

    public final Bitmap.Config mDecodeConfig;

    public final int mMaxWidth;

    public final int mMaxHeight;

    public final ImageView.ScaleType mScaleType;

    public BitmapRequest(String url, NetResponse.Listener<Bitmap> listener,
                         int maxWidth, int maxHeight, ImageView.ScaleType scaleType, Bitmap.Config decodeConfig) {
        super(0, url, listener);
        mLock = new Object();
        setRetryPolicy(new RequestRetryPolicy(1000,
                2, 2f));

        mListener = listener;
        mDecodeConfig = decodeConfig;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mScaleType = scaleType;

        setShouldCache(false);
    }

    @Override
    public Request.b getPriority() {
        return Request.b.LOW;
    }

    /**
     * Computes one side of the target size: primary is the side being computed, secondary the
     * other. Example for a 400x300 image: max 200x0 gives width 200, and max 0x150 gives width
     * 400*(150/300)=200. With both limits set, CENTER_CROP grows the side until the other side
     * covers maxSecondary, while other scale types shrink it to fit inside.
     */
    public static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary,
                                          int actualSecondary, ImageView.ScaleType scaleType) {

        if ((maxPrimary == 0) && (maxSecondary == 0)) {
            return actualPrimary;
        }

        if (scaleType == ImageView.ScaleType.FIT_XY) {
            if (maxPrimary == 0) {
                return actualPrimary;
            }
            return maxPrimary;
        }

        if (maxPrimary == 0) {
            return (int) (actualPrimary * ((double) maxSecondary / actualSecondary));
        }

        if (maxSecondary == 0) {
            return maxPrimary;
        }

        // Example with max 200x200 and actual 400x300: for width, ratio 0.75 and 200*0.75=150
        // fits, so 200; for height, ratio 400/300 and 200*1.333=266 exceeds 200, so 200/1.333=150.
        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = maxPrimary;

        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if ((resized * ratio) < maxSecondary) {
                resized = (int) (maxSecondary / ratio);
            }
            return resized;
        }

        if ((resized * ratio) > maxSecondary) {
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }

    @Override
    public NetResponse<Bitmap> a(NetworkResponse response) {
        synchronized (DECODE_LOCK) {
            try {
                return doParse(response);
            } catch (OutOfMemoryError e) {
                NetLog.error("Caught OOM for %d byte image, url=%s", response.data.length, getUrl());
                return NetResponse.error(new com.bytedance.sdk.adnet.err.e(e));
            }
        }
    }

    public final NetResponse<Bitmap> doParse(NetworkResponse response) {
        byte[] data = response.data;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        Bitmap bitmap = null;
        // With no limits the full image decodes in one pass using the requested config.
        if (mMaxWidth == 0 && mMaxHeight == 0) {
            decodeOptions.inPreferredConfig = mDecodeConfig;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        } else {
            // First pass only reads the image bounds
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;

            int desiredWidth = getResizedDimension(mMaxWidth, mMaxHeight, actualWidth, actualHeight, mScaleType);
            int desiredHeight = getResizedDimension(mMaxHeight, mMaxWidth, actualHeight, actualWidth, mScaleType);

            decodeOptions.inJustDecodeBounds = false;
            // Decodes at a power-of-two sample size first, then scales exactly only if the result
            // is still larger than the desired size.
            decodeOptions.inSampleSize = calculateInSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);

            Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);

            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                // The intermediate bitmap is recycled once the scaled copy exists.
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        }

        // A null bitmap from decoding becomes an error response that carries the raw response.
        if (bitmap == null) {
            return NetResponse.error(new com.bytedance.sdk.adnet.err.e(response));
        } else {
            return NetResponse.success(bitmap, CacheHeaderParser.parseCacheHeaders(response));
        }
    }

    // Largest power of two that keeps the decoded image at least as large as the desired size
    @VisibleForTesting
    public static int calculateInSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        // Example: 1000x800 to 200x200 gives wr=5, hr=4 and ratio 4; n doubles 1→2→4 and stops
        // because 8>4, so the result is 4.
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        while ((n * 2) <= ratio) {
            n *= 2;
        }

        return (int) n;
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cleared under the lock, so a delivery racing with cancel sees either the listener or
        // null.
        synchronized (mLock) {
            mListener = null;
        }
    }

    @Override
    public void a(NetResponse<Bitmap> response) {
        NetResponse.Listener<Bitmap> listener;
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
