/*
 * Returns one of two ad variant codes, 161 or 162, by placing a single uniform random draw into
 * two consecutive bands set by the static probabilities.
 */
package unnamed;

/**
 * 选比广告
 */

public class AdVariantPicker {

    /**
     * 选择段 A
     */
    public static double probabilityA = 0.5;

    /**
     * 选择段 B
     */
    public static double probabilityB = 0.5;

    /**
     * 选择广告 A 或者 B
     */
    public static int pickVariant() {
        double val = Math.random();

        if (val >= 0 && val <= probabilityA) {
            return 161;
        }

        if (val > probabilityA && val <= (probabilityA + probabilityB)) {
            return 162;
        }

        // Reached only when the draw lies above probabilityA + probabilityB, for example a draw of
        // 0.9 when both are 0.4.
        return 161;
    }
}
