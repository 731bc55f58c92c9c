/*
 * Generic interface with type parameter R and no methods.
 */
package unnamed;

public interface ResultCallback3<R> {
}
