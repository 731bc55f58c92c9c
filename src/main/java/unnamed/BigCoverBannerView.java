/*
 * Builds a paged image banner with a row of dot indicators. initView must run first: it inflates
 * the layout and registers this object as the pager's page listener. setImages then creates or
 * refreshes a BannerPagerAdapter, rebuilds one dot per image and jumps to the given page.
 * onPageSelected keeps only the dot matching the current page selected. getView returns null until
 * initView has run.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garrilix.yundong.R;

import java.util.List;

public class BigCoverBannerView implements BannerAdListener2, ViewPager.OnPageChangeListener{


    public Context context;

    public BannerPagerAdapter adapter;
    public View bannerView;
    public ViewPager pager;
    public LinearLayout indicatorLayout;
    public RelativeLayout bannerContainer;


    public BigCoverBannerView(Context context){
        this.context=context;
    }
    public View getView(){return bannerContainer;}

    public void initView(Bundle attachedState) {
        // Without a context nothing is inflated, so pager stays null and every later setImages
        // call does nothing.
        if (context == null)
            return;
        bannerView = LayoutInflater.from(context).inflate(R.layout.biz_app_big_cover_layout, null);
        pager = (ViewPager) bannerView.findViewById(R.id.app_big_cover);
        indicatorLayout = (LinearLayout) bannerView.findViewById(R.id.indicator_lay);
        bannerContainer = (RelativeLayout) bannerView.findViewById(R.id.app_big_cover_lay);
        pager.setOnPageChangeListener(this);
    }

    public void setImages(List<String> images,int cur) {
        // A null or empty list leaves the adapter, the dots and the current page exactly as they
        // were.
        if (pager != null && images != null && !images.isEmpty()) {
            // The adapter is made once and handed to the pager; later calls push new data into it
            // and notify it, so the pager redraws.
            if (adapter == null) {
                adapter = new BannerPagerAdapter(context, images);
                pager.setAdapter(adapter);
            } else {
                adapter.updateData(images);
                adapter.notifyDataSetChanged();
            }
            // Rebuilding the dots marks dot 0 as selected; moving the pager to another page then
            // reselects through onPageSelected.
            updateIndicators(images.size());
             pager.setCurrentItem(cur,false);
        }
    }

    public final void updateIndicators(int count) {
        if (context == null)
            return;
        if (indicatorLayout == null)
            return;
        indicatorLayout.removeAllViews();
        // Dots are 5dp squares with 2dp side margins, so three images give a row about 3 × (5 + 4)
        // = 27dp wide; every dot shares one params object.
        int margin = ScreenUtils.dp2px(context, 2);
        int size = ScreenUtils.dp2px(context, 5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        params.setMargins(margin, 0, margin, 0);
        for (int x = 0; x < count; x++) {
            View view = new View(context);
            view.setBackgroundResource(R.drawable.biz_item_guide_indicator);
            if (x == 0) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
            indicatorLayout.addView(view, params);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Walks all dots and selects only the one whose index equals the page; a page past the dot
        // count leaves none selected.
        int count = indicatorLayout.getChildCount();
        for (int x = 0; x < count; x++) {
            View view = indicatorLayout.getChildAt(x);

            if (position != x) {
                view.setSelected(false);
            } else {
                view.setSelected(true);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
