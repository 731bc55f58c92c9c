/*
 * Shows toasts from anywhere through one shared Toast instance and a set of static style settings.
 * Most entry points post to a main-looper Handler, and every path ends in showToast(text,
 * duration). That method cancels the previous toast before building a new one, so this class keeps
 * at most one toast alive. Gravity, offsets, custom view, text colour and background are read from
 * static fields each time a toast is shown, so changing them affects only later toasts.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.garrilix.yundong.Utils.AppApplication;

import java.lang.ref.WeakReference;

public final class ToastUtils {
    public static Toast toast;
    public static int gravity = 81;
    public static int xOffset;
    public static WeakReference<View> customViewRef;
    public static int yOffset;
    // 301989888 means "not set"
    public static int backgroundColor = 301989888;
    public static int backgroundRes = -1;
    public static int textColor = 301989888;
    public static Handler handler = new Handler(Looper.getMainLooper());

    static {
        // The default vertical offset is 64 dp converted to pixels and rounded by adding 0.5
        // before truncating; at density 1.5 that gives 96.5, which truncates to 96.
        ToastUtils.yOffset = (int) ((AppApplication.getAppContext().getResources().getDisplayMetrics().density * 64.0f) + 0.5);
    }

    public static void show(CharSequence text) {
        postShow(text);
    }

    public static void showToast(CharSequence text) {
        postShow(text);
    }

    public static void showMessage(CharSequence text) {
        postShow(text);
    }

    public static void showWarning(CharSequence text) {
        postShow(text);
    }

    /**
     * Unlike the single-argument variants, this method and showResDuration call showToast directly
     * on the caller's thread instead of posting to the handler.
     */
    public static void show(CharSequence text, int duration) {
        showToast(text, duration);
    }

    public static void display(CharSequence text) {
        postShow(text);
    }

    public static void showRes(@StringRes int resId) {
        showResId(resId);
    }

    public static void showResDuration(@StringRes int resId, int duration) {
        showResIdWithDuration(resId, duration);
    }

    public static void showText(CharSequence text) {
        postText(text);
    }

    public static void setPosition(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void postShow(CharSequence text) {
        if (handler != null) {
            handler.post(() -> showToast(text, Toast.LENGTH_SHORT));
        }
    }

    public static void showResId(@StringRes int resId) {
        if (handler != null) {
            handler.post(new IndexRunnable(resId));
        }
    }

    public static void showResIdWithDuration(@StringRes int resId, int duration) {
        String text = AppApplication.getAppContext().getResources().getText(resId).toString();
        showToast(text, duration);
    }

    public static void postText(CharSequence text) {
        if (handler != null) {
            handler.post(() -> showToast(text, Toast.LENGTH_LONG));
        }
    }

    public static void showToast(CharSequence text, int duration) {
        // Cancelling first keeps only the newest toast in the static field.
        cancelToast();
        boolean hasCustomView = false;
        View customView;
        // The custom view is held weakly. Once it has been collected, the toast falls back to the
        // plain text toast built below.
        if (customViewRef != null && (customView = customViewRef.get()) != null) {
            hasCustomView = true;
            toast = new Toast(AppApplication.getAppContext());
            toast.setView(customView);
            toast.setDuration(duration);
        }
        if (!hasCustomView) {
            // A text colour other than the unset marker is applied by wrapping the whole text in a
            // ForegroundColorSpan.
            if (textColor != 301989888) {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(textColor), 0, spannableString.length(), 33);
                toast = Toast.makeText(AppApplication.getAppContext(), spannableString, duration);
            } else {
                toast = Toast.makeText(AppApplication.getAppContext(), text, duration);
            }
        }
        View toastView = toast.getView();
        // A background resource takes precedence over a background colour; with neither set, the
        // toast keeps its default background.
        if (backgroundRes != -1) {
            toastView.setBackgroundResource(backgroundRes);
        } else if (backgroundColor != 301989888) {
            toastView.setBackgroundColor(backgroundColor);
        }
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
