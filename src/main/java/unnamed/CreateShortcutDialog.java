/*
 * Non-cancelable dialog that offers to add a desktop shortcut for a game, or to open the app's
 * system settings so the user can add one by hand. showWithInfo stores the game's shortcut info
 * before showing the dialog; the icons, the title, the create action and every event report depend
 * on it. Showing the dialog, tapping add and tapping open-settings are reported as actions 22, 23
 * and 24 in a GameMainReport carrying the game name.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.R;

/**
 * 创建桌面快捷方式的对话框
 */
public class CreateShortcutDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Holds the drawable that createShortcut hands to GameShortcutCreator, so it must be set by
     * initViews before the add button can be used.
     */
    public ImageView bigImage;

    public GameShortcutInfo shortcutInfo;

    public CreateShortcutDialog(Activity activity) {
        super(activity);
        // With cancelable off, the back key does not close the dialog; in this code only the close
        // button calls dismiss.
        setCancelable(false);
    }

    @Override
    public void initViews() {
        // 关闭按钮
        findViewById(R.id.close_btn).setOnClickListener(this);
        // 游戏图标
        ImageView littleImg = (ImageView) findViewById(R.id.little_img);
        bigImage = (ImageView) findViewById(R.id.big_img);
        // 添加到桌面快捷方式按钮
        findViewById(R.id.create_shortcut_btn).setOnClickListener(this);
        // 打开系统设置按钮
        findViewById(R.id.open_setting_btn).setOnClickListener(this);
        // 游戏名
        TextView gameTitle = (TextView) findViewById(R.id.game_title);
        // 手动添加快捷方式流程
        TextView openSettingDetail = (TextView) findViewById(R.id.open_setting_detail);
        // The instructions string is parsed as HTML so its markup is rendered as styled text.
        openSettingDetail.setText(Html.fromHtml(getContext().getString(R.string.cmgame_sdk_create_game_shortcut_open_setting_detail)));

        // Both image views load the same icon URL. Without shortcut info, the icons and title keep
        // whatever the layout gives them.
        if (shortcutInfo != null) {
            AppContextHolder.getImageLoader().loadImage(getContext(), shortcutInfo.getIconUrl(), littleImg, 0);
            AppContextHolder.getImageLoader().loadImage(getContext(), shortcutInfo.getIconUrl(), bigImage, 0);
            gameTitle.setText(shortcutInfo.getGameName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_create_game_shortcut_dialog;
    }

    /**
     * 对话框展示时上报事件
     */
    public final void reportShown() {
        reportEvent(22);
    }

    /**
     * 点击 "添加" 按钮后执行默认的创建快捷方式流程
     */
    public final void createShortcut() {
        // Reports the click first, then creates the shortcut. The icon passed is whatever drawable
        // bigImage holds at that moment, as set by the image loader.
        if (shortcutInfo == null) return;
        reportShortcutClick();
        GameShortcutCreator support = new GameShortcutCreator();
        support.create(getContext(), shortcutInfo, bigImage.getDrawable());
    }

    /**
     * 上报点击 "添加" 按钮的事件
     */
    public final void reportShortcutClick() {
        reportEvent(23);
    }

    /**
     * 打开系统应用详情，进行手动设置
     */
    public final void openSettings() {
        AppSettingsHelper.getInstance().openAppSettings(getContext());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_btn) {
            dismiss();
        } else if (id == R.id.create_shortcut_btn) {
            createShortcut();
        } else if (id == R.id.open_setting_btn) {
            // Open-settings reports action 24 after opening settings, while close reports nothing.
            openSettings();
            reportEvent(24);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The shown event is sent every time the dialog starts, not only the first time.
        reportShown();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * 设置快捷方式信息并显示对话框
     */
    public void showWithInfo(GameShortcutInfo shortcutInfo) {
        // The info is stored before show(), so the report sent from onStart already has the game
        // name.
        this.shortcutInfo = shortcutInfo;
        super.show();
    }

    /**
     * 上报事件
     *
     * @param action 上报事件的类型
     */
    public final void reportEvent(int action) {
        // With no shortcut info, no report is built or sent.
        if (shortcutInfo == null) return;
        GameMainReport report = new GameMainReport();
        report.setGameName(shortcutInfo.getGameName());
        report.setAction(action);
        report.report();
    }
}
