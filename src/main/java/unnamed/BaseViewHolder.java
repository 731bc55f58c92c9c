package unnamed;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder{

    /**
     * Views indexed with their IDs
     */
    public final SparseArray<View> viewCache;

    /**
     * Insertion order is kept and duplicate ids are dropped.
     */
    public final LinkedHashSet<Integer> clickableIds;

    public final LinkedHashSet<Integer> longClickableIds;

    public final HashSet<Integer> childIds;



    /**
     * The item total layout
     */
    @Deprecated
    public View rootView;

    public BaseQuickAdapter adapterListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        viewCache = new SparseArray<View>();
        clickableIds = new LinkedHashSet<Integer>();
        longClickableIds = new LinkedHashSet<Integer>();
        childIds = new HashSet<Integer>();
        rootView = itemView;

    }

    /**
     * Will set the item visibility state
     *
     * @param viewId    The view id
     * @param visible   True for VISIBLE, false for GONE.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        // Throws NullPointerException when viewId does not exist in the item view.
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * @param adapterListener An adapter listener
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setAdapterListener(BaseQuickAdapter adapterListener) {
        this.adapterListener = adapterListener;
        return this;
    }


    /**
     * @param viewId The view id.
     * @return The view.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // A null from findViewById is stored too, but SparseArray.get returns null for it as well,
        // so a missing id is searched again on every call.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        // Unchecked cast: requesting the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

}
