/*
 * Holds a download's URL, size and version code as a plain bean with public fields, getters and
 * setters; the no-argument constructor leaves them null and zero.
 */
package unnamed;

public class DownloadInfo {
    public String url;
    public long fileSize;
    public int versionCode;

    public DownloadInfo() {
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public long getFileSize() {
        return fileSize;
    }

    public DownloadInfo(String url, long fileSize, int versionCode) {

        this.url = url;

        this.fileSize = fileSize;

        this.versionCode = versionCode;

    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
