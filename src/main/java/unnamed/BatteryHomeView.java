package unnamed;

/**
 * Marks BatteryChangeView as the charging page view; it declares no methods.
 */
public interface BatteryHomeView {
}
