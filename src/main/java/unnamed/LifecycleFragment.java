/*
 * A headless fragment that inject adds to an activity, so that its own lifecycle callbacks mirror
 * the activity's. Each create, start and resume step first calls the optional LifecycleCallbacks
 * listener. Every step then feeds the matching Lifecycle.Event to the activity's registry. Pause,
 * stop and destroy reach only the registry.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.RestrictTo;

/**
 * {@link Fragment} which dispatches it's lifecycle to given {@link LifecycleCallbacks}
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LifecycleFragment extends Fragment {
    /**
     * Set from outside. It is cleared in onDestroy before ON_DESTROY is dispatched, so the
     * fragment keeps no reference after destruction.
     */
    public LifecycleCallbacks listener;

    public final void dispatchCreate(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onCreate();
        }
    }

    public final void dispatchStart(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onStart();
        }
    }

    public final void dispatchResume(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onResume();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ON_CREATE is sent from onActivityCreated, so it follows the activity's own onCreate.
        dispatchCreate(listener);
        dispatchEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchStart(listener);
        dispatchEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchResume(listener);
        dispatchEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
        dispatchEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * A RegistryOwner activity takes priority and returns early. Otherwise a LifecycleHolder is
     * served only when its lifecycle is a LifecycleEventRegistry, and any other activity receives
     * no event.
     */
    public final void dispatchEvent(Lifecycle.Event event) {
        Activity activity = getActivity();
        if (activity instanceof RegistryOwner) {
            ((RegistryOwner) activity).getLifecycle().handleLifecycleEvent(event);
            return;
        }

        if (activity instanceof LifecycleHolder) {
            Lifecycle lifecycle = ((LifecycleHolder) activity).getLifecycle();
            if (lifecycle instanceof LifecycleEventRegistry) {
                ((LifecycleEventRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    /**
     * <p>Injects LifecycleFragment in a passed Activity.</p>
     *
     * @param activity
     */
    public static void inject(Activity activity) {
        // The tag lookup makes repeated calls no-ops. executePendingTransactions runs the commit
        // at once, so the fragment is attached before inject returns.
        android.app.FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction().add(new LifecycleFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            manager.executePendingTransactions();
        }
    }

    interface LifecycleCallbacks {
        void onCreate();

        void onStart();

        void onResume();
    }
}
