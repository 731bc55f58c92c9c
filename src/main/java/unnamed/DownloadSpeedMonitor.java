/*
 * Turns download progress readings into a network speed level and tells the listeners in its list
 * when the committed level changes. onProgress converts each reading to kilobits per second and
 * feeds it to the sampler. levelFromSpeed maps the sampler's value to a level. A differing level
 * is tracked for several samples and committed only when shouldChangeLevel also sees a clear
 * margin. Then notifyListeners runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class DownloadSpeedMonitor {
    public AtomicReference<com.ss.android.socialbase.downloader.h.h> pendingLevel;
    public final MovingAverage speedSampler = new MovingAverage(0.05);
    public volatile boolean isTracking = false;
    /**
     * Counts samples while a candidate level is tracked. It is not zeroed when tracking starts: it
     * begins at 0 on first use and at 1 after any commit or reset, so the first commit needs one
     * more matching sample than later ones.
     */
    public int stableCount;
    public final AtomicReference<com.ss.android.socialbase.downloader.h.h> currentLevel = new AtomicReference<>(com.ss.android.socialbase.downloader.h.h.UNKNOWN);
    public final ArrayList<SpeedLevelListener> listeners = new ArrayList<>();
    public DownloadSpeedMonitor() {
    }
    private static class InstanceHolder {
        public static final DownloadSpeedMonitor INSTANCE = new DownloadSpeedMonitor();
    }

    public static DownloadSpeedMonitor getInstance() {
        return DownloadSpeedMonitor.InstanceHolder.INSTANCE;
    }

    public synchronized com.ss.android.socialbase.downloader.h.h getNetworkLevel() {
        if (speedSampler == null) {
            return com.ss.android.socialbase.downloader.h.h.UNKNOWN;
        }

        try {
            return this.levelFromSpeed(this.speedSampler.getAverage());
        } catch (Throwable e) {
            e.printStackTrace();
            return com.ss.android.socialbase.downloader.h.h.UNKNOWN;
        }
    }

    /**
     * Bands in kilobits per second are: below 0 UNKNOWN, under 150 POOR, under 550 MODERATE, under
     * 2000 GOOD, otherwise EXCELLENT; for example, 600 gives GOOD.
     */
    public final com.ss.android.socialbase.downloader.h.h levelFromSpeed(double speedKbps) {

        if (speedKbps < 0.0) {
            return com.ss.android.socialbase.downloader.h.h.UNKNOWN;
        }
        if (speedKbps < 150.0) {
            return com.ss.android.socialbase.downloader.h.h.POOR;
        }
        if (speedKbps < 550.0) {
            return com.ss.android.socialbase.downloader.h.h.MODERATE;
        }
        return speedKbps < 2000.0 ? com.ss.android.socialbase.downloader.h.h.GOOD : com.ss.android.socialbase.downloader.h.h.EXCELLENT;
    }

    // True when the averaged speed has left the current level's range by a clear margin
    public final boolean shouldChangeLevel() {
        if (speedSampler == null) {
            return false;
        }

        try {
            com.ss.android.socialbase.downloader.h.h targetLevel = this.currentLevel.get();
            double upperBound;
            double lowerBound;
            // Uses the committed level's band; UNKNOWN or any other level returns true at once, so
            // the first detected level needs no margin.
            switch (targetLevel) {
                case POOR:
                    upperBound = 150.0;
                    lowerBound = 0.0;
                    break;
                case MODERATE:
                    upperBound = 550.0;
                    lowerBound = 150.0;
                    break;
                case GOOD:
                    upperBound = 2000.0;
                    lowerBound = 550.0;
                    break;
                case EXCELLENT:
                    upperBound = Float.MAX_VALUE;
                    lowerBound = 2000.0;
                    break;

                default:
                    return true;
            }

            double currentSpeed = this.speedSampler.getAverage();
            // Leaving upward needs more than 1.25 times the upper bound, and leaving downward
            // needs less than 0.8 times the lower bound. For GOOD (550 to 2000), 2600 or 400
            // returns true, while 2300 or 500 returns false. POOR can only be left upward.
            double threshold = lowerBound * 0.8;
            if (currentSpeed > upperBound) {
                if (currentSpeed > upperBound * 1.25) {
                    return true;
                }
            } else if (currentSpeed < threshold) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void notifyListeners() {
        try {
            int size = this.listeners.size();

            for (int i = 0; i < size; ++i) {
                this.listeners.get(i).onLevelChanged(this.currentLevel.get());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public synchronized void onProgress(long bytesRead, long elapsedMs) {
        // Bytes per millisecond times 8 gives kilobits per second: 50000 bytes in 400 ms gives
        // 1000. Readings under 3 are dropped, and so are readings with zero elapsed time.
        double rawSpeedKbps = (bytesRead * 1.0 / elapsedMs) * 8.0;
        if (elapsedMs == 0L || rawSpeedKbps < 3.0) {
            return;
        }

        try {
            this.speedSampler.addSample(rawSpeedKbps);
            com.ss.android.socialbase.downloader.h.h currentDetected = this.getNetworkLevel();
            if (this.isTracking) {
                ++this.stableCount;
                // A sample at another level ends tracking without committing; the next call starts
                // tracking again if the level still differs from the committed one.
                if (currentDetected != this.pendingLevel.get()) {
                    this.isTracking = false;
                    this.stableCount = 1;
                }
                if ((double) this.stableCount >= 5.0 && this.shouldChangeLevel()) {
                    this.isTracking = false;
                    this.stableCount = 1;
                    this.currentLevel.set(this.pendingLevel.get());
                    this.notifyListeners();
                }
                return;
            }

            if (this.currentLevel.get() != currentDetected) {
                this.isTracking = true;
                this.pendingLevel = new AtomicReference<>(currentDetected);
            }
        } catch (Throwable e) {
            return;
        }
    }

    public interface SpeedLevelListener {
        void onLevelChanged(com.ss.android.socialbase.downloader.h.h level);
    }
}
