/*
 * Logs every config load; only for loads from the server does it also store the current time under
 * CloudConfigHelper's key.
 */
package unnamed;

/**
 * Hears a cloud config load: a load from the server stamps the time under the device's config-time
 * key, so the next check counts from it.
 */
public final class CloudConfigListener implements EventFilter {
    @Override
    public boolean accept(int groupCount, boolean fromRemote) {
        LogUtils.logInfo("CloudConfig", "config loaded " + groupCount + " isFromRemote " + fromRemote);
        if (fromRemote) {
            SwitchStore.putLong(CloudConfigHelper.getConfigTimeKey(), System.currentTimeMillis());
        }
        // Returns false for every load, whatever its source.
        return false;
    }
}
