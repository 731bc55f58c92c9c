/*
 * One tick of a self-rescheduling countdown: the current value is shown with a leading 0, then
 * decremented, and runCountDown schedules the next tick.
 */
package unnamed;

/** One second of the square lottery result dialog's countdown: shows it, counts down, schedules the next. */
public class CountdownTask2 extends BaseTask {
    public final SquareLotteryDialog host;

    public CountdownTask2(SquareLotteryDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void run() {
        // For example, a count of 5 shows "05".
        SquareLotteryDialog.getCountDownText(host).setText("0" + SquareLotteryDialog.getCountDown(host));
        SquareLotteryDialog.decrementCountDown(host);
        SquareLotteryDialog.runCountDown(host);
    }
}
