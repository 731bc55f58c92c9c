package unnamed;

/**
 * Marks SplashAdPresenter as the splash screen's presenter; it declares no methods.
 */
public interface SplashAdContract {
}
