/*
 * Changes nothing in DoubleButtonDelayTask. It is a separate type for the get button's posted step
 * and has the same behavior.
 */
package unnamed;

/**
 * Posted once the reward has been asked for by the get button: from then on the get
 * button closes the dialog, as after the double button.
 */
public class GetButtonDelayTask extends DoubleButtonDelayTask {

    public GetButtonDelayTask(GoldDialogFragment2 fragment) {
        super(fragment);
    }
}
