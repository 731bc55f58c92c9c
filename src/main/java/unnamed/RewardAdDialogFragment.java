/*
 * onCreateView runs the subclass hooks in a fixed order: onPrepare, onAdInit and onAdBind, then it
 * inflates the layout, hands it to onViewReady, and moves the first cached express ad into
 * express_container and renders it. The native fallback takes the first cached
 * NativeUnifiedADData, sets the CTA text and reports an exposure. Reward videos go through a new
 * RewardVideoPresenter for each request, with this fragment as its GoldFetchListener. Static
 * accessors let helpers such as ExpressAdListener2 read and set the private flags, while show,
 * onDismiss and closeAd keep isShowing and dismissedFlag in step.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Bean.RewardVideoParam;
import com.garrilix.yundong.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * Base of the app's reward dialogs. A subclass gives its layout and binds its views; this class
 * shows a cached feed ad in the layout's express_container, plays the reward videos the dialog
 * asks for (the result comes back through GoldFetchListener) and reports ad events.
 */
public abstract class RewardAdDialogFragment extends DialogFragment implements GoldFetchListener {
    /**
     * Captured in onAttach; isActivityGone treats null as gone.
     */
    public FragmentActivity activity;
    /**
     * Prefix for the debug logs of reportAdEvent and the gold callbacks.
     */
    public String logTag = "RewardAdDialogFragment";
    public String tag = "RewardAdDialogFragment";
    // Reporting module, set by the show methods of the subclasses.
    public String moduleType;
    public int adSource;
    // The render-failure fallback of the express ad has run.
    public boolean isVisible;
    // The no-ad fallback of the native ad has run.
    public boolean isPaused;
    /**
     * Set by show and cleared by onDismiss and closeAd.
     */
    public boolean isShowing;
    public boolean isLoading;
    // A click on the dialog was already turned into an ad click.
    public boolean clickHandled;
    /**
     * The record id that playDoubleGoldVideo asks to double.
     */
    public String DID;
    public String multipleText;
    public String codeId;
    public String appId;
    public String posId;

    /**
     * Held from onCreateView until onDestroyView, where it is set to null.
     */
    private View rootView;
    private BaseAdapter adapter;
    private Button ctaButton;
    /**
     * The express ad currently shown; destroyAds destroys it and clears this field.
     */
    private TTNativeExpressAd expressAd;
    private NativeUnifiedADData adData;
    /**
     * Replaced on every loadRewardVideo, so only the latest video's presenter is kept.
     */
    private RewardVideoPresenter rewardVideoPresenter;
    private AdReportModel adReporter;
    private DialogDismissListener dismissListener;
    /**
     * True after onDismiss and cleared again by show.
     */
    private boolean dismissedFlag;
    private boolean firstLoadFlag;
    /**
     * Set by reportMisclick and cleared by show, so a misclick marking lasts for one showing at
     * most.
     */
    private boolean reportingFlag;
    private boolean expressFlag;
    private boolean requestingFlag;
    private boolean loadedFlag;
    private boolean boundFlag;

    /**
     * The layout inflated in onCreateView; it may contain an express_container for the feed ad.
     */
    public abstract int getLayoutId();

    /**
     * Called once per view creation, after inflation and before the express ad is attached.
     */
    public abstract void onViewReady(View view);

    /**
     * Empty by default; these hooks run before the layout exists, so they must not touch views.
     */
    public void onPrepare() {
    }

    public void onAdInit() {
    }

    public void onAdBind() {
    }

    /**
     * Runs only when a dialog exists, not when the fragment is used without one.
     */
    public void onAfterBind() {
    }

    public static boolean isDismissedFlag(RewardAdDialogFragment f) {
        return f.dismissedFlag;
    }

    public static void setFirstLoadFlag(RewardAdDialogFragment f, boolean value) {
        f.firstLoadFlag = value;
    }

