package unnamed;

public class DelegatingCallback2 implements DialogDismissListener {
  public final AdDialog owner;

  public DelegatingCallback2(AdDialog owner) {
    this.owner = owner;
  }

  /**
   * Forwards completion to the dialog's listener and does nothing when none is set.
   */
  @Override
  public void onDismiss() {
    if (AdDialog.getListener(owner) != null) {
      AdDialog.getListener(owner).onComplete();
    }
  }
}
