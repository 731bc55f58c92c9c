/*
 * Fragment whose view is a FrameLayout wrapping the view of a ViewBridge built from the host
 * activity. onCreateView inflates the frame and styles the system bars through onPause2. It then
 * builds the ViewBridge, restores its state from the saved bundle, and adds its view when there is
 * one.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrilix.yundong.R;
import com.gyf.immersionbar.ImmersionBar;

public class StatusBarFragment extends VisibilityFragment {

    public FrameLayout rootLayout;
    public ViewBridge presenter;
    public FragmentActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //调用沉浸式化的方法
    @Override
    public void onPause2() {
        // Both bars are set opaque white with dark status-bar text; ImmersionBar.with(this) ties
        // the styling to this fragment.
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.transparentStatusBar(false);//不使用透明状态栏
        statusBarConfig.transparentNavigationBar(false);//不使用透明导航栏
        statusBarConfig.statusBarDarkFont(true);//黑色状态栏文字
        // 顶部色块背景色
        statusBarConfig.statusBarColor("#ffffff");
        statusBarConfig.navigationBarColor("#ffffff");//底部颜色
        statusBarConfig.init();//使上面的样式生效
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // attachToRoot is false because the fragment system attaches the returned view itself.
        rootLayout = (FrameLayout) inflater.inflate(R.layout.fragment_frame_layout, container, false);
        onPause2();
        // 创建渲染类
        presenter = new ViewBridge(activity);
        presenter.restoreState(savedInstanceState);
        View v = presenter.getView();
        // A null view from the bridge leaves the frame empty rather than failing.
        if (v != null) {
            rootLayout.addView(v);
        }
        return rootLayout;
    }

}
