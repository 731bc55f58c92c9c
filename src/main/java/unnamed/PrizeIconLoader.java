/*
 * Background task that downloads each prize image of a SquareLotteryView through Glide, stores it
 * on the prize and in prizeIcons, then sends message 11 to the view's handler.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.SquareSurPanPrize;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * des: 奖品图标下载器
 */
public class PrizeIconLoader extends BaseTask {
    public final SquareLotteryView holder;

    public PrizeIconLoader(SquareLotteryView viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void run() {
        List<SquareSurPanPrize> list = holder.prizeList;

        Bitmap bitmap;
        for (SquareSurPanPrize prize : list) {
            bitmap = null;
            try {
                // get() blocks until the image is loaded, so run must not execute on the main
                // thread.
                bitmap = Glide.with(holder.context).asBitmap().load(prize.getSrc()).submit().get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // A failed load leaves null here, and that null is still added, so there is one entry
            // per prize.
            prize.setIcon(bitmap);
            holder.prizeIcons.add(bitmap);
        }

        holder.handler.sendEmptyMessage(11);
    }
}
