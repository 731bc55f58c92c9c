/*
 * Adds only a typed setter: setDislikeListener passes a FeedDislikeListener on to the base
 * dialog's setCallback.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * The game list's dislike dialog: the app's filter-word dialog, told its choice through a
 * FeedDislikeListener.
 */
public class FeedDislikeDialog extends CustomDislikeDialog {
    public FeedDislikeDialog(Context context, List<FilterWord> words) {
        super(context, words);
    }

    public void setDislikeListener(FeedDislikeListener listener) {
        setCallback(listener);
    }
}
