/*
 * Subclass of the update library's UpdateCallback that declares check, download, parse, show and
 * cancel entry points for the app update flow.
 */
package unnamed;

import com.vector.update_app.UpdateAppBean;

public class UpdateHelper extends com.vector.update_app.UpdateCallback {

    public UpdateHelper() {}

    public void check() {
        throw null;
    }

    public void download(String url) {
        throw null;
    }

    public UpdateAppBean parseBean(String json) {
        throw null;
    }

    public void showUpdate(UpdateAppBean bean, com.vector.update_app.UpdateAppManager callback) {
        throw null;
    }

    public void cancel() {
        throw null;
    }
}
