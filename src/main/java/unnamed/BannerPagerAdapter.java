/*
 * A ViewPager adapter that turns image URLs into full-size ImageViews, each filled by Glide when
 * its page is built. It keeps its own copy of the URLs, so changes to the caller's list show only
 * after updateData and notifyDataSetChanged. Because getItemPosition answers POSITION_NONE, every
 * notifyDataSetChanged drops and rebuilds all live pages.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the big-cover viewer: one image per URL, loaded with Glide.
 */
public class BannerPagerAdapter extends PagerAdapter {
    public Context context;
    /**
     * Own copy of the URLs; one page per entry.
     */
    public final List<String> images = new ArrayList<>();

    public BannerPagerAdapter(Context context, List<String> images) {
        this.context = context;
        updateData(images);
    }

    /** Replaces the URLs; notifyDataSetChanged shows them. */
    public void updateData(List<String> images) {
        // Cleared first, so a null argument empties the pager to zero pages.
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the ImageView itself, as instantiateItem returns it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER shows the whole image, letterboxed, without cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide loads asynchronously, so the page is blank until the image arrives.
        Glide.with(context).load(images.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Without this, the default POSITION_UNCHANGED would keep old images on the pages after
        // the URLs are replaced.
        return POSITION_NONE;
    }
}
