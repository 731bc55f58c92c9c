/*
 * Handles a tap on a home grid picture by reading the holder's click URL. A URL that
 * TaskNameParser marks as a virtual task is mapped by its task name to one of four game
 * activities. Any other task name goes to DispatchActivity. An ordinary URL opens
 * X5WebViewActivity with the URL.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.lottery.activity.GuessIdiomActivity;
import com.garrilix.yundong.lottery.activity.GuessSizeActivity;
import com.garrilix.yundong.lottery.activity.LuckyFlopActivity;
import com.garrilix.yundong.lottery.activity.SquareLotteryActivity;

/**
 * Opens the target of one picture of the home image grid: a game screen for a virtual task, the
 * dispatch centre for other tasks, or the web screen for a link.
 */
public class LotteryEntryClickListener implements View.OnClickListener {
    public final HomeImageAdapter.ImageViewHolder holder;
    public final View view;

    public LotteryEntryClickListener(HomeImageAdapter.ImageViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the view given to the constructor, not from the clicked view v.
        Context context = view.getContext();
        String url = HomeImageAdapter.ImageViewHolder.getClickUrl(holder);
        // Nothing happens when that view has no context or the URL is null or empty.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (TaskNameParser.isVirtualTask(url)) {
            String taskName = TaskNameParser.parseTaskName(url);
            Class<?> target = null;
            if ("flop".equals(taskName)) {
                target = LuckyFlopActivity.class;
            } else if ("idionsPuzzle".equals(taskName)) {
                target = GuessIdiomActivity.class;
            } else if ("betSize".equals(taskName)) {
                target = GuessSizeActivity.class;
            } else if ("drawPhone".equals(taskName)) {
                target = SquareLotteryActivity.class;
            }
            if (target != null) {
                Intent intent = new Intent(context, target);
                // NEW_TASK with CLEAR_TASK clears any existing task of the game activity before it
                // starts, so the game screen becomes the root of a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } else {
                // The name "signed" is sent as "index_guideSign"; any other unmatched name goes
                // through as it is, with an empty second argument.
                DispatchActivity.launch(context, "signed".equals(taskName) ? "index_guideSign" : taskName, "");
            }
        } else {
            Intent intent = new Intent(context, X5WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The web screen reads the keys "Url" and "Title"; the title is always empty here.
            bundle.putString("Url", url);
            bundle.putString("Title", "");
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
