/*
 * Holds one global KeyValueStore, a NoOpKeyValueStore until setProvider replaces it; getProvider
 * returns whichever store is current.
 */
package unnamed;

public class ServiceLocator {
    public static KeyValueStore provider = new NoOpKeyValueStore();

    public static void setProvider(KeyValueStore keyValueStore) {
        provider = keyValueStore;
    }

    public static KeyValueStore getProvider() {
        return provider;
    }
}
