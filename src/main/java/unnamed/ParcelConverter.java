/*
 * Both directions map null to null and pass the args Bundle straight into the new object.
 */
package unnamed;

/**
 * Turns a CallRequest into the ParcelWrapper that crosses processes, and back.
 */
public class ParcelConverter {
    public static ParcelWrapper convert(CallRequest request) {
        return request == null ? null : new ParcelWrapper(request.args);
    }

    public static CallRequest convert(ParcelWrapper wrapper) {
        return wrapper == null ? null : new CallRequest(wrapper.args);
    }
}
