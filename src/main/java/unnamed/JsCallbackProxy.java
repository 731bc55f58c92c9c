/*
 * HTTP callback that reports the outcome of a proxied request to page script, by loading a
 * javascript: call to the named callback with one double-quoted string argument.
 */
package unnamed;

import android.util.Log;

import com.cmcm.cmgame.membership.MembershipBaseGameJs;

public class JsCallbackProxy implements ProxyRequest.HttpCallback {
    public final MembershipBaseGameJs game;
    public final String callbackName;

    public JsCallbackProxy(MembershipBaseGameJs game, String callbackName) {
        this.game = game;
        this.callbackName = callbackName;
    }

    @Override
    public void onSuccess(String result) {
        // The body goes through JsonEscaper before it is placed inside the double-quoted argument.
        game.a("javascript:" + callbackName + "(\"" + JsonEscaper.escape(result) + "\")");
    }

    @Override
    public void onError(Throwable error) {
        String msg = error.getMessage();
        Log.e("mebrBind", "proxy error : " + msg);
        // Errors are shaped like a response: a resp_common object with ret 51111112 and the
        // message. The message is escaped inside the JSON, and the whole JSON is escaped again for
        // the script string. A null message becomes the text null through String.valueOf.
        game.a("javascript:" + callbackName + "(\"" + JsonEscaper.escape("{\"resp_common\":{\"ret\":" + 51111112 + ",\"msg\":" + "\"" + JsonEscaper.escape(String.valueOf(msg)) + "\"}}") + "\")");
    }
}
