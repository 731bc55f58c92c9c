/*
 * Static entry point for event reporting. init copies the public name, common parameters and
 * protocol version into the DataParseHandler singleton, gives the ReportManager singleton the
 * application context, registers receivers for connectivity and locale changes at most once, and
 * adds activity lifecycle callbacks. reportData wraps each event in a DbRecord and queues it on
 * ReportManager unless reporting is closed. The other static fields are process-wide settings read
 * through the getters.
 */
package unnamed;

import android.app.Application;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.os.Handler;

import com.report.sdk.core.data.state.DataScope;
import com.report.sdk.core.data.state.ReportState;

import java.io.InputStream;

public class ReportSdk {


    public static String sdkVersion = "3.0.4";
    public static PacketData listener;
    public static String channel;

    /**
     * Defaults returned by getRetryCount and getCacheDays; no method in this class changes them.
     */
    public static int retryCount = 7;
    public static int cacheDays = 30;

    public static boolean crashEnabled = false;
    public static boolean enabled = true;
    public static boolean debug = false;

    public static DataScope dataScope = DataScope.All;

    public static void init(
            final Application application,
            String publicName,
            ContentValues commonParameters,
            int protocolVersion,
            PacketData dataPublicConfigListener) {

        // Without a config listener, the enabled flag is turned off but the rest of init still
        // runs, and any listener set before is kept.
        if (dataPublicConfigListener == null) {
            ReportSdk.enabled = false;
        } else {
            listener = dataPublicConfigListener;
        }

        DataParseHandler parseHandler = DataParseHandler.getInstance();
        parseHandler.publicName = publicName;
        parseHandler.commonValues = commonParameters;
        parseHandler.protocolVersion = protocolVersion;
        // Marks the parse handler ready only after its three values have been set.
        parseHandler.initialized = true;

        ReportManager reportManager = ReportManager.getInstance();
        reportManager.context = application.getBaseContext();
        InfocPrefs.init(application.getBaseContext());
        // 监听网络和语言变化，触发自动上报
        if (reportManager.context != null && reportManager.handler == null && reportManager.reportEnabled) {
            reportManager.handler = new Handler(reportManager.context.getMainLooper());
            try {
                LogUtils.log("initAutoPoster");
                IntentFilter connectivityFilter = new IntentFilter();
                connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                reportManager.context.registerReceiver(reportManager.networkReceiver, connectivityFilter);
                IntentFilter localeFilter = new IntentFilter();
                localeFilter.addAction("android.intent.action.LOCALE_CHANGED");
                // The same receiver is registered twice, once for each filter, so it gets both
                // broadcasts. If registration fails, the error is logged and the handler stays
                // set, so later init calls do not retry.
                reportManager.context.registerReceiver(reportManager.networkReceiver, localeFilter);
            } catch (Exception e) {
                LogUtils.exception(e);
            }
        }

        // Runs on every init call, so each repeated init adds another set of lifecycle callbacks.
        application.registerActivityLifecycleCallbacks(new ActivityTimingCallbacks());
    }

    public static void setChannel(String channel) {
        ReportSdk.channel = channel;
    }

    public static void setEnabled(boolean enabled) {
        ReportSdk.enabled = enabled;
    }

    public static void setDebug(boolean debug) {
        ReportSdk.debug = debug;
    }

    public static void setLogEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    /**
     * 获取 SDK 版本号
     */
    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static void reportData(String eventName, ContentValues parameter, boolean critical) {

        final ReportManager reportManager = ReportManager.getInstance();
        // While the manager state is CLOSED, events are dropped rather than queued; the static
        // enabled flag is not checked on this path.
        if (reportManager.reportState == ReportState.CLOSED) {
            LogUtils.log("上报被关闭");
            return;
        }

        LogUtils.log("上报数据：" + "tableName:" + eventName);
        DbRecord record = new DbRecord();
        // 定义数据类型 1 普通上报数据 4重要上报数据
        if (critical) {
            record.kind = 4;
        } else {
            record.kind = 1;
        }

        record.values = parameter;
        record.table = eventName;

        reportManager.enqueue(record);
    }

    /**
     * 上报数据
     *
     * @param eventName     事件名
     * @param jsParams      参数,json
     * @param critical 是否重要上报
     */
    @Deprecated
    public static void reportJson(String eventName, String jsParams, boolean critical) {

        // The JSON string is converted to ContentValues by QueryUtils.parseQuery and then goes
        // through reportData like any other event.
        ContentValues params = QueryUtils.parseQuery(jsParams);
        reportData(eventName, params, critical);
    }

    public static String getChannel() {
        return channel;
    }

    public static ReportState getState() {
        return ReportManager.getInstance().reportState;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int getCacheDays() {
        return cacheDays;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static DataScope getDataScope() {
        return dataScope;
    }

    public static boolean isCrashEnabled() {
        return crashEnabled;
    }

    public static void setDatInputStream(InputStream stream) {
        LogUtils.log("setDatFileInputStream被调用");
        // Only stores the stream on the manager; this method neither reads it nor closes it.
        ReportManager.getInstance().datStream = stream;
    }

    public static PacketData getListener() {
        return listener;
    }
}
