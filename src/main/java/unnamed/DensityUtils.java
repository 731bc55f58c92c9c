/*
 * Static helpers with no shared state: a null guard for form fields, a phone-number check, span
 * highlighting, and sharing. share posts the uid to the server and leaves the reply to ShareHost,
 * which runs when the asynchronous call completes; showShare builds the system chooser from the
 * title, content and link.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's small helpers that have no other home: form values, phone numbers, highlighted text and sharing.
 */
public class DensityUtils {

    /** A form value that is never null: OkHttp's FormBody refuses null values. */
    public static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        // matches must cover the whole string, so a prefix or country code fails: "13800000000"
        // passes, "+8613800000000" and "1380000000" (10 digits) do not.
        return phone != null && phone.matches("1\\d{10}");
    }

    /** The text with every occurrence of each word coloured and scaled. */
    public static CharSequence highlightText(int color, float scale, String text, String[] words) {
        SpannableString spannable = new SpannableString(text);
        for (String word : words) {
            // Empty words must be skipped: indexOf of an empty string matches at the search start
            // every time, so end would equal start and the loop would never end.
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            // Matches are marked left to right without overlap, each search resuming at the end of
            // the last match: in "aaaa" the word "aa" is marked at 0 to 2 and 2 to 4.
            int start = text.indexOf(word);
            while (start >= 0) {
                int end = start + word.length();
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(word, end);
            }
        }
        return spannable;
    }

    /** Asks the server for the user's share text and link, then opens the share sheet with them (ShareUrlTask). */
    public static void share(Activity activity) {
        // The uid field is taken from the stored "sid" preference; type is sent as the fixed value
        // "1".
        FormBody body = new FormBody.Builder()
                .add("uid", PrefsKeyValueStore.getString("sid", activity))
                .add("type", "1")
                .build();
        Request request = new Request.Builder().url(HostConfig.getHostUrl() + "Share/index").post(body).build();
        // A new OkHttpClient is made per share; enqueue returns at once and ShareHost receives the
        // response or the failure later.
        new OkHttpClient().newCall(request).enqueue(new ShareHost(activity));
    }

    /** Opens the system share sheet with the title, the content and the link. */
    public static void showShare(Context context, String title, String content, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // Content and link travel in the single text extra, joined by a newline.
        send.putExtra(Intent.EXTRA_TEXT, content + "\n" + url);
        Intent chooser = Intent.createChooser(send, title);
        // A context that is not an Activity has no task to start into, so startActivity needs
        // NEW_TASK there or it throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
