/*
 * Processes a sign-in response: it parses the text and stores the parsed user info on the owner's
 * SignActivity. Only when the status is 200 and user info exists does it update the sign count,
 * sign button, share button, day icons and friend text. The owner's activity supplies all views
 * and state through SignActivity's static accessors.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.SignActivity;

public class SignResultRunnable implements Runnable {

    public final SignCallback3 owner;
    public final String responseStr;

    public SignResultRunnable(final SignCallback3 owner, final String responseStr) {
        this.owner = owner;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        Log.d("TAG", "---------- responseStr =" + this.responseStr);
        final ResponseInfo responseInfo = JsonParser2.parseResponseInfo(this.responseStr);
        // Unparsable text leaves the activity untouched.
        if (responseInfo == null) {
            return;
        }
        // Stored before the status check, so user info is replaced even on a non-200 response.
        SignActivity.setUserInfo(owner.activity, JsonParser2.parseUserInfo(responseInfo.getResult()));
        if (responseInfo.getStatus() == 200 && SignActivity.getUserInfo(owner.activity) != null) {
            final int continueSign = SignActivity.getUserInfo(owner.activity).getContinueSign();
            SignActivity.setSignDigits(owner.activity, SignActivity.getUserInfo(owner.activity).getTotalSignCount());
            // An isSign value of exactly "1" greys the button, hides its icon and shows the
            // continuous sign count; anything else, null included, just clears the flag.
            if ("1".equals(SignActivity.getUserInfo(owner.activity).getIsSign())) {
                SignActivity.setTodaySignable(owner.activity, true);
                SignActivity.getSignBtnLayout(owner.activity).setBackgroundResource(R.drawable.qd_btn_bg_gray);
                SignActivity.getSignBtnImg(owner.activity).setVisibility(View.GONE);
                SignActivity.getSignBtnText(owner.activity).setTextColor(Color.parseColor("#ffffff"));
                SignActivity.getSignBtnText(owner.activity).setText(owner.activity.getString(R.string.sign_days, new Object[]{continueSign}));
            } else {
                SignActivity.setTodaySignable(owner.activity, false);
            }
            final int friendsCount = SignActivity.getUserInfo(owner.activity).getFriendsCount();
            // Five or more friends mark the share task done; otherwise the button keeps its
            // existing look.
            if (friendsCount > 4) {
                SignActivity.getShareBtn(owner.activity).setText("已完成");
                SignActivity.getShareBtn(owner.activity).setBackgroundResource(R.drawable.qd_btn_done);
            }
            SignActivity.updateDayIcons(owner.activity, SignActivity.getUserInfo(owner.activity).getDailyGold());
            SignActivity.getTaobaoText(owner.activity).setText(owner.activity.getString(R.string.friends_count, new Object[]{friendsCount}));
            SignActivity.updateDayIcons(owner.activity, continueSign);
        }
    }
}
