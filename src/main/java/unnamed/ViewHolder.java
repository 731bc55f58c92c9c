/*
 * Implements the view-holder pattern for adapter rows. get reuses the holder stored as the tag of
 * a recycled row view when its layout id matches, and otherwise inflates a new row. Child views
 * are looked up by id once and cached in a SparseArray. setText and setOnClickListener return the
 * holder so calls can be chained.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    public final SparseArray<View> views;
    public int position;
    public final Context context;
    public View itemView;
    public int layoutId;
    public Object tag;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.views = new SparseArray<View>();
        // Inflating with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent.
        itemView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // Storing the holder as the view's tag is what lets get recover it when the view is
        // recycled.
        itemView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent,
                                 int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // Precondition: convertView must have been created by this class, since its tag is cast to
        // ViewHolder and then dereferenced.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A recycled row inflated from a different layout can't be reused, so a new holder and
        // view are built instead.
        if (holder.layoutId != layoutId) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        holder.position = position;
        return holder;
    }

    /**
     * On a cache miss it falls back to findViewById and stores the result. A null result is stored
     * too, so a missing id is searched again on every call. The unchecked cast means a wrong view
     * type fails at the caller's assignment.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Same lookup and caching as findView.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    public ViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Stores the object only in this holder's field, not on itemView, whose tag stays this holder.
     */
    public void setTag(Object o) {
        this.tag = o;
    }
}
