/*
 * Abstract type that is both an RxSourceBase and an RxObserver of the same element type.
 */
package unnamed;

public abstract class AbstractObserverSource<T> extends RxSourceBase<T> implements RxObserver<T> {
}
