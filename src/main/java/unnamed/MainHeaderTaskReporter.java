package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garrilix.yundong.Bean.MainHeaderTaskBean;

public class MainHeaderTaskReporter {
    public GoldRequestCallback reporter;
    public Context context;

    public MainHeaderTaskReporter(Context context, GoldFetchListener goldFetchListener) {
        this.context = context;
        this.reporter = new GoldRequestCallback(goldFetchListener);
    }

    public void reportTask(MainHeaderTaskBean mainHeaderTaskBean) {
        if (context == null || mainHeaderTaskBean == null)
            return;
        String sid = PrefsKeyValueStore.getString("sid", context);
        String sencond = mainHeaderTaskBean.getTask();
        String tid = mainHeaderTaskBean.getTaskid();
        if (TextUtils.isEmpty(tid)) {
            tid = mainHeaderTaskBean.getAdTaskid();
        }
        reporter.requestGold(sid, sencond, "", "", tid, "");
    }
}
