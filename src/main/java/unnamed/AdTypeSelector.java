package unnamed;

/**
 * 按比例随机选择广告联盟
 */
public class AdTypeSelector {

    public static double rateTT = 0.6; //TT百分比
    public static double rateTX = 0.1; //TX百分比
    public static double rateKS = 0.3; //KS百分比

    /**
     * 按比例随机返回广告类型，默认TT
     */
    public static int pickAdType() {
        //开始生成概率
        double randomNumber = Math.random();

        LogUtils.logError("FullVideoAdRandom", "randomNumber = " + randomNumber + " rateTT = " + rateTT + " rateTX = " + rateTX + " rateKS = " + rateKS);
        //TT
        if (randomNumber >= 0 && randomNumber <= rateTT) {
            return 111;
        }

        //TX
        if (randomNumber > rateTT && randomNumber <= rateTT + rateTX) {
            return 112;
        }

        //KS
        if (randomNumber > rateTT + rateTX && randomNumber <= rateTT + rateTX + rateKS) {
            return 113;
        }

        //都不满足时默认返回TT
        return 111;
    }
}
