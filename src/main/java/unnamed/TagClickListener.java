/*
 * Click handler for one tag in a TagFlowLayout. It toggles the tag's state in the layout, then
 * passes the tag view, its fixed position and the layout to the layout's tag click listener, if
 * one is set.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.View.flowlayout.TagFlowLayout;
import com.garrilix.yundong.View.flowlayout.TagView;

public class TagClickListener implements View.OnClickListener {
    public final TagFlowLayout layout;
    public final int position;
    public final TagView tagView;

    public TagClickListener(TagFlowLayout layout, TagView tagView, int position) {
        this.layout = layout;
        this.tagView = tagView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TagFlowLayout.toggleTag(this.layout, this.tagView, this.position);
        // Toggling runs first, so the callback sees the updated state.
        if (TagFlowLayout.getTagClickListener(this.layout) != null) {
            TagFlowLayout.getTagClickListener(this.layout).onTagClick(this.tagView, this.position, this.layout);
        }
    }
}
