/*
 * Fragment base that records whether it is visible to the user and calls the empty onVisible or
 * onInvisible hooks, which subclasses can override.
 */
package unnamed;

public class VisibilityFragment  extends BaseFragment {
    public boolean userVisible;

    public void onInvisible() {
    }

    public void onLoad() {
    }

    public void onVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Reads the hint back after super stores it, so userVisible follows the stored value.
        if (getUserVisibleHint()) {
            this.userVisible = true;
            onVisible();
            return;
        }
        this.userVisible = false;
        onInvisible();
    }
}
