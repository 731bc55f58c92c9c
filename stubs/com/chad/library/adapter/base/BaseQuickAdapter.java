// Stand-in for BRVAH's BaseQuickAdapter (not served by a registry): a RecyclerView adapter over a list, with optional header rows.
package com.chad.library.adapter.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public abstract class BaseQuickAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    /** View type of the row that holds the header views. */
    private static final int HEADER_VIEW = 0x00000111;

    private final int layoutResId;
    private final List<T> items = new ArrayList<T>();
    private LinearLayout headerLayout;
    private OnItemClickListener clickListener;
    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView;
    private RecyclerView recyclerView;
    private boolean loadingMore;
    private boolean loadMoreEnded;

    /** A tap on an item row; position counts items, not the header row. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Asked for the next page when the last item row is bound. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    /** Builds an item row from the layout given to the constructor. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Makes the holder class named as K in the subclass's declaration, from its (View) constructor. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> type = getClass();
        while (type.getSuperclass() != BaseQuickAdapter.class) {
            type = type.getSuperclass();
        }
        Type holderType = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[1];
        if (holderType instanceof ParameterizedType) {
            holderType = ((ParameterizedType) holderType).getRawType();
        }
        try {
            Constructor<?> constructor = ((Class<?>) holderType).getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create a view holder of " + holderType, e);
        }
    }

    public void attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        attachTo(recyclerView);
    }

    public void setClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setLoadMoreView(LoadMoreView view) {
        // The view is kept but never shown, and no load-more row is added; the real adapter shows
        // this view as the last row.
        loadMoreView = view;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
    }

    /** The page asked for has arrived; the next last-row bind may ask again. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** The page asked for failed; the next last-row bind may ask again. */
    public void loadMoreFail() {
        // No fail view or tap-to-retry follows, unlike in the real adapter.
        loadingMore = false;
    }

    /** No more pages: load-more stops until new data is set. */
    public void loadMoreEnd() {
        loadingMore = false;
        loadMoreEnded = true;
    }

    /** Adds a view to the header row, the first row of the list. */
    public void addHeaderView(View header) {
        boolean added = headerLayout == null;
        if (added) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (added) {
            notifyItemInserted(0);
        }
    }

    public List<T> getItems() {
        return items;
    }

    /** Replaces the items; notifyDataChanged() shows them. */
    public void setItems(List<T> data) {
        // This copies the given list; the real adapter keeps the caller's list as its data, so
        // later changes to that list are not seen here.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
    }

    public List<T> getData() {
        return items;
    }

    /** Replaces the items and shows them; load-more starts over. */
    public void setNewData(List<T> data) {
        setItems(data);
        loadingMore = false;
        loadMoreEnded = false;
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        setNewData(data);
    }

    public void addData(Collection<? extends T> data) {
        int start = getItemCount();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return headerLayout == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? HEADER_VIEW : 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return createBaseViewHolder(headerLayout);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        if (clickListener == null) {
            return holder;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - getHeaderCount();
                if (clickListener != null && position >= 0) {
                    clickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != HEADER_VIEW) {
            convert(holder, items.get(position - getHeaderCount()));
            if (position == getItemCount() - 1) {
                requestLoadMore();
            }
        }
    }

    private void requestLoadMore() {
        if (loadMoreListener == null || loadingMore || loadMoreEnded || recyclerView == null) {
            return;
        }
        loadingMore = true;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadMoreListener.onLoadMoreRequested();
            }
        });
    }

    /** In a grid the header row spans all columns. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == HEADER_VIEW ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
