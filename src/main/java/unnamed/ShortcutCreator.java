/*
 * Acts once a shortcut's existence is known. An existing shortcut is updated when the spec's
 * isEnabled returns true; otherwise it goes through createShortcut, like a missing one. Each
 * outcome goes back to the same ListenerRegistry through onUpdateResult or onCreateResult.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.util.Log;

public class ShortcutCreator implements ShortcutCallback {
    public final ListenerRegistry helper;
    public final ShortcutInfoCompat shortcutInfo;
    public final Context context;
    public final ShortcutSpec settings;

    public ShortcutCreator(ListenerRegistry helper, ShortcutInfoCompat shortcutInfo, Context context, ShortcutSpec settings) {
        this.helper = helper;
        this.shortcutInfo = shortcutInfo;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void onExist() {
        Log.i("ShortcutV2", "Shortcut exist");
        if (this.settings.isEnabled()) {
            Log.i("ShortcutV2", "User set update if exist");
            this.helper.onUpdateResult(ListenerRegistry.updateShortcut(this.helper, this.shortcutInfo, this.context));
            return;
        }
        // With updating off, an existing shortcut takes the same create path as a missing one.
        this.helper.onCreateResult(ListenerRegistry.createShortcut(this.helper, this.shortcutInfo, this.context));
    }

    @Override
    public void onNotExist() {
        Log.i("ShortcutV2", "Shortcut not exist");
        this.helper.onCreateResult(ListenerRegistry.createShortcut(this.helper, this.shortcutInfo, this.context));
    }
}
