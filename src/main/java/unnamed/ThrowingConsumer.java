/*
 * Re-declares RxJava's Consumer.accept, which may throw any Exception, for T.
 */
package unnamed;

public interface ThrowingConsumer<T> extends io.reactivex.functions.Consumer<T> {
    void accept(T t) throws Exception;
}
