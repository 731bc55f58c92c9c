/*
 * Ties a SearchHomeView to a PermissionLoadPresenter and forwards page lifecycle calls to both.
 * The model receives this presenter and reports back through onDataLoaded or showMessage, which
 * push hot words or an error message to the view. onResume shows loading and starts a load,
 * onPause saves the history words and releases the model, and onDestroy tears down the view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.SearchHotWordsData;

import java.util.List;

public class HotWordsPresenter implements PageLifecycle2, Consumer<SearchHotWordsData> {

    public SearchHomeView hotWordsView;
    public PermissionLoadPresenter hotWordsModel;

    public HotWordsPresenter(Context context) {
        hotWordsModel = new PermissionLoadPresenter(this);
        hotWordsView = new SearchHomeView(context, this);
    }

    /**
     * Restores the view first and then the model, both from the same saved Bundle.
     */
    public void onCreate(Bundle state) {
        hotWordsView.init(state);
        hotWordsModel.restoreState(state);
    }

    public View getView() {
        return hotWordsView != null ? hotWordsView.getSearchHomeView() : null;
    }

    public void onResume() {
        if (hotWordsView != null) {
            hotWordsView.showLoading();
        }

        if (hotWordsModel != null) {
            hotWordsModel.startLoading();
        }
    }

    public void onPause() {
        if (hotWordsView != null) {
            hotWordsView.saveHistoryWords();
        }

        if (hotWordsModel != null) {
            hotWordsModel.release();
        }
    }

    public void onDestroy() {
        if (hotWordsView != null) {
            hotWordsView.destroyViews();
        }
    }

    public void search(String query) {
        if (hotWordsView != null) {
            hotWordsView.addHistoryWord(query);
        }
    }

    public void setListener(StringCallback3 listener) {
        if (hotWordsView != null) {
            hotWordsView.setListener(listener);
        }
    }

    /**
     * Unlike onResume, this starts a load without first showing the loading state.
     */
    public void loadData() {
        hotWordsModel.startLoading();
    }

    /**
     * The tag argument is ignored, and the list goes to the view as is.
     */
    public void onDataLoaded(List<SearchHotWordsData> data, int tag) {
        hotWordsView.showHotWords(data);
    }

    public void showMessage(String message, int code) {
        hotWordsView.showError(message);
    }
}
