/*
 * Runnable that pushes new red-point values into a game header's items. Entries of type "change"
 * get changeRedpoint and entries of type "integral" get integralRedpoint.
 */
package unnamed;

import com.cmcm.cmgame.view.CmGameHeaderView;

public class RedpointUpdater implements Runnable {
    public final ItemHolder holder;
    public final int changeRedpoint;
    public final int integralRedpoint;

    public RedpointUpdater(ItemHolder holder, int changeRedpoint, int integralRedpoint) {
        this.holder = holder;
        this.changeRedpoint = changeRedpoint;
        this.integralRedpoint = integralRedpoint;
    }

    @Override
    public void run() {
        // Walks every entry of headerView.c. Entries of any other type are left untouched and not
        // notified.
        for (int i = 0; i < holder.headerView.c.size(); i++) {
            // Putting the constant first keeps a null type from throwing.
            if ("change".equals(holder.headerView.c.get(i).getType())) {
                holder.headerView.c.get(i).setRedpoint(changeRedpoint);
                // Each updated position is notified separately through what CmGameHeaderView.a
                // returns for this header.
                CmGameHeaderView.a(holder.headerView).notifyItemChanged(i);
            } else if ("integral".equals(holder.headerView.c.get(i).getType())) {
                holder.headerView.c.get(i).setRedpoint(integralRedpoint);
                CmGameHeaderView.a(holder.headerView).notifyItemChanged(i);
            }
        }
    }
}
