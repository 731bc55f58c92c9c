package unnamed;

public class ProxyCallback implements SubmitListener {
    public final SquareLotteryFragment owner;

    public ProxyCallback(SquareLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSubmit(String type, String value, String msg) {
        if (SquareLotteryFragment.getPresenter(this.owner) != null) {
            SquareLotteryFragment.getPresenter(this.owner).onEvent(type, value, msg);
        }
    }
}
