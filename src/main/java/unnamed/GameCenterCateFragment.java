/*
 * Shows one game category page. onCreate reads the category id, rank and title from the arguments.
 * onCreateView inflates the frame and builds a GameListPresenter3 for that id and rank, whose view
 * is added under the root container. It also sets up a title bar with the search icon hidden and a
 * back button that finishes the activity. Pause, resume and destroy are forwarded to the presenter
 * once it exists.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.yundong.R;

public class GameCenterCateFragment extends VisibilityFragment implements View.OnClickListener {

    public LinearLayout rootContainer;
    public TextView titleView;
    public ImageView searchIcon;
    public ImageView backButton;
    public Activity activity;
    public View rootView;

    /**
     * Filled from the arguments in onCreate, before onCreateView passes them to the presenter.
     */
    public int cateId;
    public int cateRank;
    public String cateTitle;

    public GameListPresenter3 cateListHelper;

    @Override
    public void onClick(View view) {
        // activity is only set in onCreateView, so an earlier click, or one after getActivity
        // returned null, is ignored.
        if (activity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.games_detail_back:
                activity.finish();
                break;
            default:
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, id and rank stay 0 and the title stays null, so the presenter gets 0
        // and 0 and the title shows no text.
        if (arguments != null) {
            cateId = arguments.getInt("KEY_GAME_CATE_ID");
            cateRank = arguments.getInt("KEY_GAME_CATE_RANK");
            cateTitle = arguments.getString("KEY_GAME_CATE_TITLE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.activity = this.getActivity();
        this.rootView = inflater.inflate(R.layout.biz_game_center_cate_fragment,container,false);
        this.rootContainer = (LinearLayout) this.rootView.findViewById(R.id.game_center_root);
        this.cateListHelper = new GameListPresenter3(this.activity, this.cateId, this.cateRank);
        // The saved bundle is null on first creation; restoreState runs before getView so the view
        // can reflect any restored state.
        this.cateListHelper.restoreState(savedInstanceState);
        View itemsView = this.cateListHelper.getView();
        // The presenter may return no view; the title bar is still set up and only the list area
        // stays empty.
        if (itemsView != null) {
            this.rootContainer.addView(itemsView);
        }
        this.titleView = (TextView) this.rootView.findViewById(R.id.games_app_title);
        this.searchIcon = (ImageView) this.rootView.findViewById(R.id.games_app_search);
        this.searchIcon.setVisibility(View.GONE);
        this.backButton = (ImageView) this.rootView.findViewById(R.id.games_detail_back);
        this.backButton.setOnClickListener(this);
        // applyTitle needs titleView, so it must stay after the lookup above.
        this.applyTitle();
        return this.rootView;
    }

    public final void applyTitle() {
        this.titleView.setText(this.cateTitle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy can arrive without onCreateView ever having built the presenter, hence the
        // null check.
        if (cateListHelper != null) {
            cateListHelper.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cateListHelper != null) {
            cateListHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cateListHelper != null) {
            cateListHelper.onResume();
        }
    }
}
