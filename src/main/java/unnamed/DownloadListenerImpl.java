/*
 * Logging listener for one ad item; it holds the adapter and the item holder but overrides only
 * tag.
 */
package unnamed;

/** Download state of the app behind one ad of the lucky flop's ad list: only logged. */
public class DownloadListenerImpl extends LoggingAppDownloadListener {
    public final LuckyFlopView.AdListAdapter adapter;
    public final LuckyFlopView.AdListAdapter.AdItemHolder holder;

    public DownloadListenerImpl(LuckyFlopView.AdListAdapter adapter, LuckyFlopView.AdListAdapter.AdItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public String tag() {
        // Returned as the logging tag, naming the view these ads belong to.
        return "LuckyFlopView";
    }
}
