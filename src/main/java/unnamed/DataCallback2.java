/*
 * Backend models report through this by request code: the parsed data, a failure message, or the
 * header task list with its message.
 */
package unnamed;

import com.garrilix.yundong.Bean.MainHeaderTaskBean;

import java.util.List;

/**
 * Results of the charging page's backend models, by request code.
 */
public interface DataCallback2<T> {
    void onDataLoaded(T data, int requestCode);

    void onDataFail(String msg, int requestCode);

    void onHeaderTasksLoaded(List<MainHeaderTaskBean> tasks, String msg);
}
