/*
 * Wraps one shared Random for bounded int picks, returning the lower bound instead of throwing
 * when a range is empty.
 */
package unnamed;

import java.util.Random;

/**
 * Random whole numbers.
 */
public class RandomUtils {
    private static final Random random = new Random();

    /** From start (inclusive) to end (exclusive); start when the range is empty. */
    public static int randomBetween(int start, int end) {
        // nextInt needs a positive bound, hence the guard; for example, (3, 7) gives 3 +
        // nextInt(4), so 3 to 6.
        return end <= start ? start : start + random.nextInt(end - start);
    }

    /** From 0 (inclusive) to bound (exclusive); 0 when bound is not positive. */
    public static int randomBelow(int bound) {
        return bound <= 0 ? 0 : random.nextInt(bound);
    }
}
