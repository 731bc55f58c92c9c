/*
 * Click listener that finishes the given WithDrawDataActivity whichever view was clicked, so any
 * view it is attached to closes the page.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.WithDrawDataActivity;

public class WithDrawCloseListener implements View.OnClickListener {

    public final WithDrawDataActivity activity;

    /**
     * 创建提现页关闭监听器。
     *
     * @param activity 提现页面
     */
    public WithDrawCloseListener(WithDrawDataActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理关闭点击事件。
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
