/*
 * Hands out per-task pool items keyed by task id, keeping one item in the volatile current slot
 * and the rest in a SparseArray. getCached looks an item up without removing it, checking current
 * first and then the array. takeEntry removes whatever it finds, or builds an unregistered item
 * through the factory. createEntry registers new items, filling the empty current slot before
 * spilling into the array, and getCached calls it on a miss only when alwaysRecover is true. Reads
 * and writes of current happen inside blocks synchronized on the pool.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

/**
 * 按任务 id 管理条目的对象池。
 */
public class EntryPool<T extends EntryPool.PoolItem> implements AssistModelProvider {
    public final SparseArray<T> pool = new SparseArray<>();
    public final ItemFactory<T> factory;

    /**
     * Three states: null means not yet decided, so setAlwaysRecoverAssistModelIfNotSet can still
     * set it; setAlwaysRecover overwrites any state.
     */
    @Nullable public Boolean alwaysRecover;

    public volatile T current;

    public EntryPool(ItemFactory<T> factory) {
        this.factory = factory;
    }

    public boolean isAlwaysRecover() {
        // Reads the field once into a local so the null check and the unboxing see the same value;
        // null counts as false.
        Boolean alwaysRecover = this.alwaysRecover;
        return alwaysRecover != null && alwaysRecover;
    }

    /**
     * 从池子里拿到 单个对象。
     *
     * @param task 当前任务描述文件。
     * @param file 当前任务对应的文件。
     * @return 对应的对象，可能为 {@code null}。
     */
    @Nullable public T getCached(@NonNull DownloadTask task, @Nullable BreakpointInfo file) {
        final int id = task.getId();
        T item;
        synchronized (this) {
            item = current != null && current.getId() == id ? current : null;
        }
        // The array lookup runs outside the lock and is reached only when current holds a
        // different id or is null.
        if (item == null) item = pool.get(id);
        // A miss creates and registers a new item only when alwaysRecover is true; otherwise null
        // is returned.
        if (item == null && isAlwaysRecover()) return createEntry(task, file);
        return item;
    }

    @NonNull public T takeEntry(@NonNull DownloadTask task, @Nullable BreakpointInfo file) {
        final int id = task.getId();
        T item;
        synchronized (this) {
            // 先查看current是否存在value。
            if (current != null && current.getId() == id) {
                item = current;
                // Clearing current passes the item to the caller, so a second takeEntry for the
                // same id finds nothing and gets a fresh item.
                current = null;
            } else {
                // 否则从pool中取出并删除该元素。
                item = pool.get(id);
                pool.remove(id);
            }
        }
        if (item == null) {
            // A factory-built item here is not stored in the pool; it is attached only when a file
            // is given.
            item = factory.create(id);
            if (file != null)
                item.attachTo(file);
        }
        return item;
    }


    /**
     * 如果尚未设置过，则设置为{@code updated}。
     */
    @Override
    public void setAlwaysRecoverAssistModelIfNotSet(boolean updated) {
        if (alwaysRecover == null) {
            this.alwaysRecover = updated;
        }
    }

    public void setAlwaysRecover(boolean alwaysRecover) {
        this.alwaysRecover = alwaysRecover;
    }

    /**
     * 创建对象时当前池中没有可用对象，则需要重新创建。
     */
    @NonNull public T createEntry(@NonNull DownloadTask task, @Nullable BreakpointInfo file) {
        T item = factory.create(task.getId());
        synchronized (this) {
            // The first item created while the slot is empty becomes current; later ones go into
            // the array under their id, replacing any item already there.
            if (current == null) current = item;
            else pool.put(task.getId(), item);
            if (file != null) item.attachTo(file);
        }
        return item;
    }

    /*************** API ****************/
    public interface ItemFactory<T extends PoolItem> {
        T create(int id);
    }

    /**
     * 池中存放的对象都必须满足的约束。
     */
    interface PoolItem {
        void attachTo(@NonNull BreakpointInfo file);

        int getId();
    }
}
