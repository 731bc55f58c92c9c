package unnamed;

/**
 * A second after a banner tap on the guess-size page, the banner is loaded again.
 */
public class OwnerRunnable extends BaseTask {
    public final AdClickListener owner;

    public OwnerRunnable(AdClickListener adClickListener) {
        this.owner = adClickListener;
    }

    @Override
    public void run() {
        this.owner.owner.requestConfig();
    }
}
