package unnamed;

/**
 * The owner a NetworkErrorRunnable is made for; the runnable reads nothing from it.
 */
public class NetworkErrorOwner {
}
