/*
 * Collects analytics records on an AsyncEventQueue and routes each consumed record through
 * handleEvent. handleEvent serializes the record with a dictionary loaded from a .dat stream and
 * sends it by kind. Batch kinds are saved under "batch" and uploaded in bulk. Urgent kinds are
 * uploaded at once when connected, or else saved under "urgent" for reportCachedData. The
 * encrypted kind is packed with its key and IV, then uploaded or saved under "encrypt". reportMode
 * gates these paths: CLOSED drops data, and SAVE_ONLY stores data without sending it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.report.client.core.config.mode.ReportMode;
import com.report.sdk.core.data.state.ReportState;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class ReportManager {
    public static ReportManager instance;

    /**
     * Volatile so that handleEvent's wait loop, running on the consumer thread, sees a context
     * that another thread assigns.
     */
    public volatile Context context;
    public Handler handler;
    public boolean started;

    /**
     * Records passed to enqueue go to the ResultCallbackAdapter set as the consumer in the
     * constructor.
     */
    public final AsyncEventQueue<DbRecord> queue;
    public EventMap<String, ItemInfo> cacheMap;
    public String activeTableName;
    public String sceneTableName;

    public InputStream datStream;
    public boolean uptimeEnabled = false;
    public boolean reportEnabled = true;
    /**
     * Created once per manager and written into every consumed record as "sessionid".
     */
    public String sessionId = QueryUtils.generateSessionId();
    /**
     * Millisecond times of the last service-active check and the last urgent-cache upload, used to
     * throttle reportCachedData to 6 hours and 10 minutes.
     */
    public long lastActiveCheck;
    public long lastUrgentCheck;
    /**
     * Start time and record count of the current batch window in cacheBatchData.
     */
    public long batchStartTime;
    public int batchCount;
    /**
     * Becomes true only after the dictionary loads, so handleEvent retries loading on every event
     * until then.
     */
    public boolean datLoaded;
    public Runnable batchRunner = new BatchRunnable(this);
    /**
     * OPEN sends data, SAVE_ONLY keeps it on disk, and CLOSED discards it.
     */
    public ReportMode reportMode = ReportMode.OPEN;
    public ReportState reportState = ReportState.OPEN;
    public BroadcastReceiver networkReceiver = new NetworkStateReceiver(this);

    public ReportManager() {
        AsyncEventQueue.Builder<DbRecord> builder = new AsyncEventQueue.Builder<>();
        builder.consumer = new ResultCallbackAdapter(this);
        queue = new AsyncEventQueue<>(builder, (byte) 0);
        datLoaded = false;
        created = System.currentTimeMillis();
    }

    public long created;
    /**
     * Field initializers run before the constructor body, so this gets a time even though it is
     * declared after the constructor.
     */
    public long lastSaveTime = System.currentTimeMillis();

    /**
     * These static accessors let other classes read or set fields through a manager argument.
     * setStarted returns the value it stored.
     */
    public static Context getContext(ReportManager manager) {
        return manager.context;
    }

    public static boolean isStarted(ReportManager manager) {
        return manager.started;
    }

    public static Handler getHandler(ReportManager manager) {
        return manager.handler;
    }

    public static Runnable getBatchRunner(ReportManager manager) {
        return manager.batchRunner;
    }

    public static void uploadBatchCache(ReportManager manager, AutoReportListener listener) {
        manager.uploadBatchCache(listener);
    }

    public static boolean setStarted(ReportManager manager, boolean started) {
        manager.started = started;
        return started;
    }

    /**
     * Creates the shared manager lazily. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only queues the record; serialization and routing happen when the queue's consumer takes it.
     */
    public final void enqueue(DbRecord record) {
        queue.enqueue(record);
    }

    public final void cacheBatchData(String tableName, byte[] data) {
        if (reportMode == ReportMode.CLOSED) {
            LogUtils.log("上报被关闭");
            return;
        }
        // Data is written to disk before any upload decision, so in SAVE_ONLY it is kept but never
        // sent from here.
        InfocFileUtils.saveData(context, "batch", tableName, data);
        if ((reportMode == ReportMode.OPEN) && reportEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            // Uploads when 50 records have been counted or more than 600,000 ms (3,600,000 / 6,
            // ten minutes) have passed since the window began. batchStartTime starts at 0, so the
            // first call uploads.
            if (batchCount >= 50 || currentTimeMillis - batchStartTime > 60L * 60 * 1000 / 6) {
                uploadBatchCache(null);
                batchCount = 0;
                batchStartTime = currentTimeMillis;
            }
            // Runs after the reset, so the record just saved counts as 1 in the new window.
            batchCount = batchCount + 1;
        }
    }

    public final void reportUrgentData(String tableName, byte[] data) {
        if (reportMode == ReportMode.CLOSED) {
            LogUtils.log("上报被关闭");
            return;
        }
        // A null array means serialization produced nothing, so nothing is sent or saved.
        if (data == null) {
            LogUtils.warn(tableName + " 埋点序列化为空，请检查传入数据和kfmt.dat中埋点对应字段是否一致");
            return;
        }
        // In SAVE_ONLY, or without a connection, the bytes go to "urgent", where reportCachedData
        // uploads them later.
        if (NetworkUtils3.isNetworkConnected(context) && reportMode != ReportMode.SAVE_ONLY) {
            FileCache fileCache = FileCache.getInstance();
            UrgentUploadCallback callback = new UrgentUploadCallback(this, tableName);
            fileCache.executor.execute(new UploadTask(fileCache, data, callback));
        } else {
            InfocFileUtils.saveData(context, "urgent", tableName, data);
        }
    }

    /**
     * When the network check fails, the listener is still completed even though no upload starts.
     */
    public final void uploadBatchCache(AutoReportListener listener) {
        if (NetworkUtils2.isNetworkAllowed(context)) {
            FileCache.getInstance().uploadCache(InfocFileUtils.getDataDir(context, "batch"), listener);
        } else if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Every early exit calls onComplete, so listener must not be null.
     */
    public final void reportCachedData(final AutoReportListener listener) {
        if (context == null) {
            LogUtils.warn("reportCacheData error , context is null ");
            listener.onComplete();
            return;
        }
        if (!reportEnabled || reportMode == ReportMode.CLOSED) {
            LogUtils.log("不符合缓存上报条件，不是服务进程，或者上报开关被关闭");
            listener.onComplete();
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // 21,600,000 ms is 6 hours. The stored time is checked at most every 6 hours, and a kind-3
        // service-active record is queued only if that stored time is also over 6 hours old.
        if (currentTimeMillis - lastActiveCheck > 21600000) {
            long longValue = InfocPrefs.getLongValue("sactive_report_time");
            // Returns without updating lastActiveCheck, so the stored value is read again on the
            // next call.
            if (longValue == -1) {
                listener.onComplete();
                return;
            }
            if (currentTimeMillis - longValue > 21600000) {
                InfocPrefs.putLongValue("sactive_report_time", currentTimeMillis);
                DbRecord kInfocDbData = new DbRecord();
                kInfocDbData.kind = 3;
                enqueue(kInfocDbData);
                LogUtils.log("产生服务活跃数据");
            }
            lastActiveCheck = currentTimeMillis;
        }
        // 600,000 ms is 10 minutes. Only OPEN mode with a connection uploads the "urgent"
        // directory, and CacheReportListener receives the caller's listener.
        if (reportMode == ReportMode.OPEN && currentTimeMillis - lastUrgentCheck > 600000 && NetworkUtils3.isNetworkConnected(context)) {
            LogUtils.log("符合缓存上报条件");
            lastUrgentCheck = currentTimeMillis;
            FileCache fileCache = FileCache.getInstance();
            fileCache.uploadCache(InfocFileUtils.getDataDir(context, "urgent"), new CacheReportListener(this, fileCache, listener));
            return;
        }
        LogUtils.log("不符合缓存上报条件，网络状态不用或者距离上次检查不到10分钟");
        listener.onComplete();
    }

    /**
     * Handles one consumed record. On first use it loads the dictionary, then adds the session
     * fields and routes the record by kind.
     */
    public static void handleEvent(ReportManager manager, DbRecord status) {
        byte[] serializeEvent;
        if (!manager.datLoaded) {
            // Waits for context in 200 ms sleeps. With i counting down from 20, the loop sleeps up
            // to 21 times, about 4.2 s. An interrupt sets i to 0, so the loop ends after that
            // sleep.
            int i = 20;
            if (manager.context == null) {
                while (manager.context == null) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        LogUtils.exception(e);
                        i = 0;
                    }
                    if (i <= 0) {
                        break;
                    }
                    i--;
                }
            }
            if (manager.context != null) {
                // The stream is read once into cacheMap, then closed and nulled so later loads
                // cannot reread it.
                manager.cacheMap = new DatDictionaryLoader(manager.context, manager.datStream).entries;
                LogUtils.log("加载.dat文件");
                if (manager.datStream != null) {
                    try {
                        manager.datStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    manager.datStream = null;
                }
                DataParseHandler dataParser = DataParseHandler.getInstance();
                // The parser must hold the same map before loadCommonData and before any serialize
                // call.
                dataParser.eventMap = manager.cacheMap;
                dataParser.loadCommonData();
                manager.datLoaded = true;
            } else {
                // datLoaded stays false here, so the next event waits and tries again.
                LogUtils.error("KInfocClient loadDat error, context is null");
            }
        }
        LogUtils.log("消费了：" + status.table);
        String str = status.table;
        ContentValues contentValues = status.values;
        if (contentValues == null) {
            // A record with no values gets an empty set so the session id can still be added.
            contentValues = new ContentValues();
        }
        contentValues.put("sessionid", manager.sessionId);
        if (manager.uptimeEnabled) {
            contentValues.put("uptime2", System.currentTimeMillis() / 1000L);
        }
        DataParseHandler parser = DataParseHandler.getInstance();
        byte[] bytes = null;
        switch (status.kind) {
            // Kind 0 logs and falls through to default. Unknown kinds return silently.
            case 0:
                LogUtils.warn("数据类型错误");
            default:
                return;
            case 1:
                serializeEvent = parser.serializeEvent(str, contentValues);
                manager.cacheBatchData(str, serializeEvent);
                return;
            case 2:
                // Kinds 2 and 3 always carry uptime2, even when uptimeEnabled is off.
                if (!manager.uptimeEnabled) {
                    contentValues.put("uptime2", System.currentTimeMillis() / 1000L);
                }
                // The table event is sent only when a table name is set and the dictionary is
                // loaded. Command 84 is sent either way.
                if (!TextUtils.isEmpty(manager.activeTableName)) {
                    EventMap<String, ItemInfo> activeMap = manager.cacheMap;
                    if (activeMap != null) {
                        manager.reportUrgentData(manager.activeTableName, DataParseHandler.getInstance().serializeEvent(manager.activeTableName, contentValues));
                    }
                }
                contentValues.put("extra", "0");
                manager.reportUrgentData("84", DataParseHandler.getInstance().serializeCommand(84, contentValues));
                return;
            case 3:
                if (!manager.uptimeEnabled) {
                    contentValues.put("uptime2", System.currentTimeMillis() / 1000);
                }
                // Stops before sending anything, including command 83, when ReportSdk reports
                // analysis disabled.
                if (!ReportSdk.isEnabled()) {
                    LogUtils.log("分析功能被关闭，不自动上报服务活跃");
                    return;
                }
                if (!TextUtils.isEmpty(manager.sceneTableName)) {
                    EventMap<String, ItemInfo> sceneMap = manager.cacheMap;
                    if (sceneMap != null) {
                        manager.reportUrgentData(manager.sceneTableName, DataParseHandler.getInstance().serializeEvent(manager.sceneTableName, contentValues));
                    }
                }
                contentValues.put("extra", "0");
                manager.reportUrgentData("83", DataParseHandler.getInstance().serializeCommand(83, contentValues));
                return;
            case 4:
                serializeEvent = parser.serializeEvent(str, contentValues);
                manager.reportUrgentData(str, serializeEvent);
                return;
            case 5:
                byte[] eventData = parser.serializeEvent(str, contentValues);
                if (manager.reportMode == ReportMode.CLOSED) {
                    LogUtils.log("上报被关闭");
                    return;
                }
                try {
                    byte[] iv;
                    byte[] performFinal;
                    CryptoHelper cryptoHelper = CryptoHelper.InstanceHolder.getInstance();
                    // A stored init error is rethrown so the catch below logs it. bytes then stays
                    // null and the record is dropped.
                    if (cryptoHelper.initError != null) {
                        throw cryptoHelper.initError;
                    }
                    SessionKey encryptedKey = cryptoHelper.provider.getEncryptedKey();
                    SecretKey secretKey = encryptedKey.secretKey;
                    byte[] keyBytes = encryptedKey.keyBytes;
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Above API 20, a random 12-byte IV and a 128-bit tag are used. Older versions
                    // take the IV the cipher generates.
                    if (Build.VERSION.SDK_INT > 20) {
                        iv = new byte[12];
                        cryptoHelper.random.nextBytes(iv);
                        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
                        performFinal = cipher.doFinal(eventData);
                    } else {
                        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                        performFinal = cipher.doFinal(eventData);
                        iv = cipher.getIV();
                    }
                    // 8-byte header: format, version, key length (2), iv length, tag length, payload length (2)
                    int payloadLength = encryptedKey.keyBytes.length + iv.length + performFinal.length;
                    // Example: a 256-byte key, a 12-byte IV and a 100-byte ciphertext give
                    // payloadLength 368 and a 376-byte packet. Bytes 2–3 are 0x00,0x01 and bytes
                    // 6–7 are 0x70,0x01, low byte first.
                    byte[] packet = new byte[payloadLength + 8];
                    packet[0] = 1;
                    CryptoKeyProvider2.getVersion();
                    packet[1] = 1;
                    packet[2] = (byte) (keyBytes.length & 0xff);
                    packet[3] = (byte) (keyBytes.length >> 8 & 0xff);
                    packet[4] = (byte) iv.length;
                    // In GCM mode doFinal appends the 16-byte tag to the ciphertext, so
                    // performFinal already contains it.
                    packet[5] = 16;
                    packet[6] = (byte) (payloadLength & 0xff);
                    // The two-byte length fields hold values up to 65,535.
                    packet[7] = (byte) (payloadLength >> 8 & 0xff);
                    System.arraycopy(keyBytes, 0, packet, 8, keyBytes.length);
                    System.arraycopy(iv, 0, packet, keyBytes.length + 8, iv.length);
                    System.arraycopy(performFinal, 0, packet, keyBytes.length + 8 + iv.length, performFinal.length);
                    bytes = packet;

                } catch (Exception e) {
                    LogUtils.error("reportEncryptData:加密数据失败，tableName：" + str + "errorMsg:" + e.getMessage());
                    LogUtils.exception(e);
                }
                if (bytes != null) {
                    // Same rule as urgent data: upload when connected and not in SAVE_ONLY,
                    // otherwise save under "encrypt".
                    if (NetworkUtils3.isNetworkConnected(manager.context) && manager.reportMode != ReportMode.SAVE_ONLY) {
                        FileCache.getInstance().uploadData(bytes, new EncryptUploadCallback(manager, str));
                        return;
                    }
                    InfocFileUtils.saveData(manager.context, "encrypt", str, bytes);
                    return;
                }
                return;
            // Kinds 6 and 7 cache commands 85 and 86 as batch data under the record's table name.
            // Kind 8 sends command 87 as urgent data.
            case 6:
                serializeEvent = parser.serializeCommand(85, contentValues);
                manager.cacheBatchData(str, serializeEvent);
                return;
            case 7:
                serializeEvent = parser.serializeCommand(86, contentValues);
                manager.cacheBatchData(str, serializeEvent);
                return;
            case 8:
                serializeEvent = parser.serializeCommand(87, contentValues);
                manager.reportUrgentData(str, serializeEvent);
                return;
        }
    }
}
