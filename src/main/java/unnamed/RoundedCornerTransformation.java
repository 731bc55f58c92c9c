/*
 * Glide transformation that rounds a bitmap's corners. It draws the source through a clamped
 * BitmapShader as a rounded rectangle onto an ARGB_8888 bitmap of the same size, taken from the
 * pool or newly created. The cache key joins the class name and the radius, so results for
 * different radii are cached apart.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornerTransformation extends BitmapTransformation {
    public float radius;

    public RoundedCornerTransformation(int i) {
        // The int radius is widened to float, so 8 becomes 8.0, which is also the text appended to
        // the cache key.
        this.radius = i;
    }

    public final Bitmap roundBitmap(BitmapPool bp,Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap bitmap_round = null;
        try {
            bitmap_round = bp.get(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            if (bitmap_round == null) {
                bitmap_round = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap_round);
            Paint paint = new Paint();
            BitmapShader bitmapShader =
                    new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(bitmapShader);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If drawing throws, whatever bitmap_round holds is returned, which may be null or only
        // partly drawn.
        return bitmap_round;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the output keeps the input size.
        return roundBitmap(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(Key.CHARSET));
    }
}
