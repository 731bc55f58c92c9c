/*
 * Dialog dismiss listener that forwards each dismissal to the held HomeMainFragment by calling its
 * refreshPresenter method.
 */
package unnamed;

public class DelegatingRunner implements DialogDismissListener {
    public final HomeMainFragment fragment;

    public DelegatingRunner(HomeMainFragment homeMainFragment) {
        this.fragment = homeMainFragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.refreshPresenter();
    }
}
