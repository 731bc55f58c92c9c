package unnamed;

/**
 * Posted once the reward has been asked for by the get button: from then on the get
 * button closes the dialog.
 */
public class GetButtonDelayTask extends BaseTask {
    public final GoldDialogFragment2 fragment;

    public GetButtonDelayTask(GoldDialogFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        GoldDialogFragment2.setErrorData(fragment, true);
        if (GoldDialogFragment2.getTvGet(fragment) != null) {
            GoldDialogFragment2.getTvGet(fragment).setText("关闭");
        }
    }
}
