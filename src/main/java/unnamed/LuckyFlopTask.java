package unnamed;

import com.garrilix.yundong.Bean.LuckyFlopInfoData;

/**
 * Plays the card flip animation on the view with the numbers and info captured at construction.
 * The card image is read only when the task runs, not when it is created.
 */
public class LuckyFlopTask extends BaseTask {

    public final LuckyFlopView owner;
    public final int[] numbers;
    public final LuckyFlopInfoData info;

    public LuckyFlopTask(LuckyFlopView owner,int[] numbers,LuckyFlopInfoData info) {
        this.owner=owner;
        this.numbers=numbers;
        this.info=info;
    }

    @Override
    public void run() {
        LuckyFlopView.invokePlayFlipAnimation(owner, LuckyFlopView.getCardImage(owner),numbers,info);
    }
}
