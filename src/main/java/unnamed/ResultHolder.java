/*
 * The volatile field makes a value set on one thread visible to a later get on another.
 */
package unnamed;

/**
 * Holds one value handed between the steps of a background task.
 */
public class ResultHolder<T> {
    private volatile T value;

    public void set(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
