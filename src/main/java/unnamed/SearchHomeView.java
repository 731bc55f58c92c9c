/*
 * Builds the search home panel with two tag flows: hot words from the presenter and the user's
 * search history. init inflates the layout, wires adapters and click listeners, asks the presenter
 * to load data and restores cached history from Prefs, and showHotWords and showError take the
 * load result. History lives in an in-memory list that addHistoryWord keeps newest-first without
 * repeats and the clear button empties; saveHistoryWords writes it back with at most ten entries.
 * Chosen words reach the registered StringCallback3 through notifySearchListener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.garrilix.yundong.Bean.SearchHotWordsData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeView implements BannerAdListener2, View.OnClickListener {

    public static final String TAG = "DA";
    public RelativeLayout searchHomeView;
    public ProgressBar loadingBar;
    /**
     * Backing lists for both adapters; they are filled and cleared in place so the adapters keep
     * pointing at the same lists.
     */
    public List<SearchHotWordsData> hotWords = new ArrayList<>();
    //热搜词
    public RelativeLayout hotWordsContainer;
    //历史记录容器
    public RelativeLayout historyContainer;
    //热搜词
    public TagFlowLayout hotWordsLayout;
    //历史记录
    public TagFlowLayout historyWordsLayout;
    //删除历史记录
    public ImageView clearHistoryButton;
    public View rootView;
    public List<SearchHotWordsData> historyWords = new ArrayList<>();
    public TagAdapter<SearchHotWordsData> hotWordsAdapter;
    public TagAdapter<SearchHotWordsData> historyWordsAdapter;
    //热搜词点击
    public TagFlowLayout.OnTagClickListener hotWordsClickListener = new SearchWordClickListener(this);
    //历史记录点击
    public TagFlowLayout.OnTagClickListener historyWordsClickListener = new HotWordClickListener(this);

    public Context context;
    public HotWordsPresenter navigator;

    public SearchHomeView(Context context, HotWordsPresenter navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    public void showErrorView() {
    }

    public void showLoading() {
    }

    public final void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    public View getSearchHomeView() {
        return searchHomeView;
    }

    public final void refreshViews() {
        hideLoading();
        // The presenter is asked for data every time the views are built.
        navigator.loadData();
    }

    public void init(Bundle savedInstanceState) {
        // Without a context nothing is inflated and every view stays null; initViews and any
        // method that touches historyContainer depend on this step.
        if (context == null) {
            return;
        }
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.biz_search_home_view, null);
        searchHomeView = (RelativeLayout) rootView.findViewById(R.id.search_app_home_view);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.loading_bar);
        loadingBar.setVisibility(View.VISIBLE);
        initViews();
    }

    public final void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        hotWordsContainer = (RelativeLayout) rootView.findViewById(R.id.search_hot_words_lay);
        historyContainer = (RelativeLayout) rootView.findViewById(R.id.search_history_words_lay);
        clearHistoryButton = (ImageView) rootView.findViewById(R.id.search_history_clean);
        clearHistoryButton.setOnClickListener(this);
        hotWordsLayout = (TagFlowLayout) rootView.findViewById(R.id.hot_words_layout);
        historyWordsLayout = (TagFlowLayout) rootView.findViewById(R.id.history_words_layout);
        hotWordsAdapter = new SearchHotWordsAdapter(this, hotWords, layoutInflater    );
        hotWordsLayout.setAdapter(hotWordsAdapter);
        hotWordsLayout.setOnTagClickListener(hotWordsClickListener);
        historyWordsAdapter = new HotWordsTagAdapter(this, historyWords, layoutInflater);
        historyWordsLayout.setAdapter(historyWordsAdapter);
        historyWordsLayout.setOnTagClickListener(historyWordsClickListener);
        refreshViews();
        // History is restored after the adapters exist, since restoreHistoryWords needs
        // historyWordsAdapter.
        restoreHistoryWords();
    }

    public StringCallback3 listener;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //清空历史记录
        if (id == R.id.search_history_clean) {
            if (historyWords != null) {
                // The list is emptied in place, so historyWordsAdapter, which holds it, redraws
                // with no tags; only the in-memory list is touched here.
                historyWords.clear();
                historyWordsAdapter.notifyDataChanged();
            }
        }
    }


    //恢复缓存的历史搜索词
    public final void restoreHistoryWords() {
        List<SearchHotWordsData> historyCache = (List) Prefs.get("KEY_CACHE_SEARCH_APP_WORDS");
        // Cached words are appended to whatever the list already holds, and the container is shown
        // only when at least one was cached.
        if (historyWordsAdapter != null && historyCache != null && !historyCache.isEmpty()) {
            historyWords.addAll(historyCache);
            historyWordsAdapter.notifyDataChanged();
            historyContainer.setVisibility(View.VISIBLE);
        }
    }

    //缓存搜索词缓存,只缓存前十条
    public final void cacheSearchWords(List<SearchHotWordsData> words) {
        if (words == null || words.isEmpty()) {
            return;
        }
        // Only the first ten are kept, and since addHistoryWord inserts at the front these are the
        // newest. With 12 words, indexes 0 to 9 are copied into a new list and 10 and 11 are
        // dropped; ten or fewer are stored as the given list.
        if (words.size() > 10) {
            List<SearchHotWordsData> cache = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                cache.add(words.get(i));
            }
            Prefs.put("KEY_CACHE_SEARCH_APP_WORDS", cache);
        } else {
            Prefs.put("KEY_CACHE_SEARCH_APP_WORDS", words);
        }
    }

    public void setListener(StringCallback3 listener) {
        this.listener = listener;
    }

    //添加历史搜索词
    public void addHistoryWord(String word) {
        if (TextUtils.isEmpty(word) || historyWords == null) {
            return;
        }
        SearchHotWordsData historyWordsData = new SearchHotWordsData();
        historyWordsData.setName(word);
        // A match is found with SearchHotWordsData.equals and only the first one is removed, then
        // the new entry goes to the front. With history [a, b], adding b gives [b, a] when equals
        // matches on the name.
        for (int i = 0; i < historyWords.size(); i++) {
            SearchHotWordsData data = historyWords.get(i);
            if (data != null && data.equals(historyWordsData)) {
                historyWords.remove(data);
                break;
            }
        }
        historyWords.add(0, historyWordsData);
        // historyContainer is used without a null check, so init must have run.
        historyContainer.setVisibility(View.VISIBLE);
        if (historyWordsAdapter != null) {
            historyWordsAdapter.notifyDataChanged();
        }
    }

    //直接搜索
    public final void notifySearchListener(String word) {
        if (listener != null) {
            listener.onResult(word);
        }
    }

    /**
     * Static pass-throughs to the given view's method and fields; the lists are handed out as they
     * are, not copied.
     */
    public static void invokeNotifySearchListener(SearchHomeView view, String word) {
        view.notifySearchListener(word);
    }

    public static List getHotWords(SearchHomeView presenter) {
        return presenter.hotWords;
    }

    public static TagFlowLayout getHotWordsLayout(SearchHomeView presenter) {
        return presenter.hotWordsLayout;
    }

    public static List getHistoryWords(SearchHomeView presenter) {
        return presenter.historyWords;
    }

    public static TagFlowLayout getHistoryWordsLayout(SearchHomeView presenter) {
        return presenter.historyWordsLayout;
    }

    public void showHotWords(List<SearchHotWordsData> words) {
        hideLoading();
        // Null or empty results, and calls before init, leave the current hot words untouched; the
        // loading bar is hidden either way.
        if (words == null || words.isEmpty() || hotWords == null || hotWordsAdapter == null
                || hotWordsContainer == null) {
            return;
        }
        // Replaced in place so hotWordsAdapter, built over this list, sees the new words.
        hotWords.clear();
        hotWords.addAll(words);
        hotWordsAdapter.notifyDataChanged();
        hotWordsContainer.setVisibility(View.VISIBLE);
    }

    /** A tap arriving after the page is gone reaches no search. */
    public void destroyViews() {
        listener = null;
    }

    public void saveHistoryWords() {
        cacheSearchWords(historyWords);
    }

    public void showError(String errorMessage) {
        hideLoading();
        // Errors hide the loading bar and are only logged under TAG.
        LogUtils.logDebug(TAG, errorMessage);
    }
}
