/*
 * Click listener fixed to one row position when created; a tap forwards that stored position, not
 * the view, to the adapter host's onPacketClicked.
 */
package unnamed;

import android.view.View;

/** A tap on one step red packet of the daily benefits page. */
public class ItemClickListener2 implements View.OnClickListener {
    public final DailyBenefitsAdapter adapter;
    public final int position;

    public ItemClickListener2(DailyBenefitsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.host.onPacketClicked(position);
    }
}
