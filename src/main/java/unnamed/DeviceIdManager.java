/*
 * Static holder for the device-id source and the ready callback. Both fields are volatile, so a
 * value assigned on one thread is seen by readers on other threads.
 */
package unnamed;

/**
 * Where the crash SDK finds the host's device id, and whom it tells once that id is known.
 */
public class DeviceIdManager {
    /** Gives the device id the host got from its own registration ("0" or empty while there is none). */
    public interface DeviceInfo {
        String getDeviceId();
    }

    /** Told once a real device id is known. */
    public interface DeviceIdCallback {
        void onDeviceIdReady(String did);
    }

    private static volatile DeviceInfo deviceInfo;
    private static volatile DeviceIdCallback deviceIdCallback;

    /**
     * Returns null while no source is assigned; callers must check.
     */
    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static DeviceIdCallback getDeviceIdCallback() {
        return deviceIdCallback;
    }
}
