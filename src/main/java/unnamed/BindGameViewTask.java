/*
 * A posted task that only forwards to the fragment's static game-list binding.
 */
package unnamed;

/**
 * Binds the game list of a HomeCMGameFragment once its delay has passed.
 */
public class BindGameViewTask extends BaseTask {
    public final HomeCMGameFragment fragment;

    public BindGameViewTask(HomeCMGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeCMGameFragment.callBindGameView(fragment);
    }
}
