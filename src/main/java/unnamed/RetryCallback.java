/*
 * Response listener for one attempt of RetryLoader. A null body, a message other than "success",
 * or a false result from handleSuccess each call RetryLoader.retry with the attempt number plus
 * one. A handled success instead finishes the loader with code 101. onCompleted also retries every
 * time it is called.
 */
package unnamed;

import org.json.JSONObject;

public class RetryCallback implements NetResponse.Listener<JSONObject> {
    public final RetryLoader owner;
    public final int attempt;

    public RetryCallback(RetryLoader owner, int attempt) {
        this.owner = owner;
        this.attempt = attempt;
    }

    @Override
    public void onResponse(NetResponse<JSONObject> response) {
        JSONObject body = response.body;
        if (body == null) {
            RetryLoader.retry(owner, attempt + 1);
            return;
        }

        // When the message key is missing, message stays null, so the check below fails and a
        // retry follows.
        String message = null;
        try {
            message = body.getString("message");
        } catch (Exception ignore) {
        }
        // "success" is the receiver of equals, so a null message is compared without an exception.
        if (!"success".equals(message)) {
            RetryLoader.retry(owner, attempt + 1);
            return;
        }

        // An exception thrown by handleSuccess or finishWith is caught here, and in that case
        // neither a finish nor a retry happens.
        try {
            boolean result = RetryLoader.handleSuccess(owner, body);
            if (result) {
                RetryLoader.finishWith(owner, 101);
            } else {
                RetryLoader.retry(owner, attempt + 1);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCompleted(NetResponse<JSONObject> response) {
        RetryLoader.retry(owner, attempt + 1);
    }
}
