/*
 * Binds each Integer item as an image resource id onto the row's root view, which must be an
 * ImageView.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/** The lucky flop's cards: each row is an ImageView showing the card's drawable. */
public class CardAdapter extends CommonAdapter<Integer> {
    public final LuckyFlopView host;

    public CardAdapter(LuckyFlopView host, Context context, int layoutId, List<Integer> cards) {
        super(context, layoutId, cards);
        this.host = host;
    }

    @Override
    public void bindItem(ViewHolder holder, Integer item, int position) {
        ((ImageView) holder.getItemView()).setImageResource(item);
        // Visibility is set on every bind, so a recycled row is shown whatever visibility it was
        // left with.
        holder.getItemView().setVisibility(android.view.View.VISIBLE);
    }
}
