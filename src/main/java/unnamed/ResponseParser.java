/*
 * Each parse makes a fresh Gson and takes the target type from ResponseTypeToken; bad JSON throws
 * from fromJson.
 */
package unnamed;

import com.cmcm.cmgame.bean.ResponseBean;
import com.google.gson.Gson;

/**
 * Parses the SDK server's JSON answers into a ResponseBean.
 */
public class ResponseParser {
    public ResponseBean parse(String json) {
        return new Gson().fromJson(json, new ResponseTypeToken(this).getType());
    }
}
