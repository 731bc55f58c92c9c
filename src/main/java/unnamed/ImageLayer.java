/*
 * Image layer that draws a bitmap looked up by the layer model's id through the page loader.
 * Bounds are clipped to the bitmap's pixel size, and drawing scales it by the screen density. A
 * colour filter animation is created or cleared when a value callback for COLOR_FILTER is added.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.lottie.model.layer.Layer;

public class ImageLayer extends BaseLayer {

  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

  public final Rect src = new Rect();
  public final Rect dst = new Rect();

  @Nullable
  public ValueAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public ImageLayer(PageLoader pageLoader, Layer layerModel) {
    super(pageLoader, layerModel);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix) {
    // The base class fills outBounds first, and the right and bottom edges are then clipped to the
    // bitmap's width and height before boundsMatrix maps the result.
    super.getBounds(outBounds, parentMatrix);
    Bitmap bitmap = getBitmap();
    if (bitmap != null) {
      outBounds.set(outBounds.left, outBounds.top, Math.min(outBounds.right, bitmap.getWidth()),
          Math.min(outBounds.bottom, bitmap.getHeight()));
      boundsMatrix.mapRect(outBounds);
    }
  }

  @Override public void draw(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Bitmap bitmap = getBitmap();
    // A missing or recycled bitmap draws nothing, since drawing a recycled bitmap would fail.
    if (bitmap == null || bitmap.isRecycled()) {
      return;
    }
    float density = DensityUtils.dpScale();
    paint.setAlpha(parentAlpha);

    // Without a colour filter animation, the paint keeps whatever filter it already had.
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    canvas.save();
    canvas.concat(parentMatrix);
    src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    // The destination is scaled by density, so a 100x50 bitmap at density 2 is drawn into 200x100.
    dst.set(0, 0, (int)(bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));

    canvas.drawBitmap(bitmap, src, dst, paint);
    canvas.restore();
  }

  @Nullable
  public final Bitmap getBitmap() {
    String id = layerModel.k();
    return  pageLoader.getBitmap(id);
  }

  @Override public <T> void addValueCallback(T property,
      @Nullable LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // Only COLOR_FILTER is handled here, and a null callback removes the filter animation.
    if (property == AnimationProperty.COLOR_FILTER) {
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new CallbackValueAnimation<>(callback);
      }
    }
  }
}
