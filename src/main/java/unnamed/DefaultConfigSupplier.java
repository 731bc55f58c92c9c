/*
 * Singleton hook whose create builds a new EventRecorder on each call.
 */
package unnamed;

public final class DefaultConfigSupplier extends Singleton {
    public DefaultConfigSupplier() {
    }

    @Override
    public Object create() {
        return createConfig();
    }

    public EventRecorder createConfig() {
        return new EventRecorder();
    }
}
