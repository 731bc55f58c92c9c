// Stand-in for the update-app library's UpdateCallback (com.vector:update-app, not served by any registry): the hooks of an update check.
package com.vector.update_app;

/**
 * Hooks that UpdateAppManager.start calls, on the main thread: check() before the request, cancel() when it
 * has ended, then parseBean(body) and showUpdate(bean, manager) when the bean says there is an update, or
 * download(message) when there is none or the request failed. Nothing is shown unless the caller shows it.
 */
public abstract class UpdateCallback {

    public void check() {
    }

    public void cancel() {
    }

    public abstract UpdateAppBean parseBean(String json);

    /**
     * Empty here; the library's default shows its update dialog through the manager.
     */
    public void showUpdate(UpdateAppBean bean, UpdateAppManager manager) {
    }

    public void download(String message) {
    }
}
