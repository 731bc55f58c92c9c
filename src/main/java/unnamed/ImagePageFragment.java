/*
 * Fragment that shows a set of images starting at a chosen position, handing the display to a
 * BigCoverBannerView built in onCreateView. onCreate runs before onCreateView, so the URL list and
 * start position read from the arguments are ready when the banner is created. updateImages can
 * replace the images later, once the banner exists. onPause2 gives the status and navigation bars
 * a white background with dark icons.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrilix.yundong.R;

import java.util.ArrayList;
import java.util.List;
import com.gyf.immersionbar.ImmersionBar;

public class ImagePageFragment extends VisibilityFragment {

    public Activity activity;
    public View rootView;
    public LinearLayout rootLayout;
    public ArrayList<String> imageUrls;
    /**
     * Stays 0 when there are no arguments, and getInt also yields 0 when the position key is
     * missing.
     */
    public int imagePosition = 0;
    public BigCoverBannerView imagePagePresenter;

    /**
     * 设置图片组数据
     */
    public void updateImages(List<String> imageUrls, int imagePosition) {
        // Calls made before onCreateView are dropped; the images are not kept for later.
        if (imagePagePresenter !=null) {
            imagePagePresenter.setImages(imageUrls, imagePosition);
        }
    }

    @Override
    public void onPause2() {
        // fitsSystemWindows keeps the content from drawing under the status bar, and dark font
        // keeps the status icons visible on the white color.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows();
        statusBar.darkFont(true);
        statusBar.statusBarColor("#ffffff");
        statusBar.navigationBarColor("#ffffff");
        statusBar.apply();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Null when the key is absent; passed to setImages unchanged.
            imageUrls = bundle.getStringArrayList("KEY_APP_IMAGES");
            imagePosition = bundle.getInt("KEY_APP_IMAGES_POSITION");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.biz_image_page_fragment, container, false);

        rootLayout = (LinearLayout) rootView.findViewById(R.id.game_center_root);
        imagePagePresenter = new BigCoverBannerView(activity);
        imagePagePresenter.initView(savedInstanceState);
        imagePagePresenter.setImages(imageUrls,imagePosition);
        // The banner's view is added only when it supplies one; otherwise the root layout stays
        // empty.
        View imageView = imagePagePresenter.getView();
        if (imageView != null) {
            rootLayout.addView(imageView);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
