/*
 * Gson type token that captures the ResponseBean type for deserialization and keeps a reference to
 * its owning parser.
 */
package unnamed;

import com.cmcm.cmgame.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

public class ResponseTypeToken extends TypeToken<ResponseBean> {
   public final ResponseParser owner;
   public ResponseTypeToken(ResponseParser owner) {
      super();
      this.owner = owner;
   }
}
