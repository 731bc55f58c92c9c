/*
 * Holds one CmGameHeaderView reference, set once in the constructor and never replaced.
 */
package unnamed;

import com.cmcm.cmgame.view.CmGameHeaderView;

/**
 * Holds the game list header whose red points RedpointUpdater sets.
 */
public class ItemHolder {
    public final CmGameHeaderView headerView;

    public ItemHolder(CmGameHeaderView headerView) {
        this.headerView = headerView;
    }
}
