/*
 * Requests recharge or gold data through an AdModelLoader and hands the parsed result to one of
 * two callbacks. Each request method stores its request type in the shared requestType field
 * before calling the loader. onSuccess and onFailure read that field, not their own arguments, to
 * decide how to parse and what to report, so a second request issued before the first answers
 * changes how the first is handled. The PlaceholderCallback listener takes precedence, and the
 * BatteryChangePresenter fallbackListener is used only when listener is null.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.yundong.Bean.RechargeGoldBean;

import org.json.JSONObject;

public class BatteryInfoModel implements AdEventListener, AdModelLoader.AdLoadCallback {
    public PlaceholderCallback listener; // 回调引用，支持为空
    public BatteryChangePresenter fallbackListener;
    public AdModelLoader api;
    /**
     * Type of the last request issued: 116 from requestRechargeInfo, 113 from requestGoldInfo. It
     * stays 0 until one of them runs, and then onSuccess matches neither branch and does nothing.
     */
    public int requestType;

    public BatteryInfoModel(PlaceholderCallback listener, BatteryChangePresenter fallbackListener) {
        this.listener = listener;
        this.fallbackListener = fallbackListener;
        api = new AdModelLoader();
    }

    /**
     * 请求电量充电信息。
     */
    public void requestRechargeInfo(String token, String deviceId, String traceId) {
        if (api != null) {
            requestType = 116;
            api.fetchRechargeInfo(token, deviceId, traceId, this);
        }
    }

    /**
     * 请求金币状态信息。
     */
    public void requestGoldInfo(String token) {
        if (api != null) {
            requestType = 113;
            api.fetchGoldInfo(token, this);
        }
    }

    /**
     * 取消当前请求。
     */
    public void cancelRequest() {
        if (api != null) {
            api.cancel();
        }
    }

    /**
     * 空实现。
     */
    public void release() {
    }

    /**
     * 空实现。
     *
     * @param state 页面恢复数据。
     */
    public void restoreState(Bundle state) {
    }

    /**
     * 接口请求成功后分发数据到回调。
     *
     * @param object 原始业务对象。
     * @param requestType 请求类型。
     * @param message 返回消息。
     */
    @Override
    public void onSuccess(Object object, int requestType, String message) {
        // A null result ends here without any callback, so neither listener hears about it.
        if (object == null) {
            return;
        }

        String json;
        JSONObject jsonObj;

        if (this.requestType == 116) {
            try {
                // The response object is turned back into JSON with Gson so its fields can be read
                // by key, whatever its class.
                json = new Gson().toJson(object);
                LogUtils.logError("HomeUpdateBatteryInfoModel", "json = " + json);
                if (TextUtils.isEmpty(json)) return;

                jsonObj = new JSONObject(json);
                int gvt = 0;
                int rechargeProcessReward = 0;
                // isNull is true for a missing key as well as a JSON null, so absent fields keep
                // their default of 0; for example {"gvt":3} gives gvt 3 and reward 0.
                if (!jsonObj.isNull("gvt")) {
                    gvt = jsonObj.getInt("gvt");
                }
                if (!jsonObj.isNull("recharge_process_reward")) {
                    rechargeProcessReward = jsonObj.getInt("recharge_process_reward");
                }

                LogUtils.logError("HomeUpdateBatteryInfoModel", "gvt = " + gvt);

                // Without a listener, the fallback gets gvt through setAdStatus and then a
                // RechargeGoldBean with 0, 0 and the recharge reward. The listener path receives
                // only gvt.
                if (listener == null) {
                    if (fallbackListener != null) {
                        fallbackListener.setAdStatus(gvt);

                        RechargeGoldBean responseData = new RechargeGoldBean(0, 0, rechargeProcessReward);
                        fallbackListener.onDataLoaded(responseData, this.requestType);
                    }
                    return;
                }
                listener.onGvtLoaded(gvt);
            } catch (Exception e) {
                // getInt throws when a value is not a number, and the JSONObject constructor
                // throws on malformed text. The listener then gets a fixed error message with the
                // request type; without a listener, this branch only prints the trace.
                if (listener != null) {
                    listener.onLoadError("出现错误，稍后重试", this.requestType);
                    return;
                }
                e.printStackTrace();
                return;
            }
            // listener 分支回调后结束
            return;
        } else if (this.requestType == 113) {
            try {
                json = new Gson().toJson(object);
                LogUtils.logError("HomeUpdateBatteryInfoModel", "json = " + json);
                if (TextUtils.isEmpty(json)) return;

                jsonObj = new JSONObject(json);
                int gold = 0;
                int gvt = 0;
                String adGold = "";
                if (!jsonObj.isNull("gold")) {
                    gold = jsonObj.getInt("gold");
                }
                if (!jsonObj.isNull("gvt")) {
                    gvt = jsonObj.getInt("gvt");
                }
                if (!jsonObj.isNull("ad_gold")) {
                    adGold = jsonObj.getString("ad_gold");
                }

                LogUtils.logError("HomeUpdateBatteryInfoModel", "gold = " + gold + "--gvt = " + gvt + "--ad_gold = " + adGold);

                if (listener == null) {
                    if (fallbackListener != null) {
                        fallbackListener.onOpenBoxSuccess(gold, gvt, adGold);
                    }
                    return;
                }
                listener.onGoldLoaded(gold, gvt, adGold);
            } catch (Exception e) {
                // A parse failure here also reaches the fallback through onDataFail when there is
                // no listener.
                if (listener != null) {
                    listener.onLoadError("出现错误，稍后重试", this.requestType);
                    return;
                }
                if (fallbackListener != null) {
                    fallbackListener.onDataFail("出现错误，稍后重试", this.requestType);
                }
                e.printStackTrace();
                return;
            }
            return;
        }
    }

    /**
     * 接口请求失败后分发错误信息。
     *
     * @param isError 是否为错误结果。
     * @param requestError 错误类型。
     * @param message 错误信息。
     */
    @Override
    public void onFailure(boolean isError, int requestError, String message) {
        // Failures forward the loader's message unchanged with the stored request type, in the
        // same listener-first order as onSuccess.
        if (listener != null) {
            listener.onLoadError(message, this.requestType);
        } else if (fallbackListener != null) {
            fallbackListener.onDataFail(message, this.requestType);
        }
    }
}
