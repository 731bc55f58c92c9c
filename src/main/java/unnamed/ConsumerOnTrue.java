package unnamed;

public class ConsumerOnTrue implements ThrowingConsumer<Boolean> {
    public final GameDetailFragment fragment;

    public ConsumerOnTrue(GameDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean value) throws Exception {
        // Only true calls callHandleDownloadClick; false does nothing. Unboxing a null value throws
        // NullPointerException.
        if (value) {
            GameDetailFragment.callHandleDownloadClick(fragment);
        }
    }
}
