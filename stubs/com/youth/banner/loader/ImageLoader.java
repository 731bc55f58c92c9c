// Stand-in for the Banner library (com.youth.banner, not served by any registry): puts one item's image into a slide.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
