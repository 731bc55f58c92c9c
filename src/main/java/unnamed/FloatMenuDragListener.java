/*
 * Positions the float menu at a screen edge. a() sets the x of the object returned by
 * FloatMenuView.b to the screen width minus the width of the view from FloatMenuView.a, and j()
 * sets it to 0; both copy that view's current Y. For example, a 1080-pixel screen and a 120-pixel
 * view give x = 960.
 */
package unnamed;

import com.cmcm.cmgame.view.FloatMenuView;

class FloatMenuDragListener implements FloatMenuView.a {

  private final FloatMenuController owner;

  FloatMenuDragListener(FloatMenuController outer) {
    this.owner = outer;
  }

  // 吸附到屏幕右侧
  @Override
  public void a() {
    FloatMenuView.b(owner.menuView).x = DeviceUtils.getScreenWidth(owner.menuView.getContext())
        - FloatMenuView.a(owner.menuView).getWidth();
    FloatMenuView.b(owner.menuView).y = (int) FloatMenuView.a(owner.menuView).getY();
  }

  // 吸附到屏幕左侧
  @Override
  public void j() {
    FloatMenuView.b(owner.menuView).x = 0;
    FloatMenuView.b(owner.menuView).y = (int) FloatMenuView.a(owner.menuView).getY();
  }
}
