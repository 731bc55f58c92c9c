/*
 * Tag adapter that turns each hot search word into a TextView for the search page's FlowLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.yundong.Bean.SearchHotWordsData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.flowlayout.FlowLayout;

import java.util.List;

/**
 * 搜索热词 FlowLayout 适配器
 *
 */
public class SearchHotWordsAdapter extends TagAdapter<SearchHotWordsData> {

    public final LayoutInflater inflater;
    /**
     * 搜索（热词）页View
     */
    public final SearchHomeView owner;

    /**
     * C'tor
     *
     * @param homeView     搜索（热词）页View
     * @param datas        list
     * @param layoutInflater inflater
     */
    public SearchHotWordsAdapter(SearchHomeView homeView, List datas, LayoutInflater layoutInflater) {
        // The word list is passed unchanged to TagAdapter.
        super(datas);
        owner = homeView;
        inflater = layoutInflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHotWordsData s) {
        // Inflated against the page's hot words layout for its layout params, but not attached
        // (false). Adding the view is left to the caller of getView.
        TextView tv = (TextView) inflater.inflate(R.layout.biz_search_words_flowlayout_tv,
                SearchHomeView.getHotWordsLayout(owner), false);
        // Only the word's name is shown; the view holds no other data.
        tv.setText(s.getName());
        return tv;
    }

}
