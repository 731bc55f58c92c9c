/*
 * Hosts HotWordsPresenter inside a plain linear-layout fragment and forwards the lifecycle calls
 * to it. The search listener may be set before or after the view exists. setSearchListener stores
 * the listener and passes it on if the presenter is already built, and onCreateView hands the
 * stored listener to the new presenter. Before onCreateView runs, updateData does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrilix.yundong.R;

/**
 * The search home: the server's hot words and the search history, hosted through
 * HotWordsPresenter. A tapped word goes to the search listener; a search made elsewhere joins the
 * history through updateData.
 */
public class GameListFragment extends VisibilityFragment {
    public HotWordsPresenter presenter;
    public StringCallback3 searchListener;
    public LinearLayout rootLayout;
    public View rootView;

    public void setSearchListener(StringCallback3 listener) {
        this.searchListener = listener;
        // Before onCreateView the presenter is null; the stored listener is applied once the
        // presenter is built.
        if (presenter != null) {
            presenter.setListener(listener);
        }
    }

    /** Adds the searched word to the history. */
    public void updateData(String word) {
        if (presenter != null) {
            presenter.search(word);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.biz_base_linear_fragment, container, false);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.fragment_root);
        // A new presenter is made each time the view is created, and its view is added to
        // fragment_root.
        presenter = new HotWordsPresenter(getActivity());
        presenter.onCreate(savedInstanceState);
        presenter.setListener(searchListener);
        View homeView = presenter.getView();
        // A presenter that has no view leaves the root layout empty.
        if (homeView != null) {
            rootLayout.addView(homeView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover lifecycle calls that arrive before onCreateView has built the
        // presenter.
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
