package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The load-more footer of the games-center list.
 */
public class CustomLoadMoreView extends LoadMoreView {
}
