/*
 * Builds the walk race page in code as a RecyclerView over a MultiTypeAdapter. onCreate registers
 * the binders for the head and the past races, then asks the presenter for the page. The presenter
 * answers through setWalkGame, setShareInfo, showResult or onAction. items is the adapter's
 * backing list, so setWalkGame refills it in place and then notifies the adapter. onCreate must
 * run first, since it creates the adapter and activity-bound views the other methods use.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.yundong.Bean.ShareInfo;
import com.garrilix.yundong.Bean.WalkGameBean;
import com.garrilix.yundong.Bean.WalkGameEndBean;
import com.garrilix.yundong.Bean.WalkGameHeadBean;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The walk race page: a list with the head (today's steps, the race to enter, the race under way) and
 * the past races. Commands from the page: 1 = entered (the presenter reloads), 3 = the entry video was
 * watched, so the entry is sent; 0 = the video failed.
 */
public class GameCenterView {
    /** Intent extra of the walk race activity: today's steps, shown in the head. */
    public static final String EXTRA_WALK_COUNT = "walkCount";

    public final Activity activity;
    public final GameCenterPresenter presenter;
    public final WalkGameListener listener;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public final Items items = new Items();
    public WalkGameHeadBinder headBinder;

    public GameCenterView(Activity activity, GameCenterPresenter presenter, WalkGameListener listener) {
        this.activity = activity;
        this.presenter = presenter;
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        // Without an activity nothing is built and no request is made, so getView returns null.
        if (activity == null) {
            return;
        }
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MultiTypeAdapter(items);
        headBinder = new WalkGameHeadBinder(activity, presenter, listener);
        // Each bean class is mapped to its binder; a row of any other class has no binder to draw
        // it.
        adapter.register(WalkGameHeadBean.class, headBinder);
        adapter.register(WalkGameEndBean.class, new WalkGameEndAdapter(activity, presenter, listener));
        recyclerView.setAdapter(adapter);
        // The first page load starts here; its answer comes back through setWalkGame.
        presenter.requestSignOut();
    }

    public View getView() {
        return recyclerView;
    }

    public void setWalkGame(WalkGameBean bean) {
        // The list is rebuilt from scratch: the head is always row 0, and the past races follow in
        // the server's order.
        items.clear();
        WalkGameHeadBean head = new WalkGameHeadBean();
        head.setApply(bean.getApply());
        head.setRace(bean.getRace());
        // The step count comes from the launching intent, and is 0 when the intent carries none.
        head.setWalkCount(activity.getIntent().getIntExtra(EXTRA_WALK_COUNT, 0));
        items.add(head);
        // A null history leaves only the head row.
        if (bean.getHistory_data() != null) {
            items.addAll(bean.getHistory_data());
        }
        adapter.notifyDataSetChanged();
    }

    /** Invites friends: the share text and link go to the system's share sheet. */
    public void setShareInfo(ShareInfo info) {
        // Each share field prefers its share* value and falls back to the plain one when that
        // value is null or empty.
        String url = TextUtils.isEmpty(info.getShareUrl()) ? info.getLink() : info.getShareUrl();
        String title = TextUtils.isEmpty(info.getShareTitle()) ? info.getTitle() : info.getShareTitle();
        String content = TextUtils.isEmpty(info.getShareContent()) ? info.getContent() : info.getShareContent();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text is the content, a space, then the url. For example, content "Come walk" with
        // url u gives "Come walk u". Null content gives just u, and both null give an empty text.
        intent.putExtra(Intent.EXTRA_TEXT, (content == null ? "" : content + " ") + (url == null ? "" : url));
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** A refused request: the server's message. */
    public void showResult(int what, String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }

    public void onAction(int action) {
        // Action 1 only confirms with a toast, and action 3 sends the entry. Every other action, 0
        // included, does nothing here.
        if (action == 1) {
            ToastUtils.showToast("报名成功");
        } else if (action == 3) {
            presenter.requestSign();
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        // headBinder is kept so its countdown can be stopped here; it is null if onCreate returned
        // early.
        if (headBinder != null) {
            headBinder.cancelCountdown();
        }
    }
}
