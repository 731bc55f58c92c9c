/*
 * Runnable that passes the stored value to the search fragment's result fragment and then asks it
 * to refresh; it does nothing when there is no result fragment.
 */
package unnamed;

public class DelayedActionTask implements Runnable {
    public final SearchFragment owner;
    public final String value;

    public DelayedActionTask(SearchFragment owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (SearchFragment.getSearchResultFragment(owner) != null) {
            // updateData runs before onRefresh so the refresh works on the new value.
            SearchFragment.getSearchResultFragment(owner).updateData(value);
            SearchFragment.getSearchResultFragment(owner).onRefresh();
        }
    }
}
