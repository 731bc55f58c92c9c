/*
 * Base for a stream stage that emits R values while holding one upstream StreamSource of T, which
 * must be given at construction and can't change.
 */
package unnamed;

public abstract class AbstractUpstreamOperator<T, R> extends StreamSource<R> implements UpstreamSourceProvider<T> {
    public final StreamSource<T> source;

    public AbstractUpstreamOperator(StreamSource<T> source) {
        // The null check runs before the assignment, so a subclass never sees a null upstream.
        Checks.requireNonNull(source, "source is null");
        this.source = source;
    }

}
