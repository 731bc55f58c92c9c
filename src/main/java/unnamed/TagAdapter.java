/*
 * Base adapter that supplies data and views for a FlowLayout. Subclasses build each tag view in
 * getView, while getCount and getItem expose the list. notifyDataChanged calls the single
 * registered listener so the layout can rebuild. The selection hooks onSelected and onUnSelected
 * only log here, and shouldSelect returns false unless a subclass overrides it.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.garrilix.yundong.View.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {

    /**
     * May be null. getCount then reports 0, but getItem needs a non-null list and a position from
     * 0 to getCount() - 1.
     */
    public List<T> dataList;

    public TagAdapter(List<T> datas) {
        dataList = datas;
    }

    /**
     * 数据更新监听
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    /**
     * Holds one listener: a later setOnDataChangedListener replaces the earlier one, and null
     * turns notification off.
     */
    public OnDataChangedListener onDataChangedListener;

    /**
     * 设置数据更新监听器
     */
    public void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    @Deprecated
    public HashSet<Integer> selectedList = new HashSet<>();

    /**
     * 不支持了
     */
    @Deprecated
    public HashSet<Integer> getSelectedPositions() {
        return selectedList;
    }


    /**
     * 更新数据
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged(); //会触发更新
        }
    }

    /**
     * 获取数据size
     */
    public int getCount() {
        int count = 0;
        // A null list counts as empty. For example, dataList = null gives 0, and a list of 3 items
        // gives 3.
        if (dataList == null) {
            count = 0;
        } else {
            count = dataList.size();
        }
        return count;
    }

    /**
     * 反选
     */
    public void onUnSelected(int position, View view) {
        Log.d("TagAdapter", "unSelected " + position);
    }

    /**
     * 获取数据项
     */
    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * 选中
     */
    public void onSelected(int position, View view) {
        Log.d("TagAdapter", "onSelected " + position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Subclasses override this to mark items as selected, and the default of false marks none.
     */
    public boolean shouldSelect(int position, T t) {
        return false;
    }
}
