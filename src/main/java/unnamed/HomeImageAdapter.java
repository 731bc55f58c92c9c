/*
 * RecyclerView adapter that shows home image tasks as stretched rounded images loaded with Glide,
 * with each row keeping the URL that belongs to its item. setItems only swaps the list reference,
 * so the caller must call one of the adapter's notify methods for the change to appear. Each
 * holder finds its cover view once, attaches its click listener once, and has its click URL
 * rewritten on every binding.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.HomeImageTask;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.RoundedImageView;

import java.util.Collections;
import java.util.List;

public class HomeImageAdapter extends RecyclerView.Adapter<HomeImageAdapter.ImageViewHolder> {

    @NonNull
    public List<HomeImageTask.DataBean.ListBean> items = Collections.emptyList();

    public void setItems(@NonNull List<HomeImageTask.DataBean.ListBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        HomeImageTask.DataBean.ListBean listBean = items.get(position);
        // A null item, an empty src or a missing cover view clears the row's click URL and image
        // left from a previous binding, then skips the row.
        if (listBean == null || TextUtils.isEmpty(listBean.getSrc()) || ImageViewHolder.getCoverImage(holder) == null) {
            ImageViewHolder.setClickUrl(holder, null);
            if (ImageViewHolder.getCoverImage(holder) != null) {
                Glide.with(ImageViewHolder.getCoverImage(holder)).clear(ImageViewHolder.getCoverImage(holder));
                ImageViewHolder.getCoverImage(holder).setImageDrawable(null);
            }
            return;
        }
        // The click URL comes from the item's url, while the picture comes from its src.
        ImageViewHolder.setClickUrl(holder, listBean.getUrl());

        String url = listBean.getSrc();
        // FIT_XY stretches the image to fill the cover view whatever its aspect ratio.
        ImageViewHolder.getCoverImage(holder).setScaleType(ImageView.ScaleType.FIT_XY);
        LogUtils.logError("HomeImageTaskAdapter", "image url = " + url);
        // Glide ties the request to the view, so a recycled holder's earlier load is replaced by
        // this one.
        Glide.with(ImageViewHolder.getCoverImage(holder)).load(url).into(ImageViewHolder.getCoverImage(holder));

    }

    @Override
    @NonNull
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_image_task_item_view, parent, false);
        return new ImageViewHolder(view);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public RoundedImageView coverImage;
        public String clickUrl;

        public ImageViewHolder(View view) {
            super(view);
            coverImage = (RoundedImageView) view.findViewById(R.id.cover);
            // The listener gets this holder and its row view and is created once per holder, not
            // once per binding.
            view.setOnClickListener(new LotteryEntryClickListener(this, view));
        }

        public static RoundedImageView getCoverImage(ImageViewHolder holder) {
            return holder.coverImage;
        }

        public static String getClickUrl(ImageViewHolder holder) {
            return holder.clickUrl;
        }

        public static String setClickUrl(ImageViewHolder holder, String clickUrl) {
            holder.clickUrl = clickUrl;
            return clickUrl;
        }
    }
}