    public static boolean isReportingFlag(RewardAdDialogFragment f) {
        return f.reportingFlag;
    }

    public static boolean isExpressFlag(RewardAdDialogFragment f) {
        return f.expressFlag;
    }

    public static void setExpressFlag(RewardAdDialogFragment f, boolean value) {
        f.expressFlag = value;
    }

    public static void setRequestingFlag(RewardAdDialogFragment f, boolean value) {
        f.requestingFlag = value;
    }

    public static boolean isLoadedFlag(RewardAdDialogFragment f) {
        return f.loadedFlag;
    }

    public static void setBoundFlag(RewardAdDialogFragment f, boolean value) {
        f.boundFlag = value;
    }

    public static View getRootView(RewardAdDialogFragment f) {
        return f.rootView;
    }

    public static BaseAdapter getAdapter(RewardAdDialogFragment f) {
        return f.adapter;
    }

    public static Button getCtaButton(RewardAdDialogFragment f) {
        return f.ctaButton;
    }

    public static NativeUnifiedADData getAdData(RewardAdDialogFragment f) {
        return f.adData;
    }

    public static void setAdData(RewardAdDialogFragment f, NativeUnifiedADData data) {
        f.adData = data;
    }

    /**
     * Shows a cached express ad in the layout's express_container, if the layout has one.
     */
    public static void initAdLayoutsOn(RewardAdDialogFragment f, View root) {
        // findViewById gives null when the layout has no such id, which ends the method.
        FrameLayout container = root.findViewById(R.id.express_container);
        if (container == null || !AdCodeIdUtils.hasBannerExpressAds()) {
            return;
        }
        // Takes the first cached ad; this method does not remove it from the list.
        f.expressAd = AdCodeIdUtils.bannerExpressAds.get(0);
        f.expressAd.setExpressInteractionListener(new ExpressAdListener2(f));
        View adView = f.expressAd.getExpressAdView();
        // A view can have only one parent, so it is detached from any earlier container first;
        // addView would throw otherwise.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
        // Rendering starts only after the view is in place, and its outcome goes to the listener
        // set above.
        f.expressAd.render();
    }

    /**
     * Fallback when the express ad failed to render: a cached native ad is used instead.
     */
    public static void bindNativeAdOn(RewardAdDialogFragment f, View root) {
        if (AdCodeIdUtils.hasNativeAds()) {
            // Like the express path, the fallback uses the first cached entry and runs only when
            // the cache is not empty.
            f.adData = AdCodeIdUtils.nativeAds.get(0);
            bindNativeAdOn(f, f.adData);
        }
    }

    public static void bindNativeAdOn(RewardAdDialogFragment f, NativeUnifiedADData data) {
        // Skips a null ad or a closing activity, so no exposure is reported for a screen that is
        // going away.
        if (data == null || f.isActivityGone()) {
            return;
        }
        showNativeAdOn(f, data);
    }

