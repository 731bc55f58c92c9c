/*
 * Logs a third-party bind info reply under the activity's tag, parses it with Gson into a
 * WechatBean, and passes the bean to bindWechat on the presenter's WithDrawActivity.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.garrilix.yundong.Bean.WechatBean;
import com.garrilix.yundong.Ui.WithDrawActivity;

public class WechatBindInfoTask implements Runnable {

  public final WechatUserInfoCallback presenter;
  public final String responseStr;

  public WechatBindInfoTask(WechatUserInfoCallback presenter, String responseStr) {
    this.presenter = presenter;
    this.responseStr = responseStr;
  }

  @Override
  public void run() {
    Log.d(WithDrawActivity.getTag(presenter.activity), "---------- responseStr getThirdPartBindInfo =" + responseStr);

    WechatBean wechatBean = new Gson().fromJson(responseStr, WechatBean.class);

    // Gson returns null for a null or empty string, so such a reply ends the task without binding.
    // Malformed JSON throws instead.
    if (wechatBean == null) {
      return;
    }
    presenter.activity.bindWechat(wechatBean);
  }
}
