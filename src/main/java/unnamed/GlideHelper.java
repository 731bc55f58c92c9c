package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Entry to Glide's CustomRequestManager, as Glide's generated GlideApp would give it: one manager
 * bound to the application, whose lifecycle is always started.
 */
public class GlideHelper {
    private static CustomRequestManager manager;

    public static synchronized CustomRequestManager with(Context context) {
        if (manager == null) {
            Context appContext = context.getApplicationContext();
            manager = new CustomRequestManager(Glide.get(appContext), new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(LifecycleListener listener) {
                }
            }, new RequestManagerTreeNode() {
                @Override
                public Set<RequestManager> getDescendants() {
                    return Collections.emptySet();
                }
            }, appContext);
        }
        return manager;
    }
}
