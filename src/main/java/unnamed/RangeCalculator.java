/*
 * Single-method contract that turns a start and end offset into a long result.
 */
package unnamed;

public interface RangeCalculator {
    long calculate(int startOffset, int endOffset);
}
