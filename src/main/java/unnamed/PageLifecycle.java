/*
 * Page callbacks for start, resume, pause, destroy and reload, plus a readiness query.
 */
package unnamed;

public interface PageLifecycle {

    void onStart();

    boolean isReady();

    void onResume2();



    void onPause2();

    void onDestroy2();



    void onReload();


}
