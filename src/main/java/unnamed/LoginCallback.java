/*
 * OkHttp callback for a LoginActivity request. It reads the response body on the network thread
 * and hands the text to ThirdPartBindTask on the UI thread; a network failure posts LoginFailTask
 * to the UI thread instead.
 */
package unnamed;

import com.garrilix.yundong.Ui.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginCallback implements Callback {

    public final LoginActivity activity;
    public final String requestTag;

    public LoginCallback(LoginActivity activity, String tag) {
        this.activity = activity;
        this.requestTag = tag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new LoginFailTask(this)

        );
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the UI thread, because string() blocks and the body can be
        // consumed only once.
        String result = new String(response.body().string().getBytes("UTF-8"),"UTF-8");
        activity.runOnUiThread(new ThirdPartBindTask(this,result));


    }
}
