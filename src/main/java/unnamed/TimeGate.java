/*
 * Provides process-wide throttles. Each can/allow method compares the current wall-clock time with
 * its own static timestamp; only when strictly more than its window has passed does it store the
 * new time and return true. A rejected call leaves the timestamp alone, so the window counts from
 * the last accepted call, not the last attempt. Timestamps start at zero, so the first call to
 * each gate passes. Each gate checks and writes a different field, so no two gates block each
 * other. If the clock moves backwards, the difference goes negative and the gate stays shut until
 * the time passes the stored value plus the window.
 */
package unnamed;

public class TimeGate {
    public static long lastDialogShowTimeA;
    public static long lastDialogShowTimeB;
    /**
     * This is not a gate but the delay, in ms, that GoldDialogFragment2 waits before its
     * get-button follow-up task; it is a non-final static, so a change affects every later use.
     */
    public static long FAST_CLICK_DELAY_MILLIS = 1500;
    public static long lastStepDialogShowTime;
    public static long lastCoinDialogShowTime;
    public static long lastDialogShowTimeD;
    public static long lastDialogShowTimeE;
    public static long lastH5AdDialogShowTimeF;
    public static long lastH5AdDialogShowTimeG;
    public static long lastTagDialogShowTime;
    public static long lastDialogShowTimeI;
    public static long lastClickTimeJ;
    public static long lastClickTimeK;
    /**
     * Stamps for the 60000 ms ad gates below, one per gate.
     */
    public static long rewardTTRewardVideoAddViewTime;
    public static long rewardTTFullScreenVideoAddViewTime;
    public static long rewardKSRewardVideoAddViewTime;
    public static long rewardKSFullScreenVideoAddViewTime;
    public static long lastClickTimeP;
    public static long lastClickTimeQ;
    public static long lastClickTimeR;
    public static long lastClickTimeS;
    public static long lastClickTimeT;
    public static long lastClickTimeU;
    public static long lastClickTimeV;
    public static long lastClickTimeW;
    public static long lastClickTimeX;
    public static long lastClickTimeY;
    public static long lastClickTimeZ;

