/*
 * Inherits all logging and only supplies the presenter's tag through SignInAdPresenter.getTag.
 */
package unnamed;

/**
 * Logs the video events of the sign-in dialog's express ad.
 */
public class VideoAdListener2 extends LoggingExpressMediaListener {
    public final SignInAdPresenter owner;

    public VideoAdListener2(SignInAdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public String tag() {
        return SignInAdPresenter.getTag(owner);
    }
}
