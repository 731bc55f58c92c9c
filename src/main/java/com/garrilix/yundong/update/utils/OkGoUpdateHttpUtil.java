package com.garrilix.yundong.update.utils;

import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.util.Map;

import unnamed.AppDownloadCallback;
import unnamed.AppUpdateHttpCallback;
import com.lzy.okgo.OkGo;
import unnamed.UpdateRequestCallback;

/**
 * 更新的网络
 */
public class OkGoUpdateHttpUtil implements HttpManager {
    /**
     * 异步GET
     *
     * @param url      地址
     * @param params   请求参数
     * @param callBack 请求回调
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callBack) {
       // GET replies go through UpdateRequestCallback, while POST uses AppUpdateHttpCallback.
       OkGo.get(url).params(params).execute(new UpdateRequestCallback(this,callBack));
    }

    /**
     * 异步POST
     *
     * @param url      地址
     * @param params   请求参数
     * @param callBack 请求回调
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callBack) {
       OkGo.post(url).params(params).execute(new AppUpdateHttpCallback(this, callBack));
    }
    /**
     * 下载
     * @param url               下载地址
     * @param path              下载保存文件夹路径
     * @param fileName          下载保存文件名称
     * @param callback          下载进度回调
     */
    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull HttpManager.FileCallback callback) {
        // A plain GET with no params. Folder and file name reach only AppDownloadCallback.
        OkGo.get(url).execute(new AppDownloadCallback(this,path,fileName,callback));
    }
}
