/*
 * Opens a WeChat mini program page through the WeChat open SDK. It builds a launch request for the
 * index page, picks the mini program type, registers the app with a newly created API object and
 * sends the request. Debug builds choose type 0 or 2 from a stored preference, and release builds
 * always use type 0.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Utils.AppApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatMiniProgramLauncher {

    public static void launch() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        if (AppApplication.isDebugMode()) {
            // The default of true means an unset preference gives type 0, the same as a release
            // build.
            boolean test = Prefs.getOr(HostConfig.hostConfigKey, true);
            if (test) {
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            } else {
                req.miniprogramType = 2;//可选打开 开发版，体验版和正式版
            }
        } else {
            req.miniprogramType = 0;
        }

        // Only the time spent creating and registering the API is measured and logged, not the
        // send.
        long registerBeginTime = System.currentTimeMillis();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(AppApplication.getAppContext(), "YOUR_WECHAT_APP_ID", false);
        // 将应用的appid注册到微信   将该app注册到微信
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
        long registerDealTime = System.currentTimeMillis() - registerBeginTime;
        Log.e("SynWeChartStepUtil", "registerToWX init spend =" + registerDealTime);
        if (mWXApi != null) {
            mWXApi.sendReq(req);
        }

    }


}
