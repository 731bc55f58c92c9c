// Stand-in for ImmersionBar's navigation-bar listener (the served ImmersionBar is AndroidX only), under the name the app's code gives it.
package unnamed;

/** Told when the navigation bar switches between the standard bar and the minimised (gesture) one. */
public interface NavBarListener {
    void onNavBarChanged(boolean standard);
}
