/*
 * Thin Glide wrappers. loadImage without a placeholder is the same as load, and a placeholder of 0
 * means none.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into an ImageView through Glide, with an optional placeholder.
 */
public class ImageLoader2 {
    public static void load(Context context, String url, ImageView view) {
        // Glide ties the request to the given context's lifecycle.
        Glide.with(context).load(url).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        // 0 is never a valid resource id, so it means "no placeholder" and skips the
        // RequestOptions.
        if (placeholder == 0) {
            load(context, url, view);
            return;
        }
        Glide.with(context).load(url).apply(RequestOptions.placeholderOf(placeholder)).into(view);
    }
}
