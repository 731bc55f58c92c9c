/*
 * Upload result callback for one encrypted report, named by encryptTag. On failure it saves the
 * plain bytes through InfocFileUtils under the "encrypt" category, and it logs either outcome
 * together with the tag.
 */
package unnamed;

public final class EncryptUploadCallback implements UploadResultCallback {

  public final ReportManager reporter;
  public final String encryptTag;

  public EncryptUploadCallback(ReportManager reporter, String encryptTag) {
    this.reporter = reporter;
    this.encryptTag = encryptTag;
  }

  @Override
  public final void onFailure(byte[] plainData) {
    InfocFileUtils
        .saveData(ReportManager.getContext(reporter), "encrypt", encryptTag,
            plainData);
    LogUtils.log("上报加密数据失败：" + encryptTag);
  }

  @Override
  public final void onSuccess() {
    LogUtils.log("上报加密数据成功：" + encryptTag);
  }
}
