/*
 * Runnable that uploads a byte array to the /c/v2/ path under the FileCache base URL and reports
 * the outcome through the given callback.
 */
package unnamed;

public final class UploadTask implements Runnable {

    public final FileCache uploader;
    public final byte[] data;
    public final UploadCallback callback;

    public UploadTask(FileCache uploader, byte[] imageData, UploadCallback callback) {
        this.uploader = uploader;
        this.data = imageData;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The base URL is read when the task runs, not when it is built, so the value current at
        // run time is used.
        String url = FileCache.getBaseUrl(uploader);
        String destination = url + "/c/v2/";
        FileCache.upload(destination, data, callback);
    }
}
