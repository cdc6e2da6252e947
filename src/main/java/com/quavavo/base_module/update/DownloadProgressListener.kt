package com.quavavo.base_module.update

import android.net.Uri

interface DownloadProgressListener {
    /**
     * 下载进度变化回调
     * @param progress 下载进度(0-100)
     */
    fun onDownloadProgressChanged(progress: Int)

    /**
     * 下载完成回调
     * @param apkUri APK下载完成后的URI
     */
    fun onDownloadCompleted(apkUri: Uri)

    /**
     * 下载失败回调
     * @param errorMessage 错误信息
     */
    fun onDownloadFailed(errorMessage: String)
}
