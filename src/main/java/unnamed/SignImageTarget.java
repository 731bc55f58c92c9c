/*
 * Glide target that, once the image drawable has loaded, places it as the top drawable of the
 * stored TextView through DrawableUtils.setTopDrawable with the value 23.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrilix.yundong.Ui.SignActivity;

public class SignImageTarget extends SimpleTarget<Drawable> {
    public final SignActivity activity;
    public final TextView view;

    public SignImageTarget(SignActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        DrawableUtils.setTopDrawable(view, resource, 23);
    }
}
