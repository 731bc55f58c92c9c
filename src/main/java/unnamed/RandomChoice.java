package unnamed;

public class RandomChoice {

    /**
     * 返回 171 的概率
     */
    public static double firstThreshold = 0.5;
    /**
     * 返回 172 的概率
     */
    public static double secondRange= 0.5;

    /**
     * 按 firstThreshold 与 secondRange 的概率随机选择代码
     * @return 171 或 172, 落在两段概率之外时为 171
     */
    public static int pickCode() {
        double d= Math.random();
        // Math.random() is in [0, 1), so with 0.5 and 0.5, d up to 0.5 gives 171, the rest 172.
        if(d >= 0 && d <= firstThreshold){
            return 171;
        } else if (d > firstThreshold && d <= firstThreshold+secondRange){
            return 172;
        }
        return 171;
    }


}
