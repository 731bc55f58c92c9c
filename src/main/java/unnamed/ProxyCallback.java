/*
 * Submit listener that forwards type, value and message to the fragment's lottery presenter, doing
 * nothing while that presenter is null.
 */
package unnamed;

public class ProxyCallback implements SubmitListener {
    public final SquareLotteryFragment owner;

    public ProxyCallback(SquareLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSubmit(String type, String value, String msg) {
        if (SquareLotteryFragment.getLotteryPresenter(this.owner) != null) {
            SquareLotteryFragment.getLotteryPresenter(this.owner).onEvent(type, value, msg);
        }
    }
}
