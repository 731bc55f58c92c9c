/*
 * Runs when a Boolean result arrives and forwards a click to the held game detail item view only
 * when that result is true.
 */
package unnamed;

import com.garrilix.yundong.game.center.view.GameDetailItemView;

public class DetailItemConsumer implements ThrowingConsumer<Boolean> {
    public final GameDetailItemView view;

    public DetailItemConsumer(GameDetailItemView gameDetailItemView) {
        this.view=gameDetailItemView;
    }

    @Override
    public void accept(Boolean bool) throws Exception {
        // A null Boolean fails on unboxing with a NullPointerException, and false does nothing.
        if (bool) {
            this.view.handleClick();
        }
    }
}
