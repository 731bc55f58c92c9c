/*
 * Random choices driven by public static rates that can be changed at runtime. Each method draws
 * Math.random(), which lies in [0, 1), and picks the first outcome when the draw is at most the
 * matching rate. Every draw is logged with its rate.
 */
package unnamed;

public class RewardRateUtils {

    /**
     * A rate of 0.35 selects the first outcome for about 35% of draws.
     */
    public static double rateXshb = 0.35;
    public static double rateDouble = 0.35;
    public static double rateFullscreenBackup = 0.7;
    public static double rateRewardFullscreenRatio = 0.7;//默认是70%，可更改此值调节概率
    public static double rateClickSplash = 0.2;//启动图点击比例 默认是20%，可更改此值调节概率
    public static double rateClickHbtk = 0.20;//红包弹窗点击比例 默认是20%，可更改此值调节概率

    public static int randomRewardType(){
        double min = 0;
        double randomNumber;
        randomNumber = Math.random();

        LogUtils.logError("RewardVideoPresenter"
                , "rateDouble = "+rateDouble +" randomNumber = "+ randomNumber);
        // The min check always passes because Math.random never returns below 0. A draw of 0.30
        // returns 181; a draw of 0.50 returns 182.
        if(randomNumber >= min && randomNumber <= rateDouble ){
            return 181;
        }else {
            return 182;
        }
    }

    public static int randomXshbType(){
        double min = 0;
        double randomNumber;
        randomNumber = Math.random();

        LogUtils.logError("RewardVideoPresenter"
                , "rateXshb = "+rateXshb +" randomNumber = "+ randomNumber);
        // Same rule as randomRewardType, using rateXshb instead of rateDouble.
        if(randomNumber >= min && randomNumber <= rateXshb ){
            return 181;
        }else {
            return 182;
        }
    }

    public static int randomFullscreenType(){
        double min = 0;
        double randomNumber = Math.random();

        LogUtils.logError("RewardVideoPresenter"
                , "rateRewardFullscreenRatio = "+rateRewardFullscreenRatio +" randomNumber = "+ randomNumber);
        // With the default 0.7, a draw of 0.65 returns 191 and a draw of 0.85 returns 192.
        if(randomNumber >= min && randomNumber <= rateRewardFullscreenRatio ){
            return 191;
        }else {
            return 192;
        }
    }

    public static boolean shouldEnableClickSplash(){
        double min = 0.0;
        double randomNumber = Math.random();

        LogUtils.logError("RewardVideoPresenter"
                , "enableClickSplash = "+rateClickSplash +" randomNumber = "+ randomNumber);
        // Because the test is ≤, a rate of 0 still returns true on a draw of exactly 0, and a rate
        // of 1 always returns true.
        if(randomNumber >= min && randomNumber <= rateClickSplash){
            return true;
        }else {
            return false;
        }
    }

    public static boolean shouldEnableClickHbtk(){
        double min = 0;
        double randomNumber;
        randomNumber = Math.random();

        LogUtils.logError("RewardVideoPresenter"
                , "enableClickHBTK  = "+rateClickHbtk +" randomNumber = "+ randomNumber);
        // With the default 0.20, a draw of 0.15 returns true and a draw of 0.25 returns false.
        if(randomNumber >= min && randomNumber <= rateClickHbtk ){
            return true;
        }else {
            return false;
        }
    }
}
