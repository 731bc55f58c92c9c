/*
 * On dialog dismissal, calls onComplete on the GoldTaskDialog's listener when one is set.
 */
package unnamed;

public class DelegatingCallback2 implements DialogDismissListener {
  public final GoldTaskDialog owner;

  public DelegatingCallback2(GoldTaskDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onDismiss() {
    if (GoldTaskDialog.getListener(owner) != null) {
      GoldTaskDialog.getListener(owner).onComplete();
    }
  }
}
