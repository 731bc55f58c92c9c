/*
 * Randomly returns scene id 141 or 142, using the static weights to split the range of
 * Math.random.
 */
package unnamed;

public class WeightedSceneChooser {

  public static double firstWeight = 0.5d;
  public static double secondWeight = 0.5d;

  public WeightedSceneChooser() {
  }

  public static int pickSceneId() {
    double getNum=Math.random();
    int result;
    if(getNum>=0&&getNum<=firstWeight){
      // Example with both weights at 0.5: a draw of 0.3 gives 141, and 0.7 gives 142. Any draw
      // above the sum of the weights falls back to 141.
      result=141;
    }else if(getNum>firstWeight&&getNum<=(firstWeight+secondWeight)){
      result=142;
    }else {
      result=141;
    }
    return result;
  }

}
