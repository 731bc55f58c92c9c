/*
 * A singleton that keeps ReportCallback listeners and drives launcher shortcut requests.
 * requestShortcut builds a ShortcutInfoCompat from the spec, checks whether that id is already
 * pinned and hands the branch to a ShortcutCreator. The static createShortcut and updateShortcut
 * record the id in lastShortcutId before asking the system. onCreateResult and onUpdateResult
 * later pass that id to every listener, so results carry whichever id was recorded last.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The launcher-shortcut helper: pins or updates a shortcut and tells every registered listener
 * how the try ended (onResult: success, "create" or "update", the shortcut id).
 */
public class ListenerRegistry {
    private static final ListenerRegistry instance = new ListenerRegistry();

    /**
     * Copy-on-write lets the result loops iterate safely while another thread registers a
     * listener.
     */
    private final List<ReportCallback> listeners = new CopyOnWriteArrayList<>();
    private String lastShortcutId = "";

    public static ListenerRegistry getInstance() {
        return instance;
    }

    /** A listener registered twice is told once. */
    public void register(ReportCallback listener) {
        // A null listener is ignored; duplicates are found with equals.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Asks the launcher for the shortcut: an existing one is updated when the spec is enabled,
     * else (and when it is missing) a pin is requested.
     */
    public void requestShortcut(Context context, ShortcutSpec spec) {
        ShortcutInfoCompat info = spec.toShortcutInfoCompat();
        ShortcutCallback callback = new ShortcutCreator(this, info, context, spec);
        // Pinned state picks the callback: onExist for a pinned id, onNotExist otherwise, which
        // includes every device below API 25.
        if (isPinned(context, info.getId())) {
            callback.onExist();
        } else {
            callback.onNotExist();
        }
    }

    public static boolean isPinned(Context context, String id) {
        // The platform ShortcutManager exists only from API 25, so older devices always count as
        // not pinned.
        if (Build.VERSION.SDK_INT < 25) {
            return false;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return false;
        }
        for (ShortcutInfo pinned : manager.getPinnedShortcuts()) {
            if (pinned.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public static boolean createShortcut(ListenerRegistry registry, ShortcutInfoCompat info, Context context) {
        // The id is stored before the request so a later onCreateResult can report it; the boolean
        // returned is that of requestPinShortcut, called with no result callback.
        registry.lastShortcutId = info.getId();
        return ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }

    /** Updating needs the platform shortcut manager (API 25); older launchers can't. */
    public static boolean updateShortcut(ListenerRegistry registry, ShortcutInfoCompat info, Context context) {
        registry.lastShortcutId = info.getId();
        if (Build.VERSION.SDK_INT < 25) {
            return false;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        // A missing manager gives false; otherwise the result is that of updating the single
        // shortcut converted to the platform type.
        return manager != null && manager.updateShortcuts(Collections.singletonList(info.toShortcutInfo()));
    }

    public void onCreateResult(boolean success) {
        // Every listener gets the same outcome, the literal "create", the last recorded id and an
        // empty fourth argument.
        for (ReportCallback listener : listeners) {
            listener.onResult(success, "create", lastShortcutId, "");
        }
    }

    public void onUpdateResult(boolean success) {
        for (ReportCallback listener : listeners) {
            listener.onResult(success, "update", lastShortcutId, "");
        }
    }
}
