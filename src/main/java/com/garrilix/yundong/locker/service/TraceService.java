/*
 * Drives one RxJava interval: startWork subscribes it, stopWork disposes it, and isWorkRunning
 * reports running while the handle is not disposed. shouldStopService always answers false.
 */
package com.garrilix.yundong.locker.service;

import android.content.Intent;
import android.os.IBinder;

import com.xdandroid.hellodaemon.AbsWorkService;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import unnamed.DataCollectConsumer;
import unnamed.SaveAndStopTask;

/**
 * Keep-alive work service: while it runs, a tick every 3 s (DataCollectConsumer) starts LockerService again.
 * Disposing the tick runs SaveAndStopTask.
 */
public class TraceService extends AbsWorkService {

    /**
     * Static, so every instance of the service shares this one handle.
     */
    public static Disposable disposable;

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return Boolean.FALSE;
    }

    @Override
    public void startWork(Intent intent, int flags, int startId) {
        // Emits 0, 1, 2, … every 3 s on RxJava's computation scheduler, with the first tick 3 s
        // after subscription, not at once.
        disposable = Observable.interval(3, TimeUnit.SECONDS)
                .doOnDispose(new SaveAndStopTask(this))
                .subscribe(new DataCollectConsumer(this));
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        return disposable != null && !disposable.isDisposed();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
