package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.garrilix.yundong.Ui.MentorActivity;

import java.util.regex.Pattern;

/**
 * The app's small helpers for text, sharing and phone numbers.
 */
public class DensityUtils {

    public static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Colours (and scales) every occurrence of each key word in the text. */
    public static CharSequence highlightText(int color, float scale, String text, String[] keys) {
        SpannableString span = new SpannableString(text);
        if (keys == null) {
            return span;
        }
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            int from = text.indexOf(key);
            while (from >= 0) {
                int to = from + key.length();
                span.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new RelativeSizeSpan(scale), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = text.indexOf(key, to);
            }
        }
        return span;
    }

    /** A mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** Opens the system share sheet with the invitation text and link. */
    public static void showShare(Context context, String title, String content, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, valueOrEmpty(title));
        send.putExtra(Intent.EXTRA_TEXT, valueOrEmpty(content) + "\n" + valueOrEmpty(url));
        Intent chooser = Intent.createChooser(send, valueOrEmpty(title));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void setupShare(Context context, String title, String content, String url) {
        showShare(context, title, content, url);
    }

    /** The "share" entry of the app opens the invite-friends page. */
    public static void share(Activity activity) {
        activity.startActivity(new Intent(activity, MentorActivity.class));
    }

    /** A device value as a form field: a missing value is sent as an empty string. */
    public static String encode(String value) {
        return valueOrEmpty(value);
    }

    public static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }
}
