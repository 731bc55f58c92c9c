/*
 * Click listener that finishes the MentorDataListActivity it was built with, so any view it is
 * attached to closes that screen.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.MentorDataListActivity;

/**
 * 页面关闭按钮点击监听
 * 
 */
public class ActivityCloseListener implements View.OnClickListener {
    
    public final MentorDataListActivity activity;
    
    public ActivityCloseListener(MentorDataListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
