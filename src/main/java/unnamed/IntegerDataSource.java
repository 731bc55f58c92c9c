/*
 * Animated integer value source whose createSource builds an IntValueAnimation over the inherited
 * keyframes.
 */
package unnamed;

import java.util.List;

public class IntegerDataSource extends BaseAnimatedValue<Integer, Integer> {

    public IntegerDataSource() {
        // The no-argument form passes the fixed value 100 to the base constructor.
        super(100);
    }

    public IntegerDataSource(List<KeyframePoint<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimation<Integer, Integer> createSource() {
        return new IntValueAnimation(keyframes);
    }
}
