/*
 * Consumes a boolean result and starts the item view's download click only when the value is true.
 */
package unnamed;

import com.garrilix.yundong.game.center.view.GameAppItemView;

public class GameItemAcceptor implements ThrowingConsumer<Boolean> {

    public final GameAppItemView itemView;

    public GameItemAcceptor(GameAppItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        // Unboxing means that a null value throws a NullPointerException here.
        if (aBoolean) {
            itemView.onDownloadClick();
        }
    }
}
