/*
 * Takes the JSON response of a third-party bind request, parses it into a ReqThirdPart, logs its
 * fields, and submits a login on the owner's activity with that profile and the owner's request
 * tag.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.ReqThirdPart;
import com.garrilix.yundong.Ui.LoginActivity;

public class ThirdPartBindTask implements Runnable {
    public final String responseJson;

    public final LoginCallback owner;

    public ThirdPartBindTask(LoginCallback owner, String resultStr) {
        this.owner = owner;
        this.responseJson = resultStr;
    }

    @Override
    public void run() {
        Log.d(LoginActivity.getTag(),"---------- responseStr getThirdPartBindInfo =" + responseJson);

        ReqThirdPart thireInfo = JsonParser2.parseThirdPartLogin(responseJson);

        Log.d(LoginActivity.getTag(),"thireInfo.getNickName():" + thireInfo.getNickName());
        Log.d(LoginActivity.getTag(),"thireInfo.getAvatar():" + thireInfo.getAvatar());
        Log.d(LoginActivity.getTag(),"thireInfo.getGender():" + thireInfo.getGender());

        Log.d(LoginActivity.getTag(),"openId:" + owner.requestTag);
        Log.d(LoginActivity.getTag(),"getGender:" + thireInfo.getUnionid());

        // Argument order: nickname, unionid, request tag (logged above as openId), gender
        // converted to a string, avatar, city, and unionid again as the last argument.
        LoginActivity.submitLoginFor(owner.activity, thireInfo.getNickName(),thireInfo.getUnionid(),owner.requestTag,thireInfo.getGender()+"",thireInfo.getAvatar(),thireInfo.getCity(), thireInfo.getUnionid());
    }
}
