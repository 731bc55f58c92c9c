/*
 * Holds the load-more footer status as an int that starts idle (3). setLoadMoreStatus stores any
 * value as given, without checking it against the two constants.
 */
package unnamed;

/**
 * The state of a list's load-more footer: 3 while the next page may be asked for, 2 while it loads.
 */
public class LoadMoreHelper {
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_IDLE = 3;

    private int loadMoreStatus = STATUS_IDLE;

    /** Asked for the next page. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
    }
}
