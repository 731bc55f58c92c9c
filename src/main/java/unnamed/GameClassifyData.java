/*
 * Holds the nodes of a classified game list in the order they are shown.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a classified game list: section titles and their games, in display order.
 */
public class GameClassifyData {
    private final List<GameClassifyNode> nodes;

    public GameClassifyData(List<GameClassifyNode> nodes) {
        // A null list becomes an empty one, so getNodes never returns null. A list that is given
        // is kept as it is.
        this.nodes = nodes == null ? new ArrayList<GameClassifyNode>() : nodes;
    }

    public List<GameClassifyNode> getNodes() {
        return nodes;
    }
}
