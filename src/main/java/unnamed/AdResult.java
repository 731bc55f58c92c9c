package unnamed;

/**
 * The result of one ad request, handed to the ad that serves it. Nothing reads a member of it.
 */
public class AdResult {
}
