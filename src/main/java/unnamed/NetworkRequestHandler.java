package unnamed;

/**
 * The owner a NetworkErrorRunnable2 is made for; the runnable reads nothing from it.
 */
public class NetworkRequestHandler {
}
