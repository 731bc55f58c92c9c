/*
 * Holds two mutable static ratios, each starting at 0.50.
 */
package unnamed;

public class AdRatios {
    public static double ratioA = 0.50;
    public static double ratioB = 0.50;

}
