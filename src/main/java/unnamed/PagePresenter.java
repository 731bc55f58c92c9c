/*
 * Single callback a PresenterPostRunnable invokes when the posted work runs.
 */
package unnamed;

/**
 * A page presenter told when work it posted runs (PresenterPostRunnable).
 */
public interface PagePresenter {
    void onPostRun();
}
