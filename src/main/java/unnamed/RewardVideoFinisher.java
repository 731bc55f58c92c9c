/*
 * Runnable that passes the outer RewardVideoJs of the held interface to RewardVideoJs.a and calls
 * Y on the result. The caller decides which thread runs it.
 */
package unnamed;

import com.cmcm.cmgame.activity.RewardVideoJs;

public class RewardVideoFinisher implements Runnable {
    public final RewardVideoJs.RewardVideoJsInterface rewardInterface;

    public RewardVideoFinisher(RewardVideoJs.RewardVideoJsInterface rewardVideoJsInterface) {
        this.rewardInterface = rewardVideoJsInterface;
    }

    @Override
    public void run() {
        RewardVideoJs.a(rewardInterface.this$0).Y();
    }
}
