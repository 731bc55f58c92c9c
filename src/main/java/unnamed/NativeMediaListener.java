/*
 * Extends LoggingExpressMediaListener only to supply the log tag, which it reads from the
 * LuckyFlopView it was given.
 */
package unnamed;

/** Video events of the lucky flop's GDT express ad: only logged. */
public class NativeMediaListener extends LoggingExpressMediaListener {
    public final LuckyFlopView view;

    public NativeMediaListener(LuckyFlopView view) {
        this.view = view;
    }

    @Override
    public String tag() {
        return LuckyFlopView.getTag(view);
    }
}
