/*
 * Applies the unlock slider's progress to the pre-lock screen's content container. Touching the
 * lock area dims the background. Sliding fades and enlarges the content, aborting restores it, and
 * completing the slide starts LockerActivity and finishes this activity. Each visual callback does
 * nothing while the container is null.
 */
package unnamed;

import android.graphics.Color;

import com.garrilix.yundong.locker.activity.LockerActivity;
import com.garrilix.yundong.locker.activity.LockerPreActivity;
import com.garrilix.yundong.locker.widget.TouchToUnLockView;

public class LockerSlideCallback implements TouchToUnLockView.OnTouchToUnlockListener {

    public final LockerPreActivity activity;

    public LockerSlideCallback(LockerPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideToUnlock() {
        LogUtils.logError("LockerScreen", "onSlideToUnlock......");
        LockerActivity.start(activity);
        activity.finish();
    }

    @Override
    public void onSlidePercent(float progress) {
        if (LockerPreActivity.getContentContainer(activity) != null) {
            // Alpha is 1 - progress but never below 0.05. For example, progress 0.5 gives alpha
            // 0.5, and progress 0.98 gives 0.05.
            LockerPreActivity.getContentContainer(activity).setAlpha(1 - progress < 0.05f ? 0.05f : 1 - progress);
            // Scale grows by up to 8%, with progress capped at 1. For example, progress 0.5 gives
            // a scale of 1.04, and progress 1.5 gives 1.08.
            LockerPreActivity.getContentContainer(activity).setScaleX(1 + (progress > 1f ? 1f : progress) * 0.08f);
            LockerPreActivity.getContentContainer(activity).setScaleY(1 + (progress > 1f ? 1f : progress) * 0.08f);
        }
    }

    @Override
    public void onSlideAbort() {
        if (LockerPreActivity.getContentContainer(activity) != null) {
            LockerPreActivity.getContentContainer(activity).setAlpha(1);
            // Also clears the dim background set by onTouchLockArea.
            LockerPreActivity.getContentContainer(activity).setBackgroundColor(Color.TRANSPARENT);
            LockerPreActivity.getContentContainer(activity).setScaleX(1);
            LockerPreActivity.getContentContainer(activity).setScaleY(1);
        }
    }

    @Override
    public void onTouchLockArea() {
        if (LockerPreActivity.getContentContainer(activity) != null) {
            LockerPreActivity.getContentContainer(activity).setBackgroundColor(Color.parseColor("#66000000"));
        }
    }
}
