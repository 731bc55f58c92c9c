/*
 * Task that refreshes a GoldTaskDialog with the dialog's state, target and flags. These values are
 * read when run executes, not when the task is built.
 */
package unnamed;

public class UpdateRunnable extends BaseTask {
   public final GoldTaskDialog dialog;

   public UpdateRunnable(GoldTaskDialog adDialog) {
      this.dialog = adDialog;
   }

   @Override
   public void run() {
      GoldTaskDialog adDialog = this.dialog;
      GoldTaskDialog.refresh(adDialog, GoldTaskDialog.getState(adDialog), GoldTaskDialog.getTarget(this.dialog), GoldTaskDialog.getFlags(this.dialog));
   }
}
