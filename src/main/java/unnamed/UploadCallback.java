/*
 * Implemented per upload; onFailure receives the bytes so the caller can keep them.
 */
package unnamed;

/**
 * Told how an upload of the report SDK ended; a failure hands back the data that was not sent.
 */
public interface UploadCallback {
    void onFailure(byte[] data);

    void onComplete();
}