    public static void showNativeAdOn(RewardAdDialogFragment f, NativeUnifiedADData data) {
        f.adData = data;
        // Both flags are reset so the new ad counts as not yet loaded or bound.
        f.loadedFlag = false;
        f.boundFlag = false;
        if (f.ctaButton != null) {
            // The CTA text is set from the ad only when a button exists.
            AdUtils.setButtonText(f.ctaButton, data);
        }
        // Reports action 1 for the 广点通 feed ad under posId.
        f.reportAdEvent(f.posId, "广点通", "信息流广告", "1", "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept after attach so later steps can check the activity's state through isActivityGone.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onPrepare();
        onAdInit();
        onAdBind();
        // attachToRoot is false because the dialog framework adds the view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        // Comes after onViewReady so the subclass has bound its views first.
        initAdLayoutsOn(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is null when the fragment does not show as a dialog, and onAfterBind is then
        // skipped.
        if (getDialog() != null) {
            onAfterBind();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // show on a fragment that is already added would throw, so the call is ignored.
        if (isAdded()) {
            return;
        }
        // Per-showing state is reset before the transaction: not dismissed and no misclick
        // pending.
        isShowing = true;
        dismissedFlag = false;
        reportingFlag = false;
        super.show(manager, tag);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setListener(DialogDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // dismissedFlag stays true until the next show; the listener hears every dismissal,
        // including back presses.
        super.onDismiss(dialog);
        isShowing = false;
        dismissedFlag = true;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Closes the dialog when close is true; it may run after the state is saved.
     */
    public void closeAd(boolean close) {
        // Does nothing when close is false or the fragment is not added.
        if (close && isAdded()) {
            // Cleared at once because onDismiss only follows when the dismissal is carried out.
            isShowing = false;
            dismissAllowingStateLoss();
        }
    }

    public boolean isActivityGone() {
        // Null, finishing or destroyed all count as gone; isDestroyed needs API 17.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The next ad click is reported as a mistaken click.
     */
    public void reportMisclick() {
        reportingFlag = true;
    }

    public void reportReward(RewardVideoParam param) {
        loadRewardVideo(param);
    }

    /**
     * Plays a reward video of the param's type; showType picks the ad network (0 lets the
     * configured ratios choose).
     */
    public void loadRewardVideo(RewardVideoParam param) {
        // Nothing plays once the activity is going away.
        if (isActivityGone()) {
            return;
        }
        // A new presenter for each call replaces the previous one, and this fragment receives its
        // gold result.
        rewardVideoPresenter = new RewardVideoPresenter(activity, param.getGold(), param.getDid());
        rewardVideoPresenter.setListener(this);
        // A null task id is sent as empty text.
        rewardVideoPresenter.setTaskInfo(param.getPosition(), param.getTaskId() == null ? "" : param.getTaskId(), param.getDid());
        // For example, showType 2 calls showAdByType("", type, 2), while showType 0 calls
        // showAd(type).
        if (param.getShowType() != 0) {
            rewardVideoPresenter.showAdByType("", param.getType(), param.getShowType());
        } else {
            rewardVideoPresenter.showAd(param.getType());
        }
    }

    /**
     * Plays the double-gold video for the dialog's DID.
     */
    public void playDoubleGoldVideo() {
        RewardVideoParam param = new RewardVideoParam();
        param.setDid(DID);
        // Only the DID and type 2000 are set; every other field keeps what a new RewardVideoParam
        // holds.
        param.setType(2000);
        loadRewardVideo(param);
    }

    public void reportAdEvent(String adCodeId, String platform, String adType, String action, String label) {
        // The reporter is created on first use and reused for every later event.
        if (adReporter == null) {
            adReporter = new AdReportModel();
        }
        adReporter.reportAd(adCodeId, platform, adType, action);
        // label and moduleType only go to the log, never to the reporter.
        LogUtils.logDebug(logTag, platform + " " + adType + " " + action + " " + label + " " + moduleType);
    }

    public void destroyAds() {
        if (expressAd != null) {
            // Releases the express ad and drops it, so a second call does nothing for it.
            expressAd.destroy();
            expressAd = null;
        }
        // The native ad and the presenter are only dropped, not destroyed.
        adData = null;
        rewardVideoPresenter = null;
    }

    @Override
    public void onFetchGoldSuccess(int gold, String message) {
        // By default the gold result is only logged.
        LogUtils.logDebug(logTag, "onFetchGoldSuccess " + gold);
    }

    @Override
    public void onFetchGoldFail(String failCode) {
        LogUtils.logDebug(logTag, "onFetchGoldFail " + failCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the inflated view is not kept after it is destroyed; getRootView then returns
        // null.
        rootView = null;
    }

    /**
     * Lets helpers set or clear the misclick marking, for example after one click has been
     * reported.
     */
    public static void setReportingFlag(RewardAdDialogFragment f, boolean value) {
        f.reportingFlag = value;
    }
}
