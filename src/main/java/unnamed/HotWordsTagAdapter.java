/*
 * Tag adapter that shows hot search words in a FlowLayout, one TextView per word, labeled with the
 * word's name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.yundong.Bean.SearchHotWordsData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.flowlayout.FlowLayout;

import java.util.List;

public class HotWordsTagAdapter extends TagAdapter<SearchHotWordsData> {
    public final LayoutInflater inflater;
    public final SearchHomeView host;

    public HotWordsTagAdapter(SearchHomeView host, List<SearchHotWordsData> datas,
                       LayoutInflater inflater) {
        super(datas);
        this.host = host;
        this.inflater = inflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHotWordsData data) {
        // The history-words layout of the host is passed as parent only so the inflater can build
        // layout params; with attachToRoot false, the FlowLayout adds the returned view itself.
        TextView tv = (TextView) inflater.inflate(R.layout.biz_search_words_flowlayout_tv,
                SearchHomeView.getHistoryWordsLayout(host), false);
        tv.setText(data.getName());
        return tv;
    }
}
