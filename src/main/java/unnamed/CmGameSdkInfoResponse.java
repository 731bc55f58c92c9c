/*
 * Response model whose JSON "data" field Gson maps to a CmGameSdkInfo, next to the fields
 * inherited from CommonResponse.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.google.gson.annotations.SerializedName;

public class CmGameSdkInfoResponse extends CommonResponse {

    @SerializedName("data")
    public CmGameSdkInfo sdkInfo;

    public CmGameSdkInfo getSdkInfo() {
        return sdkInfo;
    }
}
