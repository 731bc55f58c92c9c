/*
 * Reports A/B test results at most once per minute. reportNow runs doReport at once, while
 * reportOnStart and scheduleReport post an AbTestReportTask to ErrorReporter.runDelayed with a
 * delay of 5000. doReport reads the config map from AbTestStore and takes the entry under key 3.
 * It counts items in "section_" groups whose cached pick type is not TYPE_NORMAL, then stores the
 * current time under "report_ab_test_result_time" in SwitchStore, which the next call checks. init
 * registers an UpdateFinishListener with ConfigManager.
 */
package unnamed;

import com.cmcm.cmgame.config.info.for_;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AbTestReporter {
    public static void init() {
        ConfigManager.getInstance().addListener(new UpdateFinishListener());
    }

    /**
     * 直接上报
     */
    public static void reportNow() {
        doReport();
    }

    public static void reportOnStart() {
        scheduleReport();
    }

    public static void scheduleReport() {
        ErrorReporter.runDelayed((Runnable) new AbTestReportTask(), 5000L);
    }

    public static void doReport() {
        LogUtils.logInfo("abtrepter", "start to report");

        // Throttle: if the stored time is within 60000 ms (one minute) of now, nothing is counted
        // or stored; a first run compares against the default 0 and passes.
        if (System.currentTimeMillis() - SwitchStore.getLong("report_ab_test_result_time", 0L) <= 60000L) {
            LogUtils.logInfo("abtrepter", "not in timing limit");
            return;
        }

        ConcurrentHashMap map = AbTestStore.getInstance().getConfigMap();
        if (map == null || map.isEmpty()) {
            LogUtils.logInfo("abtrepter", "map empty");
            return;
        }
        // Copies the store's map into a new typed ConcurrentHashMap, so the lookups below work on
        // a snapshot rather than the live map.
        ConcurrentHashMap<Integer, ConcurrentHashMap<String, List<for_>>> abMap = new ConcurrentHashMap<Integer, ConcurrentHashMap<String, List<for_>>>(
                map);
        ConcurrentHashMap<String, List<for_>> innerMap = abMap
                .get(3);
        if (innerMap == null || innerMap.isEmpty()) {
            LogUtils.logInfo("abtrepter", "data empty");
            return;
        }

        int count = 0;
        for (Map.Entry<String, List<for_>> kv : innerMap.entrySet()) {
            if (!kv.getKey().startsWith("section_")) {
                continue;
            }

            List<for_> list = kv.getValue();
            // An empty list under a "section_" key ends the whole method, so the timestamp below
            // is not written on that path.
            if (list.isEmpty()) {
                return;
            }

            for (for_ item : list) {
                if (AbTestUtils.pickTypeCached(kv.getKey(),
                        item.do__4()) != com.cmcm.cmgame.if_.do_.do_.TYPE_NORMAL) {
                    count++;
                }
            }
        }

        // The timestamp is written only after counting finishes, and it is what the throttle check
        // above reads.
        SwitchStore.putLong("report_ab_test_result_time", System.currentTimeMillis() );

        LogUtils.logInfo("abtrepter", "finish report " + count);
    }
}
