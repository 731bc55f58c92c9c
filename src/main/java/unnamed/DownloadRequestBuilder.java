/*
 * Collects the settings for one download request in public fields, which chained setters fill and
 * plain getters read back. Nothing is validated or copied: a setter stores exactly what it is
 * given, including null, and a getter returns the field as it stands. Several fields keep defaults
 * until a setter runs. Some fields have no setter and are changed only by assigning the public
 * field. A few getter and setter names differ from the field they touch, so match them by field,
 * not by name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

public class DownloadRequestBuilder {
    /**
     * Defaults to the Android package archive MIME type, and setMimeType replaces it;
     * mimeTypeOverride is a separate field, read through getMimeOverride.
     */
    public String mimeType = "application/vnd.android.package-archive";
    public boolean silentMode;
    public boolean quietMode;
    public boolean deleteOnFail;
    public boolean notificationEnabled;
    public int flag;
    /**
     * Starts as ENQUEUE_NONE rather than null, so getEnqueueType returns a value even if
     * setEnqueueType is never called.
     */
    public com.ss.android.socialbase.downloader.a.g enqueueType = com.ss.android.socialbase.downloader.a.g.ENQUEUE_NONE;
    /**
     * Defaults to 150 until setMaxProgress changes it; no range is checked.
     */
    public int maxProgress = 150;
    /**
     * Defaults are A true, B false, C true and D false, read through isEnabledA to isEnabledD; C
     * has no setter and changes only if the field is assigned.
     */
    public boolean notificationEnabledA = true;
    public boolean notificationEnabledB = false;
    public boolean notificationEnabledC = true;
    public boolean notificationEnabledD = false;
    public boolean retryEnabled;
    /**
     * Starts true, unlike retryEnabled, which starts false; setAutoRetry and setRetryEnabled set
     * the two independently.
     */
    public boolean autoRetry = true;
    public List<com.ss.android.socialbase.downloader.f.e> downloadList;
    public Activity activity;
    public Context appContext;
    public String taskKey;
    public String downloadName;
    public String downloadUrl;
    public String savePath;
    public String mimeTypeOverride;
    public String sdkMode;
    public String sdkVersion;
    public UriProvider miniDownloadOptions;
    /**
     * downloadListenerOptions, notifyOptions, dialogOptions, downloadListenerConfig, notifyConfig,
     * eventOptions, customConfig2, activity and downloadOverride have no setters, so their getters
     * return null or false unless the field is assigned directly.
     */
    public DownloadListenerConfig downloadListenerOptions;
    public JsonResponder notifyOptions;
    public DialogConfig dialogOptions;
    /**
     * Holds a RangeCalculator, returned by getRangeCalculator, not by getDownloadListenerConfig.
     */
    public RangeCalculator downloadListenerConfig;
    public NotifySettings notifyConfig;
    public DialogSettings dialogConfig;
    public EventConfig eventOptions;
    public CustomConfig customConfig;
    public CustomConfig customConfig2;
    public boolean downloadOverride;
    public boolean wifiOnly;
    public boolean preloadEnabled;
    public boolean forceInstall;
    public boolean allowMobileData;

    /**
     * Keeps only the application context of the given context, so the builder does not hold on to
     * an Activity passed here.
     */
    public DownloadRequestBuilder(@NonNull Context appContext, @NonNull String taskKey) {
        this.appContext = appContext.getApplicationContext();
        this.taskKey = taskKey;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isForceInstall() {
        return forceInstall;
    }

    public NotifySettings getNotifySettings() {
        return notifyConfig;
    }

    public DialogSettings getDialogSettings() {
        return dialogConfig;
    }

    public boolean isAllowMobileData() {
        return allowMobileData;
    }

    public boolean isDeleteOnFail() {
        return deleteOnFail;
    }

    public String getSdkMode() {
        return sdkMode;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public boolean isQuietMode() {
        return quietMode;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    public RangeCalculator getRangeCalculator() {
        return downloadListenerConfig;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public boolean isAutoRetry() {
        return autoRetry;
    }

    public com.ss.android.socialbase.downloader.a.g getEnqueueType() {
        return enqueueType;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public String getSavePath() {
        return savePath;
    }

    /**
     * Returns notifyOptions, the JsonResponder field; the notifyConfig field is returned by
     * getNotifySettings instead.
     */
    public JsonResponder getNotifyConfig() {
        return notifyOptions;
    }

    /**
     * Returns the DialogConfig in dialogOptions; the DialogSettings stored by setDialogConfig is
     * read back through getDialogSettings.
     */
    public DialogConfig getDialogConfig() {
        return dialogOptions;
    }

    public DownloadListenerConfig getDownloadListenerConfig() {
        return downloadListenerOptions;
    }

    public UriProvider getMiniDownloadConfig() {
        return miniDownloadOptions;
    }

    public EventConfig getEventConfig() {
        return eventOptions;
    }

    public boolean isDownloadOverride() {
        return downloadOverride;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getDownloadName() {
        return downloadName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<com.ss.android.socialbase.downloader.f.e> getDownloadList() {
        return downloadList;
    }

    public boolean isEnabledA() {
        return notificationEnabledA;
    }

    public boolean isEnabledB() {
        return notificationEnabledB;
    }

    public boolean isEnabledC() {
        return notificationEnabledC;
    }

    public boolean isEnabledD() {
        return notificationEnabledD;
    }

    public CustomConfig getCustomConfig() {
        return customConfig;
    }

    public CustomConfig getCustomConfig2() {
        return customConfig2;
    }

    public String getMimeOverride() {
        return mimeTypeOverride;
    }

    /**
     * Each setter below assigns one field and returns this, so calls can be chained, and a later
     * call overwrites an earlier one.
     */
    public DownloadRequestBuilder setDownloadName(String downloadName) {
        this.downloadName = downloadName;
        return this;
    }

    public DownloadRequestBuilder setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /**
     * The NonNull annotation only documents intent; a null is still stored as given.
     */
    public DownloadRequestBuilder setSavePath(@NonNull String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequestBuilder setMimeTypeOverride(String mimeTypeOverride) {
        this.mimeTypeOverride = mimeTypeOverride;
        return this;
    }

    public DownloadRequestBuilder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public DownloadRequestBuilder setDeleteOnFail(boolean deleteOnFail) {
        this.deleteOnFail = deleteOnFail;
        return this;
    }

    public DownloadRequestBuilder setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public DownloadRequestBuilder setQuietMode(boolean quietMode) {
        this.quietMode = quietMode;
        return this;
    }

    public DownloadRequestBuilder setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
        return this;
    }

    public DownloadRequestBuilder setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public DownloadRequestBuilder setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
        return this;
    }

    public DownloadRequestBuilder setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public DownloadRequestBuilder setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
        return this;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDownloadList.
     */
    public DownloadRequestBuilder setDownloadList(List<com.ss.android.socialbase.downloader.f.e> downloadList) {
        this.downloadList = downloadList;
        return this;
    }

    public DownloadRequestBuilder setEnabledB(boolean notificationEnabledB) {
        this.notificationEnabledB = notificationEnabledB;
        return this;
    }

    public DownloadRequestBuilder setEnabledD(boolean notificationEnabledD) {
        this.notificationEnabledD = notificationEnabledD;
        return this;
    }

    public DownloadRequestBuilder setForceInstall(boolean forceInstall) {
        this.forceInstall = forceInstall;
        return this;
    }

    public DownloadRequestBuilder setAllowMobileData(boolean allowMobileData) {
        this.allowMobileData = allowMobileData;
        return this;
    }

    public DownloadRequestBuilder setSdkMode(String sdkMode) {
        this.sdkMode = sdkMode;
        return this;
    }

    public DownloadRequestBuilder setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        return this;
    }

    public DownloadRequestBuilder setEnabledA(boolean notificationEnabledA) {
        this.notificationEnabledA = notificationEnabledA;
        return this;
    }

    public DownloadRequestBuilder setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public DownloadRequestBuilder setCustomConfig(CustomConfig customConfig) {
        this.customConfig = customConfig;
        return this;
    }

    /**
     * Writes dialogConfig, a DialogSettings, which getDialogSettings returns; getDialogConfig
     * reads the separate dialogOptions field.
     */
    public DownloadRequestBuilder setDialogConfig(DialogSettings dialogConfig) {
        this.dialogConfig = dialogConfig;
        return this;
    }

    public DownloadRequestBuilder setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        return this;
    }

    public DownloadRequestBuilder setEnqueueType(com.ss.android.socialbase.downloader.a.g enqueueType) {
        this.enqueueType = enqueueType;
        return this;
    }

    /**
     * Stores the UriProvider in miniDownloadOptions, which getMiniDownloadConfig reads back.
     */
    public DownloadRequestBuilder setMiniDownloadOptions(UriProvider uriProvider) {
        this.miniDownloadOptions = uriProvider;
        return this;
    }
}
