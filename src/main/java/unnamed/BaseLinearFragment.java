package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrilix.yundong.R;

public class BaseLinearFragment extends VisibilityFragment {

    public Activity activity;

    public GameListController presenter;
    public LinearLayout rootLayout;
    public View rootView;

    public void updateData(String category) {
        if (presenter != null) {
            presenter.setCategory(category);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.biz_base_linear_fragment, container, false);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.fragment_root);

        presenter = new GameListController(activity);
        presenter.onCreate(savedInstanceState);

        View picAdView = presenter.getView();
        if (picAdView != null) {
            rootLayout.addView(picAdView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    public void onRefresh() {
        if (presenter != null) {
            presenter.loadData();
        }
    }
}
