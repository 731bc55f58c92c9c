/*
 * Consumer fed a running count that starts the locker service on every call and logs each count,
 * adding a save message on every 18th count.
 */
package unnamed;

import com.garrilix.yundong.locker.service.LockerService;
import com.garrilix.yundong.locker.service.TraceService;

public class DataCollectConsumer implements ThrowingConsumer<Long> {
    public final TraceService service;

    public DataCollectConsumer(TraceService service) {
        this.service = service;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        LockerService.start(service.getBaseContext());
        System.out.println("每 3 秒采集一次数据... count = " + aLong);
        // Counts 18, 36 and 54 print saveCount 0, 1 and 2; a count of zero fails the positive
        // check and prints no save message.
        if (aLong > 0 && aLong % 18 == 0L) {
            System.out.println("保存数据到磁盘。 saveCount = " + (aLong / 18 - 1));
        }
    }
}
