/*
 * Overrides only tag(), returning "GuessIdiomView" for LoggingAppDownloadListener. It keeps the ad
 * row's adapter and view holder exactly as given at construction.
 */
package unnamed;

/** Download state of the app behind one ad of the idiom page's ad list: only logged. */
public class AdDownloadListener extends LoggingAppDownloadListener {
    public final GuessIdiomView.ExpressAdapter adapter;
    public final GuessIdiomView.ExpressAdapter.ExpressViewHolder holder;

    public AdDownloadListener(GuessIdiomView.ExpressAdapter adapter, GuessIdiomView.ExpressAdapter.ExpressViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public String tag() {
        return "GuessIdiomView";
    }
}
