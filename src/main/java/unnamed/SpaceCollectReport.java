/*
 * Builds the "gamemoneysdk_space_collect" event with four storage figures and sends it.
 * startCollect schedules a SpaceCollectTask to run three seconds later, and saveAll fills all four
 * fields before calling report().
 */
package unnamed;

import android.content.Context;

public class SpaceCollectReport extends BaseEvent {

    /**
     * The task argument is not used; this only delegates to the no-argument constructor.
     */
    public SpaceCollectReport(SpaceCollectTask task) {
        this();
    }

    public SpaceCollectReport() {
        super("gamemoneysdk_space_collect");
    }

    /**
     * 数据目录已使用的空间大小
     */
    public final SpaceCollectReport setDataDirUsed(long dataDirUsed) {
        put("data_dir_used", dataDirUsed);
        return this;
    }

    /**
     * 第一个目录已使用的空间大小
     */
    public final SpaceCollectReport setFirstDirUsed(long firstDirUsed) {
        put("first_dir_used", firstDirUsed);
        return this;
    }

    /**
     * 第一个目录的文件个数
     */
    public final SpaceCollectReport setFirstDirNum(long firstDirNum) {
        put("first_dir_num", firstDirNum);
        return this;
    }

    /**
     * 剩余存储空间
     */
    public final SpaceCollectReport setLeftSpaceSize(long leftSpaceSize) {
        put("left_space_size", leftSpaceSize);
        return this;
    }

    /**
     * 设置全部数据并上报
     */
    public static void reportAll(SpaceCollectReport report, long dataDirUsed, long firstDirUsed, long firstDirNum, long leftSpaceSize) {
        // Static shortcut that does the same as calling saveAll on the given report.
        report.saveAll(dataDirUsed, firstDirUsed, firstDirNum, leftSpaceSize);
    }

    public final void saveAll(long dataDirUsed, long firstDirUsed, long firstDirNum, long leftSpaceSize) {
        setDataDirUsed(dataDirUsed);
        setFirstDirUsed(firstDirUsed);
        setFirstDirNum(firstDirNum);
        setLeftSpaceSize(leftSpaceSize);

        // report() runs only after all four values are put, so the sent event carries every one of
        // them.
        report();
    }

    public static void startCollect(final Context context) {
        // 3 * 1000 gives a 3000 ms delay before collection runs.
        TaskScheduler.postDelayed(new SpaceCollectTask(context), 3 * 1000);
    }
}