    /**
     * 3分钟以内不能重复点击
     *
     * @return
     */
    public static boolean canRefreshAfterThreeMinutes() {
        // Example: accepted at time T, a call at T+180000 is refused and one at T+180001 passes.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTimeS > 180000) {
            lastClickTimeS = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 1秒以内不能重复点击
     *
     * @return
     */
    public static boolean canClickOnce() {
        long currentTime = System.currentTimeMillis();
        // A call exactly 1000 ms after the last accepted one is still refused, because the test is
        // strictly greater.
        if (currentTime - lastClickTimeP > 1000) {
            lastClickTimeP = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 1.5秒以内不能重复点击
     *
     * @return
     */
    public static boolean canClickAfter1500Ms() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTimeQ > 1500) {
            lastClickTimeQ = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 3秒以内不能重复点击
     *
     * @return
     */
    public static boolean canCheckRechargeRewardGoldTime() {
        // The elapsed time is logged on every call, accepted or not, before the 3000 ms window is
        // applied.
        long enableCheckRechargeRewardGoldTime = System.currentTimeMillis();
        LogUtils.log("ClickUtil", "enableCheckRechargeRewardGoldTime = " + (enableCheckRechargeRewardGoldTime - lastClickTimeY));
        if (enableCheckRechargeRewardGoldTime - lastClickTimeY > 3000) {
            lastClickTimeY = enableCheckRechargeRewardGoldTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 一秒之内不重复点击
     *
     * @return
     */

    public static boolean canShowStepDialog() {
        // Logs the elapsed time, then applies a 1000 ms window to lastStepDialogShowTime.
        long currentTime = System.currentTimeMillis();
        LogUtils.logError("ClickUtil", "StepCount  currentTime - showDialogTime==" + (currentTime - lastStepDialogShowTime));
        if (currentTime - lastStepDialogShowTime > 1000) {
            lastStepDialogShowTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 1秒之内不能重复点击
     *
     * @return
     */
    public static boolean canClickFast() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTimeJ > 1000) {
            lastClickTimeJ = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 弹窗一秒之内不重复弹出
     *
     * @return
     */

    public static boolean canShowCoinDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtils.logError("ClickUtil", "StepCount  currentTime - showDialogTime==" + (currentTime - lastCoinDialogShowTime));
        if (currentTime - lastCoinDialogShowTime > 1000) {
            lastCoinDialogShowTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 6秒之内不可重复点击
     *
     * @return
     */
    public static boolean canShowHalfMinuteDialog() {
        // Uses a 6000 ms window on lastClickTimeZ.
        long currentTime = System.currentTimeMillis();
        LogUtils.logError("ClickUtil", "StepCount  currentTime - showDialogTime==" + (currentTime - lastClickTimeZ));
        if (currentTime - lastClickTimeZ > 6000) {
            lastClickTimeZ = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 六秒之内不重复弹出dialog
     *
     * @return
     */
    public static boolean canShowSixSecondDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtils.logError("ClickUtil", "StepCount  currentTime - showDialogTime==" + (currentTime - lastDialogShowTimeA));
        if (currentTime - lastDialogShowTimeA > 6000) {
            lastDialogShowTimeA = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same 6000 ms rule as canShowSixSecondDialog, but on lastDialogShowTimeB, so the two
     * don't limit each other.
     */
    public static boolean canShowSixSecondDialogB() {
        long currentTime = System.currentTimeMillis();
        LogUtils.logError("ClickUtil", "StepCount  currentTime - showDialogTime==" + (currentTime - lastDialogShowTimeB));
        if (currentTime - lastDialogShowTimeB > 6000) {
            lastDialogShowTimeB = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 10秒之内不能重复点击
     *
     * @return
     */
    public static boolean canTriggerTenSecondAction() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTimeV > 10000) {
            lastClickTimeV = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * A 60000 ms window: at most one accepted call per minute, counted from the last acceptance.
     */
    public static boolean canShowKSFullScreenAd() {
        long currentTime = System.currentTimeMillis();
        LogUtils.logError("ClickVideoRatio", "enableKSFullScreenVideoAddView  rewardKSFullScreenVideoAddViewTime " + (currentTime - rewardKSFullScreenVideoAddViewTime));
        if (currentTime - rewardKSFullScreenVideoAddViewTime > 60000) {
            rewardKSFullScreenVideoAddViewTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 限制激励视频广告出现的频率(一分钟内只有一个)
     *
     * @return
     */
    public static boolean canShowKSRewardVideoAd() {
        long currentTime = System.currentTimeMillis();
        LogUtils.logError("ClickVideoRatio", "enableKSRewardVideoAddView  rewardKSRewardVideoAddViewTime " + (currentTime - rewardKSRewardVideoAddViewTime));
        if (currentTime - rewardKSRewardVideoAddViewTime > 60000) {
            rewardKSRewardVideoAddViewTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 5秒之内不能重复点击
     *
     * @return
     */

    public static boolean canClickAfterFiveSeconds() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTimeT > 5000) {
            lastClickTimeT = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断Dialog是否可以弹出
     *
     * @return
     */
    public static boolean canShowGameDialog() {
        // Checks and writes lastClickTimeX with a 6000 ms window.
        long currentTime = System.currentTimeMillis();
        LogUtils.log("ClickUtil", "StepCount  currentTime - showGameDialogTime==" + (currentTime - lastClickTimeW));
        if (currentTime - lastClickTimeX > 6000) {
            lastClickTimeX = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 3秒之内不能重复点击
     *
     * @return
     */

    public static boolean canTriggerClickBurst() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTimeK > 3000) {
            lastClickTimeK = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 间隔时间，1秒
     *
     * @return
     */
    public static boolean canClickSpaced() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTimeR > 1000) {
            lastClickTimeR = currentTime;
            return true;
        } else {
            return false;
        }
    }


    /**
     * A 2500 ms window on lastDialogShowTimeD.
     */
    public static boolean canShowDialogTwoAndHalf() {
        long currentTime = System.currentTimeMillis();
        LogUtils.log("ClickUtil", "StepCount  currentTime - showDialogTime==" + (currentTime - lastDialogShowTimeD));
        if (currentTime - lastDialogShowTimeD > 2500) {
            lastDialogShowTimeD = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /*  增加时间长度限制(2秒)*/
    public static boolean canShowGameDialogTwoSec() {
        long currentTime = System.currentTimeMillis();
        LogUtils.log("ClickUtil", "StepCount  currentTime - showGameDialogTime==" + (currentTime - lastClickTimeW));
        // A 2000 ms window; lastClickTimeW is written only here.
        if (currentTime - lastClickTimeW > 2000) {
            lastClickTimeW = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 限制H5广告点击的频率
     */
    public static boolean canShowH5AdDialogG() {
        // The two H5 gates, G and F, use the same 2500 ms window on separate stamps, so each
        // limits only its own callers.
        long currentTime = System.currentTimeMillis();
        LogUtils.log("ClickUtil", "StepCount  currentTime - showH5AdDialogTime==" + (currentTime - lastH5AdDialogShowTimeG));
        if (currentTime - lastH5AdDialogShowTimeG > 2500) {
            lastH5AdDialogShowTimeG = currentTime;
            return true;
        } else {
            return false;
        }
    }

    public static boolean canShowH5AdDialogF() {
        long currentTime = System.currentTimeMillis();
        LogUtils.log("ClickUtil", "StepCount  currentTime - showH5AdDialogTime==" + (currentTime - lastH5AdDialogShowTimeF));
        if (currentTime - lastH5AdDialogShowTimeF > 2500) {
            lastH5AdDialogShowTimeF = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 1秒之后的dialog才能展示
     *
     * @return
     */
    public static boolean canShowDialogAfterSecond() {
        long currentTime = System.currentTimeMillis();
        LogUtils.log("ClickUtil", "StepCount  currentTime - showDialogTime==" + (currentTime - lastDialogShowTimeI));
        if (currentTime - lastDialogShowTimeI > 1000) {
            lastDialogShowTimeI = currentTime;
            return true;
        } else {
            return false;
        }
    }

    public static boolean canShowTagDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtils.log("TAG", "StepCount  currentTime - showDialogTime==" + (currentTime - lastTagDialogShowTime));
        // The shortest window in this class, 800 ms.
        if (currentTime - lastTagDialogShowTime > 800) {
            lastTagDialogShowTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    public static boolean canShowDialogTwoAndHalfE() {
        long currentTime = System.currentTimeMillis();
        LogUtils.log("ClickUtil", "StepCount  currentTime - showDialogTime==" + (currentTime - lastDialogShowTimeD));
        // Checks and writes lastDialogShowTimeE with a 2500 ms window.
        if (currentTime - lastDialogShowTimeE > 2500) {
            lastDialogShowTimeE = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 限制穿山甲全屏广告出现的频率(一分钟内只有一个)
     */

    public static boolean canShowTTFullScreenAd() {
        long currentTime = System.currentTimeMillis();
        LogUtils.logError("ClickVideoRatio", "enableTTFullScreenVideoAddView  rewardTTFullScreenVideoAddViewTime " + (currentTime - rewardTTFullScreenVideoAddViewTime));
        if (currentTime - rewardTTFullScreenVideoAddViewTime > 60000) {
            rewardTTFullScreenVideoAddViewTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 限制穿山甲激励视频广告出现的频率(一分钟内只有一个)
     */

    public static boolean canShowTTRewardVideoAd() {
        long currentTime = System.currentTimeMillis();
        LogUtils.logError("ClickVideoRatio", "enableTTRewardVideoAddView  rewardTTRewardVideoAddViewTime " + (currentTime - rewardTTRewardVideoAddViewTime));
        if (currentTime - rewardTTRewardVideoAddViewTime > 60000) {
            rewardTTRewardVideoAddViewTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 10秒之内不能重复点击
     *
     * @return
     */
    public static boolean canClickAfterTenSeconds() {
        long currentTime = System.currentTimeMillis();
        // A 10000 ms window on lastClickTimeU; canTriggerTenSecondAction has the same window on
        // lastClickTimeV, so the two don't share a limit.
        if (currentTime - lastClickTimeU > 10000) {
            lastClickTimeU = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * These also start at zero, so the first gold dialog and the first reward dialog always pass.
     */
    public static long lastGoldDialogShowTime;
    public static long lastRewardDialogShowTime;

    /**
     * 金币弹窗一秒之内不重复弹出
     */
    public static boolean canShowGoldDialog() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastGoldDialogShowTime > 1000) {
            lastGoldDialogShowTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 奖励弹窗一秒之内不重复弹出
     */
    public static boolean canShowRewardDialog() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRewardDialogShowTime > 1000) {
            lastRewardDialogShowTime = currentTime;
            return true;
        }
        return false;
    }

    /** Delay, in ms, before a dialog's delayed follow-up (after a mistaken click) runs. */
    public static long defaultDelay = 1000;
    public static long lastFlopVideoTime;

    /** The lucky flop's gift video: at most once a second. */
    public static boolean allowFlopVideo() {
        long currentTime = System.currentTimeMillis();
        // The same 1000 ms rule as the gold and reward dialog gates, on its own stamp.
        if (currentTime - lastFlopVideoTime > 1000) {
            lastFlopVideoTime = currentTime;
            return true;
        }
        return false;
    }
}
