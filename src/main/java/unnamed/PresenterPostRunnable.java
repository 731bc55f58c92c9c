/*
 * Runnable that forwards run to the PagePresenter's onPostRun, so that call can be posted to run
 * later.
 */
package unnamed;

public class PresenterPostRunnable implements Runnable{
    public final PagePresenter presenter;
    public PresenterPostRunnable(PagePresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void run() {
        presenter.onPostRun();
    }
}
