/*
 * get locks on this object, so concurrent first calls build only one instance; a subclass
 * overrides createInstance or create, and a null result is built again on the next get.
 */
package unnamed;

/**
 * A lazily built single instance: get() builds it once through createInstance (or create).
 */
public abstract class Singleton<T> {
    public T instance;

    protected T createInstance() {
        return create();
    }

    public T create() {
        return null;
    }

    public final T get() {
        synchronized (this) {
            if (instance == null) {
                instance = createInstance();
            }
            return instance;
        }
    }
}
