/*
 * Gson response model that adds the related_games array to CommonResponse; getRelatedGames returns
 * null when that key is absent.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmRelatedGameBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedGamesResponse extends CommonResponse {

    @SerializedName("related_games")
    private List<CmRelatedGameBean> mRelatedGames;


    public List<CmRelatedGameBean> getRelatedGames() {
        return mRelatedGames;
    }
}
