package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Interface for image loading handler
 */
public interface ImageLoader3 {

    /**
     * load image with uri
     *
     * @param url       uri of image
     * @param imageView target ImageView
     */
    void loadImage(Context context, String url, ImageView imageView, int error);

}
