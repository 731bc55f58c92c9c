package unnamed;

/**
 * Marks the parts of the net-speed float window; it declares no methods.
 */
public interface NetSpeedWindowCallback {
}
