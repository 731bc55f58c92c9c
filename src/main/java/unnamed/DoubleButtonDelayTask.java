/*
 * Task that sets the fragment's error flag through GoldDialogFragment2.setErrorData, then relabels
 * the get button.
 */
package unnamed;

/**
 * Posted once the reward has been asked for by the double button: from then on the get
 * button closes the dialog.
 */
public class DoubleButtonDelayTask extends BaseTask {
    public final GoldDialogFragment2 fragment;

    public DoubleButtonDelayTask(GoldDialogFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        GoldDialogFragment2.setErrorData(fragment, true);
        // The button can be null, in which case only the flag is set.
        if (GoldDialogFragment2.getTvGet(fragment) != null) {
            GoldDialogFragment2.getTvGet(fragment).setText("关闭");
        }
    }
}
