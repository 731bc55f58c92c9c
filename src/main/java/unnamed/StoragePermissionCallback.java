/*
 * Wraps a StatusListener for the storage-permission outcome. Success passes straight to the
 * delegate. Failure shows a toast asking the user to grant storage permission before downloading,
 * notifies the permission helper, then forwards the failure.
 */
package unnamed;

public class StoragePermissionCallback implements StatusListener {

    public final DownloadPermissionHelper permissionHelper;
    public final StatusListener delegate;

    public StoragePermissionCallback(DownloadPermissionHelper permissionHelper, StatusListener delegate) {
        this.permissionHelper = permissionHelper;
        this.delegate = delegate;
    }


    @Override
    public void onComplete() {
        delegate.onComplete();
    }

    @Override
    public void onFailure(String reasoning) {
        ToastManager.getInstance().show(ToastManager.getContext(),
                "您已禁止使用存储权限，请授权后再下载", null, 1);
        // The helper is told about the denial before the delegate receives the failure.
        permissionHelper.onPermissionDenied();
        delegate.onFailure(reasoning);
    }
}
