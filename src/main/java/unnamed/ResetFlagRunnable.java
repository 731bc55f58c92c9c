package unnamed;

public class ResetFlagRunnable extends BaseTask {
    public final CircleLotteryView owner;

    public ResetFlagRunnable(CircleLotteryView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CircleLotteryView.setIsDrawing(this.owner, false);
    }
}
