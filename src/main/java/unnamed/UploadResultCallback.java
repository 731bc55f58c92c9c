/*
 * Same shape as UploadCallback, with onSuccess in place of onComplete.
 */
package unnamed;

/**
 * Told how an upload of encrypted report data ended; a failure hands back the data.
 */
public interface UploadResultCallback {
    void onFailure(byte[] data);

    void onSuccess();
}
