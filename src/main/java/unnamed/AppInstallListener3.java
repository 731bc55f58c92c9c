package unnamed;

public class AppInstallListener3 implements DialogDismissListener {
    public final LuckyFlopFragment owner;

    public AppInstallListener3(LuckyFlopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if ("appInstall".equals(LuckyFlopFragment.getTaskType(owner))) {
            if (LuckyFlopFragment.getTaskHandler(owner) != null) {
                LuckyFlopFragment.getTaskHandler(owner).reset();
            }
        }
    }
}
