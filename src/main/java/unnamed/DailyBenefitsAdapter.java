/*
 * Binds each DailyBenefitsHb to a row that shows its step count followed by 步 and has a click
 * listener holding the row's position.
 */
package unnamed;

import android.content.Context;

import com.garrilix.yundong.Bean.DailyBenefitsHb;
import com.garrilix.yundong.R;

import java.util.List;

public class DailyBenefitsAdapter extends CommonAdapter<DailyBenefitsHb> {
    /**
     * Kept on the adapter, which is passed to each ItemClickListener2.
     */
    public final DailyBenefitsView host;

    public DailyBenefitsAdapter(DailyBenefitsView host, Context context, int layoutId, List items) {
        super(context, layoutId, items);
        this.host = host;
    }

    @Override
    public void bindItem(ViewHolder holder, DailyBenefitsHb item, int position) {
        holder.setText(R.id.textTv, item.getStepCount() + "步");
        // A new listener is made on every bind, so a reused view always carries its current
        // position.
        holder.setOnClickListener(R.id.itemView, new ItemClickListener2(this, position));
    }
}
