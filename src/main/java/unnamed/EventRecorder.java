/*
 * Process-wide recorder that saves named events, each with the current time and a count of 1,
 * through an EventStorage, and looks them up by name.
 */
package unnamed;

import android.support.annotation.WorkerThread;

public class EventRecorder {

    public static final Singleton<EventRecorder> sInstanceHolder = new Singleton<EventRecorder>() {

        @Override
        protected EventRecorder createInstance() {
            return new EventRecorder();
        }
    };

    /**
     * Built when the singleton is first created, so the app context is read at the first
     * getInstance call.
     */
    public final EventStorage eventStorage = new EventStorage(AppContextHolder.getAppContext());

    public EventRecorder() {
    }

    public static EventRecorder getInstance() {
        return sInstanceHolder.get();
    }

    /**
     * Storage work happens on the calling thread, so call this off the main thread.
     */
    @WorkerThread
    public void recordEvent(String eventName) {
        DownloadInfo info = new DownloadInfo(eventName, System.currentTimeMillis(), 1);
        eventStorage.save(info);
    }

    @WorkerThread
    public DownloadInfo findEvent(String eventName) {
        return eventStorage.query(eventName);
    }
}
