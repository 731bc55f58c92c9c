/*
 * Dismiss listener for a GuessSizeFragment. On dismissal it submits install data when the
 * fragment's task type is "appInstall", then posts an InstallDismissTask 300 ms later.
 */
package unnamed;

public class InstallTaskListener implements DialogDismissListener {
    public final GuessSizeFragment ref;

    public InstallTaskListener(GuessSizeFragment fragment) {
        this.ref = fragment;
    }

    @Override
    public void onDismiss() {
        if ("appInstall".equals(GuessSizeFragment.getTaskType(ref))) {
            if (GuessSizeFragment.getInstallHelper(ref) != null) {
                GuessSizeFragment.getInstallHelper(ref).submitData();
            }
        }
        ThreadUtil.postDelayed(new InstallDismissTask(this), 300L);
    }

}
