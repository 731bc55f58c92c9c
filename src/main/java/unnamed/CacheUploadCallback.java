/*
 * Settles a cached upload file once its upload ends. On failure the file is renamed through
 * InfocFileUtils rather than removed; on success it is deleted.
 */
package unnamed;

import java.io.File;

/**
 * 上报缓存加密数据的回调：失败时处理缓存文件，成功时删除缓存文件
 */
public final class CacheUploadCallback implements UploadCallback {

    public final FileCache uploader;
    public final File file;

    public CacheUploadCallback(FileCache uploader, File file) {
        this.uploader = uploader;
        this.file = file;
    }

    @Override
    public final void onFailure(byte[] bArr) {
        // The failure payload bArr is ignored; only the file is handled.
        InfocFileUtils.renameFile(this.file);
        LogUtils.log("上报缓存加密数据：" + this.file.getName() + "失败");
    }

    @Override
    public final void onComplete() {
        // delete() returns false when the file could not be removed; that result is only logged.
        final boolean delete = this.file.delete();
        LogUtils.log("上报缓存加密数据：" + this.file.getName() + "成功，删除：" + delete);
    }
}
