/*
 * Tracks how long each activity stays in the foreground and feeds that into the shared
 * ReportManager singleton. On resume it stamps the resume time and starts a new session id when
 * more than 30 seconds have passed since the last pause. On pause it stamps the pause time, queues
 * a record with both times and the activity name when reporting is enabled, then asks the manager
 * to send cached data. Only the paused and resumed callbacks do any work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;

/**
 * Activity生命周期回调接口实现类
 */
public final class ActivityTimingCallbacks implements Application.ActivityLifecycleCallbacks {
    public long lastPauseTime;
    @Override
    public final void onActivityPaused(Activity activity) {
        LogUtils.log(" onActivityPaused name:"+activity.getLocalClassName());
        lastPauseTime = System.currentTimeMillis();
        onPause(activity.getLocalClassName());

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        LogUtils.log(" onActivityResumed name:"+activity.getLocalClassName());
        onResume(activity);

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {


    }

    @Override
    public final void onActivityStarted(Activity activity) {


    }

    @Override
    public final void onActivityStopped(Activity activity) {


    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {




    }

    private void onResume(Activity activity) {
        final ReportManager manager=ReportManager.getInstance();
        LogUtils.log("======== onResume name:"+activity.getLocalClassName());
        manager.created = System.currentTimeMillis();
        // Example: a pause at 100000 ms and a resume at 131000 ms gives 31000 > 30000, so a new
        // session id is made; a gap of exactly 30000 keeps the old one.
        if(manager.created-manager.lastSaveTime>30000){
            manager.sessionId= QueryUtils.generateSessionId();
            LogUtils.log("setSessionid:"+ manager.sessionId);
        }

    }

    private void onPause(final String name) {
        final ReportManager manager=ReportManager.getInstance();
        LogUtils.log("======== onPause name:"+name);
        // Set before the record is built, so pause_time and the next resume's 30-second check read
        // the same value.
        manager.lastSaveTime = System.currentTimeMillis();
        if(ReportSdk.isEnabled()){
            ContentValues contentValues=new ContentValues();
            contentValues.put("resume_time", manager.created);
            contentValues.put("pause_time", manager.lastSaveTime);
            contentValues.put("activity_name", name);
            final DbRecord dbRecord=new DbRecord();
            dbRecord.kind=7;
            dbRecord.values=contentValues;
            dbRecord.table="86";
            ReportManager.getInstance().enqueue(dbRecord);
        }
        LogUtils.log("onPause 事件尝试检查缓存数据:"+name);
        // Runs whether or not reporting is enabled, so cached data is checked on every pause.
        manager.reportCachedData(new EmptyCallback(manager));
    }
}
