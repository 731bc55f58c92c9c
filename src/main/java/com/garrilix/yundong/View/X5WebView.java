/*
 * A Tencent X5 WebView that installs its own X5WebViewClient and X5ProgressClient when it is
 * constructed. Callers register page and progress listeners, and the static accessors expose those
 * listeners and the open-in-new-screen flag to outside classes such as those clients. The static
 * helpers open a link in X5WebViewActivity or send tel:, mailto: and sms: links to the system.
 */
package com.garrilix.yundong.View;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import unnamed.X5ProgressClient;
import unnamed.X5WebViewClient;

/**
 * 应用内网页：链接跳转由 X5WebViewClient 处理，进度和页面事件转给页面设置的监听
 */
public class X5WebView extends WebView {
    public WebChromeClient progressListener;
    public WebViewClient pageListener;
    /** In this mode every link opens in a new web screen instead of in place. */
    public boolean openWebContentMode;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pages register through setPageListener and setProgressListener rather than by setting
        // clients, because a new client would replace these.
        setWebViewClient(new X5WebViewClient(this));
        setWebChromeClient(new X5ProgressClient(this));
    }

    public void setProgressListener(WebChromeClient listener) {
        progressListener = listener;
    }

    public void setPageListener(WebViewClient listener) {
        pageListener = listener;
    }

    public void setOpenWebContentMode(boolean open) {
        openWebContentMode = open;
    }

    public static WebChromeClient getProgressListener(X5WebView view) {
        return view.progressListener;
    }

    public static WebViewClient getPageListener(X5WebView view) {
        return view.pageListener;
    }

    public static boolean isOpenWebContentMode(X5WebView view) {
        return view.openWebContentMode;
    }

    /** The activity that holds the view, or null when it sits in another context. */
    public static Activity getActivity(X5WebView view) {
        Context context = view.getContext();
        // Walks through wrapper contexts until it reaches an Activity; an application context ends
        // the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens url in a new web screen. */
    public static void openWebContent(X5WebView view, String url) {
        Intent intent = new Intent(view.getContext(), X5WebViewActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", "");
        if (getActivity(view) == null) {
            // Starting an activity from a context that is not an Activity needs the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        view.getContext().startActivity(intent);
    }

    /**
     * Hands phone, mail and SMS links to the system; returns whether url was one of them.
     */
    public static boolean handleCustomUrl(X5WebView view, String url) {
        // Only these three prefixes are checked, and case matters: "TEL:" returns false.
        if (!url.startsWith("tel:") && !url.startsWith("mailto:") && !url.startsWith("sms:")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Added because the view's context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app takes the link; it is still consumed.
        }
        return true;
    }
}
