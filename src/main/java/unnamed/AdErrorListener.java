package unnamed;

/**
 * Told by an ad loader about its errors. Nothing calls a member of it.
 */
public interface AdErrorListener {
}
