/*
 * Decides whether a task or ad reward was already done today. It compares the date stored under a
 * preference key with today's date, which is formatted as yyyy-MM-dd in the device's default time
 * zone. Each integer code selects one key, and both checks use the same comparison.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用于检查免赚金币任务 今日是否以完成 日期提交工具类
 *
 */
public class CheckInDateUtils {

    /**
     * 获取今日日期
     */
    public static String getTodayDate() {
        // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * 判断四个任务今日是否以完成
     */
    public static boolean isDailyTaskToday(int dateType){
        // A code outside 1 to 4 keeps this empty string, which never equals today's formatted
        // date, so the method returns false.
        String key_old_date="";
        switch (dateType){
            case 1:
                key_old_date = Prefs.get("KEY_GAME_CENTER_QD_DATE");
                break;
            case 2:
                key_old_date = Prefs.get("KEY_BROWSER_QD_DATE");
                break;
            case 3:
                key_old_date = Prefs.get("KEY_SHOPPING_QD_DATE");
                break;
            case 4:
                key_old_date = Prefs.get("KEY_SYN_REMIND");
                break;
        }

        String todayDate = CheckInDateUtils.getTodayDate();
        //今日日期为空或与记录日期相同
        if (TextUtils.isEmpty(todayDate) || (todayDate).equals(key_old_date)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 判断六个是否以完成
     */
    public static boolean isAdClickedToday(int dateType){
        // A code outside 5 to 10 returns false. Code 10 is the only one read through getOr, with
        // an empty default.
        String key_old_date="";
        switch (dateType){
            case 5:
                key_old_date = Prefs.get("KEY_CLICK_TT_SPLASH_DATE");
                break;
            case 6:
                key_old_date = Prefs.get("KEY_CLICK_TX_SPLASH_DATE");
                break;
            case 7:
                key_old_date = Prefs.get("KEY_CLICK_SIGN_AD_DATE");
                break;
            case 8:
                key_old_date = Prefs.get("KEY_CM_GAME_REWARD");
                break;
            case 9:
                key_old_date = Prefs.get("KEY_APP_START_TIMES_DATE");
                break;
            case 10:
                key_old_date = Prefs.getOr("KEY_ADD_GOLD_DATE","");
                break;
        }

        String todayDate = CheckInDateUtils.getTodayDate();
        //今日日期为空或与记录日期相同
        if (TextUtils.isEmpty(todayDate) || (todayDate).equals(key_old_date)) {
            return true;
        }else {
            return false;
        }
    }

}
