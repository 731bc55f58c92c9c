/*
 * Forwards a tap on a photo item to the owner's callback with the photo list and the tapped
 * position, and does nothing when the callback is missing or the list is null or empty.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PhotoClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GameDetailView owner;

    public PhotoClickListener(GameDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (GameDetailView.getCallback(owner) != null) {
            if (GameDetailView.getGameData(owner).getPhotos() != null && !GameDetailView.getGameData(owner).getPhotos().isEmpty())
                GameDetailView.getCallback(owner).onSelected(GameDetailView.getGameData(owner).getPhotos(), position);
        }
    }
}
