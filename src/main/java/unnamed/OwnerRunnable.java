package unnamed;

/**
 * Running this task runs the owner's callback, which must be non-null by then.
 */
public class OwnerRunnable extends BaseTask {
    public final AdClickListener owner;

    public OwnerRunnable(AdClickListener adClickListener) {
        this.owner = adClickListener;
    }

    @Override
    public void run() {
        this.owner.callback.invoke();
    }
}
