/*
 * Decides whether an ad download may start under a numeric policy, and labels an ad button from
 * the ad's app status. checkCondition returns 1 to allow, 2 to wait, or 0 for an unknown policy,
 * and setButtonText maps status codes to button text. The two methods share no state.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.Calendar;

public class AdUtils {
    /**
     * @param loadAdPolicy 下载模式
     * @param activity 为空时返回1
     * @return 1代表满足条件 2代表不满足条件（不在wifi环境下或未到22点） 0代表未知的下载模式
     */
    public static int checkCondition(int loadAdPolicy, Context activity) {
        if (activity == null) {
            return 1;
        }
        if (loadAdPolicy == 1) {
            return 1; // 任何条件下都可以下载
        }
        if (loadAdPolicy == 0) {
            // Policy 0 allows the download only while Wi-Fi reports connected; a missing Wi-Fi
            // NetworkInfo counts as not connected.
            ConnectivityManager conn=(ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network =conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return network != null && network.isConnected() ? 1 : 2;
        }
        if (loadAdPolicy == 2) {
            Calendar calendar = Calendar.getInstance();//获取日历实例
            calendar.setTimeInMillis(System.currentTimeMillis());//设置时间为当前时间
            // Example: at 21:59 the hour is 21, so the result is 2; from 22:00 to 23:59 it is 1;
            // after midnight, hours 0 to 21 give 2 again.
            return calendar.get(Calendar.HOUR_OF_DAY) < 22 ? 2 : 1;//获取24小时制的小时并与22点比较
        }
        return 0;
    }
    /**
     * 根据广告状态设置按钮文案
     */
    public static void setButtonText(Button mAdButton, NativeUnifiedADData data) {
        if (data == null) {
            return;
        }
        /**
         * 如果没有下载类广告，广告行为统一设置成浏览
         */
        if (!data.isAppAd()) {
            mAdButton.setText("浏览");

            return;
        }
        switch (data.getAppStatus()) {
            case 0:
                mAdButton.setText("下载");
                break;
            case 1:
                mAdButton.setText("启动");
                break;
            case 2:
                mAdButton.setText("更新");
                break;
            case 4:
                // Status 4 shows the download progress as a percentage; for example, progress 37
                // gives "37%".
                mAdButton.setText(data.getProgress() + "%");
                break;
            case 8:
                mAdButton.setText("安装");
                break;
            case 16:
                mAdButton.setText("下载失败，重新下载");
                break;
            // Any status not listed falls back to the same browse label as a non-app ad.
            default:
                mAdButton.setText("浏览");
        }
    }
}
