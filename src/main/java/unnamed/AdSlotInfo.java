package unnamed;

/**
 * The slot an ad loader loads for. Nothing reads a member of it.
 */
public class AdSlotInfo {
}
