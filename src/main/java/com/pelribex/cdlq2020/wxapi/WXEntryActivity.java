/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the incoming intent to the IWXAPI,
 * which calls back onReq or onResp. On a successful auth, a state of "wechat_sdk_bind" sends the
 * code as a "wechat_code" broadcast inside this package. Any other state posts a LoginEvent with
 * the code on EventBus and opens WelcomeActivity. Every branch of onResp finishes the activity. It
 * also finishes when WeChat is unavailable, and on its second resume.
 */
package com.pelribex.cdlq2020.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.garrilix.yundong.Bean.LoginEvent;
import com.garrilix.yundong.Ui.WelcomeActivity;
import com.garrilix.yundong.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.LogUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  private IWXAPI wxApi;
  boolean launchPending = true;
  String logTag = "JLLoginActivity";
  private boolean isLogin;

  private boolean checkWxInstalled(Context context, IWXAPI wxApi) {

    // true means WeChat is installed and supports the API; false shows a toast, and onCreate then
    // finishes.
    boolean uninstall = wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI();
    if (!uninstall) {
      ToastUtils.showText("微信客户端未安装，请确认");
    }
    return uninstall;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    wxApi = WXAPIFactory.createWXAPI(WXEntryActivity.this, "YOUR_WX_APP_ID", true);
    wxApi.registerApp("YOUR_WX_APP_ID");
    // The intent is handled before the install check, so a delivered response is dispatched even
    // if the activity then finishes.
    wxApi.handleIntent(getIntent(), this);
    if (!checkWxInstalled(this, wxApi)) {
      this.finish();
    }
    launchPending = false;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Storing the new intent keeps getIntent() pointing at the latest callback rather than the one
    // that created the activity.
    setIntent(intent);
    wxApi.handleIntent(intent, this);
  }

  @Override
  protected void onPause() {
    super.onPause();

  }

  @Override
  public void onReq(BaseReq req) {
    LogUtils.log(logTag, "------- req.getType() " + req.getType());
    switch (req.getType()) {
      case 3:
        break;
    }
  }

  @Override
  public void onResp(BaseResp resp) {
    LogUtils.log(logTag, "------- resp.errCode " + resp.errCode);
    switch (resp.errCode) {
      case -4://ERR_AUTH_DENIED:
        finish();
        Toast.makeText(WXEntryActivity.this, R.string.auth_failure, Toast.LENGTH_SHORT).show();
        LogUtils.log(logTag, "------- ERR_AUTH_DENIED  ");
        break;
      case -2://BaseResp.ErrCode.ERR_USER_CANCEL:
        finish();
        Toast.makeText(WXEntryActivity.this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
        LogUtils.log(logTag, "------- BaseResp.ErrCode.ERR_USER_CANCEL   ");
        break;
      case 0: //BaseResp.ErrCode.ERR_OK:
        SendAuth.Resp sendResp = (SendAuth.Resp) resp;
        String code = sendResp.code;
        if(sendResp.state.equals("wechat_sdk_bind")){
          Intent data=new Intent().putExtra("wechat_code",code);
          data.setAction("com.updata.personal");
          // Limiting the broadcast to this package means only the app's own receivers get the
          // code.
          data.setPackage(getPackageName());
          sendBroadcast(data);
        } else {
          EventBus.getDefault().post(new LoginEvent(true, code));
          Toast.makeText(WXEntryActivity.this, R.string.auth_success, Toast.LENGTH_SHORT).show();
          if(!isLogin) {
            LogUtils.log(logTag, "------- start to Welcome Activity ");
            startActivity(new Intent(WXEntryActivity.this, WelcomeActivity.class));
          }
        }
        // Finishing after both branches keeps this callback screen from staying open once the code
        // has been passed on.
        finish();
        LogUtils.log(logTag, "------- getWeiXinInfo  isLogin = " + isLogin);
        break;
      default:
        finish();
        LogUtils.log(logTag, "------- quxiao ");
        break;
    }
  }

  @Override
  protected void onResume() {
    // onCreate leaves launchPending false, so the first resume flips it to true and the next
    // resume finishes. For example, the activity closes when the user comes back to it a second
    // time.
    if (launchPending) {
      this.finish();
    } else launchPending = !launchPending;
    super.onResume();
  }
}
