package unnamed;

/**
 * <p>A storage is a key-value data persistence.</p>
 */
public interface Storage {

    /**
     * Save any value of any type to a persistent layer.
     *
     * @param key   entry's key
     * @param value an serializable object
     * @param <T>   the object's type
     * @return true if the operation succeeded. False otherwise
     */
    <T> boolean put(String key, T value);

    /**
     * Get the value associated with a key. If the entry is not found,
     * the default value is returned.
     *
     * @param key          entry's key
     * @param defaultValue the value to return if no matching value is found in the storage
     * @param <T>          the object's type
     * @return value associated with the key if not null, defaultValue otherwise
     */
    <T> T getOrDefault(String key, T defaultValue);

    /**
     * Get the value associated with a key. If the entry is not found,
     * return null.
     *
     * @param key entry's key
     * @param <T> the object's type
     * @return value associated with the key if not null, null otherwise
     */
    <T> T get(String key);


    /**
     * Methods of this implementation always throw an {@link IllegalStateException}
     * explaining that building is required.
     */
    class NoOpStorage implements Storage {

        /**
         * Every method throws IllegalStateException, so reaching any of them means build() has not
         * finished.
         */
        @Override
        public <T> boolean put(String key, T value) {
            throwNotBuilt();
            // Never reached, because throwNotBuilt always throws.
            return false;
        }

        @Override
        public <T> T getOrDefault(String key, T defaultValue) {
            throwNotBuilt();
            return null;
        }

        @Override
        public <T> T get(String key) {
            throwNotBuilt();
            return null;
        }

        /**
         * Declared void rather than returning the exception, so each caller still needs its own
         * return after the call.
         */
        public final void throwNotBuilt() {
            throw new IllegalStateException("Hawk is not built. "
                    + "Please call build() and wait the initialisation finishes.");
        }

    }

}
