/*
 * Handles a click on a header tab. It hides views c and d of the tab's holder, stores false under
 * the tab name, reports the click, and then maps the tab type to an action. Depending on the type
 * it opens the lucky draw page, a challenge or credits web page, the game classification screen or
 * the membership center; any other type stops after this bookkeeping.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcm.cmgame.activity.CommonWebviewActivity;
import com.cmcm.cmgame.activity.GameClassifyActivity;
import com.cmcm.cmgame.activity.LuckyDrawActivity;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.membership.MembershipCenterActivity;
import com.cmcm.cmgame.view.CmGameHeaderView;
import com.google.gson.Gson;

public class TabClickListener implements View.OnClickListener {
    public final CmGameHeaderView.a parentHolder;
    public final CmGameHeaderView.b viewHolder;
    public final CmGameClassifyTabInfo tabInfo;
    public final int position;

    public TabClickListener(
        CmGameHeaderView.a parentHolder,
        CmGameHeaderView.b viewHolder,
        CmGameClassifyTabInfo tabInfo,
        int position) {
        this.parentHolder = parentHolder;
        this.viewHolder = viewHolder;
        this.tabInfo = tabInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        viewHolder.c.setVisibility(View.GONE);
        viewHolder.d.setVisibility(View.GONE);

        // The tab name itself is the preference key, so tabs that share a name share this flag.
        SwitchStore.putBoolean(tabInfo.getName(), false);
        new GameMainReport().reportTypeEvent(2, tabInfo.getName());

        Intent intent = new Intent();
        // Types are first mapped to 0 through 4 and the second switch dispatches on that index.
        // Switching on a String needs a non-null type, and an unmatched type leaves -1, which no
        // case handles.
        int index = -1;
        switch (tabInfo.getType()) {
            case "lucky":
                index = 0;
                break;
            case "change":
                index = 1;
                break;
            case "integral":
                index = 2;
                break;
            case "game":
                index = 3;
                break;
            case "vip":
                index = 4;
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                //幸运抽奖
                intent.setClass(
                    CmGameHeaderView.c(parentHolder.this$0),
                    LuckyDrawActivity.class);
                intent.putExtra("source", 1);
                CmGameHeaderView.c(parentHolder.this$0).startActivity(intent);
                // Passing 0 for both animations starts the page without a transition.
                CmGameHeaderView.c(parentHolder.this$0).overridePendingTransition(0, 0);
                break;
            case 1:
                // The click time is stored under its own key; the credits branch does the same
                // under integral_click_today.
                SwitchStore.putLong(
                    "challenge_click_today",
                    System.currentTimeMillis());
                intent.setClass(
                    CmGameHeaderView.c(parentHolder.this$0),
                    CommonWebviewActivity.class);
                intent.putExtra("source", 1);
                intent.putExtra(
                    "key_target_url",
                    HostConfig.outsideUrl("https://promo.example/game-challenge/home"));
                CmGameHeaderView.c(parentHolder.this$0).startActivity(intent);
                break;
            case 2:
                //积分
                SwitchStore.putLong(
                    "integral_click_today",
                    System.currentTimeMillis());
                intent.setClass(
                    CmGameHeaderView.c(parentHolder.this$0),
                    CommonWebviewActivity.class);
                intent.putExtra("source", 1);
                intent.putExtra("key_target_url", HostConfig.outsideUrl("https://promo.example/credits"));
                CmGameHeaderView.c(parentHolder.this$0).startActivity(intent);
                break;
            case 3:
                // Receives the tab position, the Gson JSON of the value from CmGameHeaderView.b,
                // and the tab name.
                GameClassifyActivity.a(
                    CmGameHeaderView.c(parentHolder.this$0),
                    position,
                    new Gson().toJson(CmGameHeaderView.b(parentHolder.this$0)),
                    tabInfo.getName()
                );
                break;
            case 4:
                intent.setClass(
                    CmGameHeaderView.c(parentHolder.this$0),
                    MembershipCenterActivity.class);
                intent.putExtra("pageId", 0);
                intent.putExtra("source", 2);
                CmGameHeaderView.c(parentHolder.this$0).startActivity(intent);
                // View e is made visible only after the membership page has been started.
                viewHolder.e.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
