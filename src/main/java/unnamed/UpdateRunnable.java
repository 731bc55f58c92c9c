package unnamed;

/**
 * Task that refreshes the dialog with the state, target and flags read from it at run time.
 */
public class UpdateRunnable extends BaseTask {
   public final AdDialog dialog;

   public UpdateRunnable(AdDialog adDialog) {
      this.dialog = adDialog;
   }

   @Override
   public void run() {
      AdDialog adDialog = this.dialog;
      AdDialog.refresh(adDialog, AdDialog.getState(adDialog), AdDialog.getTarget(this.dialog), AdDialog.getFlags(this.dialog));
   }
}
