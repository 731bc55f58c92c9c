// Stand-in for the ImmersionBar keyboard type that ImmersionBarParams holds (the served ImmersionBar is AndroidX only), under the name the app's code gives it; nothing calls a member of it.
package unnamed;

public class KeyboardParams {
}
