/*
 * Task run through ThrowingRunnable that prints a save notice to standard output and then calls
 * AbsWorkService.a(). run declares Exception, so callers must handle whatever it throws.
 */
package unnamed;

import com.garrilix.yundong.locker.service.TraceService;
import com.xdandroid.hellodaemon.AbsWorkService;

/** 打印保存提示并调用 AbsWorkService。 */
public class SaveAndStopTask implements ThrowingRunnable {

    public final TraceService service;

    /**
     * 创建任务。
     *
     * @param service 追踪服务
     */
    public SaveAndStopTask(TraceService service) {
        this.service = service;
    }

    /**
     * 打印保存提示并调用 AbsWorkService.a()。
     */
    @Override
    public void run() throws Exception {
        System.out.println("保存数据到磁盘。");
        AbsWorkService.a();
    }
}
