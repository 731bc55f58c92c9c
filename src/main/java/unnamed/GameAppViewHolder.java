/*
 * View holder that stores the GameAppItemView it was built with and returns it typed from
 * getItemView.
 */
package unnamed;

import com.garrilix.yundong.game.center.view.GameAppItemView;

public class GameAppViewHolder extends BaseViewHolder {

  public GameAppItemView itemView;

  public GameAppViewHolder(GameAppItemView itemView) {
    super(itemView);
    this.itemView = itemView;
  }

  public GameAppItemView getItemView() {
    return itemView;
  }
}
