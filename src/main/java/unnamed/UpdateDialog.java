/*
 * Non-cancelable dialog that offers an app update: the constructor hands the version name,
 * description and force flag to init, which sets the layout and calls bindViews to fill in the
 * title and description and wire both buttons. A forced update hides the close button, leaving
 * update as the only choice. Clicks go to an optional UpdateListener set through setListener, and
 * getProgressBar exposes the bar for whoever tracks the download.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrilix.yundong.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public TextView descriptionView;
    public TextView titleView;
    public TextView updateButton;
    public ImageView closeButton;
    public ProgressBar progressBar;

    public String versionName;
    public String description;
    public boolean forceUpdate;
    public UpdateListener listener;

    /**
     * 创建更新弹窗并初始化内容。
     *
     * @param context 页面上下文。
     * @param versionName 更新版本名。
     * @param description 更新描述。
     * @param forceUpdate 是否强制更新。
     */
    public UpdateDialog(Context context, String versionName, String description, boolean forceUpdate) {
        super(context, R.style.theme_dialog_common);
        init(context, versionName, description, forceUpdate);
    }

    /**
     * 设置更新弹窗按钮回调。
     *
     * @param listener 更新弹窗按钮回调。
     */
    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定弹窗视图。
     */
    public final void bindViews() {
        // With a null context no view is looked up, so the view fields stay null, including the
        // progress bar returned by getProgressBar.
        if (context == null) {
            return;
        }
        titleView = (TextView) findViewById(R.id.dialog_title);
        descriptionView = (TextView) findViewById(R.id.dialog_description);
        descriptionView.setText(description);
        // The title comes from the update_version string resource, with versionName filled into
        // its format argument.
        String title = context.getString(R.string.update_version, versionName);
        titleView.setText(title);
        updateButton = (TextView) findViewById(R.id.dialog_update);
        closeButton = (ImageView) findViewById(R.id.dialog_close);
        progressBar = (ProgressBar) findViewById(R.id.dialog_progress);
        if (forceUpdate) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
        updateButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * 处理更新弹窗按钮点击事件。
     *
     * @param view 点击的视图。
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dialog_update) {
            // The listener is optional. The update button is made INVISIBLE rather than GONE, so
            // it keeps its space, and the dialog stays open.
            if (listener != null) {
                listener.onUpdateClick();
            }
            updateButton.setVisibility(View.INVISIBLE);
        } else if (viewId == R.id.dialog_close) {
            // Close notifies the listener before dismissing; with a forced update the button is
            // GONE, so clicks never reach this branch.
            if (listener != null) {
                listener.onCloseClick();
            }
            dismiss();
        }
    }

    /**
     * 创建弹窗。
     *
     * @param savedInstanceState 保存状态。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置弹窗是否可取消。
     *
     * @param cancelable 是否可取消。
     */
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    /**
     * 显示更新弹窗。
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * 初始化弹窗信息并绑定视图。
     *
     * @param context 页面上下文。
     * @param versionName 更新版本名。
     * @param description 更新描述。
     * @param forceUpdate 是否强制更新。
     */
    public final void init(Context context, String versionName, String description, boolean forceUpdate) {
        this.context = context;
        this.versionName = versionName;
        this.description = description;
        this.forceUpdate = forceUpdate;
        // The no-title feature has to be requested before setContentView, which is why this call
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);
        // Not cancelable, so the back key and outside touches do not close the dialog.
        setCancelable(false);
        bindViews();
    }

    /** 返回进度条控件，供外层更新下载进度 */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /** 更新弹窗按钮回调 */
    public interface UpdateListener {
        void onUpdateClick();
        void onCloseClick();
    }
}
