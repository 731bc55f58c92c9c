/*
 * Loads images into ImageView widgets through Glide for two loader contracts: the banner library's
 * displayImage and ImageLoader3's loadImage, which differ only in the request options applied.
 */
package com.garrilix.yundong.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

import unnamed.ImageLoader3;
import unnamed.RoundedCornerTransformation;
import unnamed.ScreenUtils;

public class GlideImageLoader extends ImageLoader implements ImageLoader3 {
    @Override
    public void loadImage(Context context, String path, ImageView imageView, int errorImgId) {
        RequestOptions options = new RequestOptions();
        // The errorImgId resource is only set as the placeholder shown while the request runs, not
        // as a separate error image.
        options.placeholder(errorImgId);
        Glide.with(context).load(path).apply(options).into(imageView);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A 16dp radius is converted to pixels for the current screen density, so the rounded
        // corners look the same size on every device.
        int radius = ScreenUtils.dp2px(context, 16.0F);
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCornerTransformation(radius));
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }
}
