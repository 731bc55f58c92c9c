// Stand-in for the rxpermissions2 library (com.github.tbruyelle:rxpermissions, not served by any registry): runtime permissions as an rxjava2 Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * request(permissions) emits true when every permission is granted. Those not yet granted are asked for
 * through a headless fragment added to the activity, which hears the activity's permission result.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return fragment().request(missing.toArray(new String[0]));
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Asks the activity for permissions and emits whether all of them were granted. */
    public static class PermissionsFragment extends Fragment {

        private PublishSubject<Boolean> result;

        public PermissionsFragment() {
        }

        Observable<Boolean> request(String[] permissions) {
            // While a request is pending, a further request gets the pending answer, and its own
            // permissions are never asked for; the library keeps one subject per permission
            // instead.
            if (result == null) {
                result = PublishSubject.create();
                requestPermissions(permissions, REQUEST_CODE);
            }
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> done = result;
            result = null;
            done.onNext(granted);
            done.onComplete();
        }
    }
}
