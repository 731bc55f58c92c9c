package unnamed;

/**
 * Told by an ad loader about its loads. Nothing calls a member of it.
 */
public interface AdLoadListener {
}
