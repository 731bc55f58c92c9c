package unnamed;

/**
 * Marks GuessIdiomView as the guess-the-idiom page view; it declares no methods.
 */
public interface GuessIdiomViewContract {
}
