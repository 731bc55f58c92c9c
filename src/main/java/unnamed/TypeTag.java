package unnamed;

/**
 * Carries only its type parameter T and declares no methods.
 */
public interface TypeTag<T> {
    // Empty marker.
}
