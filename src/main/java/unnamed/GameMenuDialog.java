/*
 * Holds only the Callback contract; each menu action maps to one of its four methods.
 */
package unnamed;

/**
 * The H5 game page's menu; its callback answers the menu's items.
 */
public class GameMenuDialog {
    public interface Callback {
        void onRefresh();

        void onLoginRequired();

        void onBack();

        void onGameEnd();
    }
}
