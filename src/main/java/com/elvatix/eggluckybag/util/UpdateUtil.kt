/*
 * Downloads an APK through the system DownloadManager and hands it to the package installer when
 * it finishes. downloadNewApk deletes the old file, enqueues the request, stores the returned id
 * on the IO dispatcher and then registers a receiver on the main thread. The receiver handles
 * download-complete broadcasts for that id: it queries the manager for the status and reports
 * success, failure or progress to downloadProgressListener, which must be assigned before any
 * broadcast arrives. The receiver unregisters itself after success or failure.
 */
package com.elvatix.eggluckybag.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment

import com.quavavo.base_module.update.DownloadProgressListener

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateUtil(private val context: Context) {
    var downloadManager: DownloadManager

    // 注册一个广播接收器
    private lateinit var downloadReceiver: BroadcastReceiver

    // 下载id
    private var downloadId: Long = -1

    lateinit var downloadProgressListener: DownloadProgressListener // 监听到进度数据
    init {
        // 获取 DownloadManager 服务
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * 下载新应用
     * @param apkUrl 下载地址
     */
    fun downloadNewApk(apkUrl: String) {
        // 下载文件的存储路径
        val localFilePath = getLocalApkFilePath()
        // getLocalApkFilePath builds the same app-specific Downloads path and file name that
        // setDestinationInExternalFilesDir uses below, so the file checked and deleted here is the
        // one the new download writes.
        val localFile = File(localFilePath)
        val isFileExists = localFile.exists()
        // 创建下载请求
        val request = DownloadManager.Request(Uri.parse(apkUrl))
        if (isFileExists) {
            // 如果文件已存在，则先删除旧文件：新的下载请求总是从头下载，不能续传
            localFile.delete()
        }
        request.apply {
            setTitle("Your App Name") // 设置通知栏标题
            setDescription("Downloading Your App...") // 设置通知栏描述
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) // 下载中及完成后通知栏可见
            setDestinationInExternalFilesDir(
                context,
                Environment.DIRECTORY_DOWNLOADS,
                "your-app.apk"
            ) // 指定下载目录
        }

        // 将下载请求提交给 DownloadManager
        val id = downloadManager.enqueue(request)

        //提交一个协程
        MainScope().launch(Dispatchers.IO) {
            saveDownloadInfo(id, localFilePath)
            withContext(Dispatchers.Main) {
                // 注册广播接收器
                registerDownLoadListener()
            }
        }


    }

    /**
     * 安装 apk
     *
     * @param apkUri 新 apk 文件的 uri
     */
    private fun installNewApk(apkUri: Uri) {
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the installer, and the
            // read-grant flag lets the installer open the content URI from the download manager.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(apkUri, "application/vnd.android.package-archive")
        }
        context.startActivity(installIntent)
    }

    /**
     * 注册广播接收器, 用于接收下载完成的通知
     */
    internal fun registerDownLoadListener() {
        // 注册广播接收器
        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Download-complete broadcasts arrive for every finished download, so other ids
                // are ignored; a missing extra yields -1.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (id == downloadId) {
                    val status = queryDownloadStatus(downloadId)
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // 下载成功后的处理逻辑
                        val uri = downloadManager.getUriForDownloadedFile(downloadId)
                        installNewApk(uri)//安装新app
                        downloadProgressListener.onDownloadCompleted(uri)
                        unregisterDownloadReceiver()
                    } else if (status == DownloadManager.STATUS_FAILED || status == 1000) {
                        // 下载失败的处理逻辑
                        downloadProgressListener.onDownloadFailed("Download failed")
                        unregisterDownloadReceiver()
                    } else {
                        // 下载进度的处理逻辑
                        val bytesDownloaded = queryBytesDownloaded(downloadId)
                        val totalBytes = queryTotalBytes(downloadId)
                        // The multiplication is done in Long before toInt, so large files don't
                        // overflow: 5,000,000 of 20,000,000 bytes gives 500,000,000 / 20,000,000 =
                        // 25.
                        val progress = (bytesDownloaded * 100 / totalBytes).toInt()
                        downloadProgressListener.onDownloadProgressChanged(progress)
                    }
                }
            }
        }

        context.registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }


    // 辅助方法：查询下载状态
    private fun queryDownloadStatus(downloadId: Long): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        // Filtering by id gives at most one row, and the cursor is closed on both paths.
        if (cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val status = cursor.getInt(columnIndex)
            cursor.close()
            return status
        }
        cursor.close()
        // 查询不到记录时返回的状态值
        return 1000
    }

    // 辅助方法：查询已下载的字节数
    private fun queryBytesDownloaded(downloadId: Long): Long {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val bytesDownloaded = cursor.getLong(columnIndex)
            cursor.close()
            return bytesDownloaded
        }
        cursor.close()
        // -1 means that no row was found for the id.
        return -1
    }

    // 辅助方法：查询总字节数
    private fun queryTotalBytes(downloadId: Long): Long {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val totalBytes = cursor.getLong(columnIndex)
            cursor.close()
            return totalBytes
        }
        cursor.close()
        return -1
    }

    fun unregisterDownloadReceiver() {
        // Only valid after registerDownLoadListener has run; otherwise the lateinit receiver
        // throws UninitializedPropertyAccessException.
        context.unregisterReceiver(downloadReceiver)
    }

    //    获取本地安装包的路径
    private fun getLocalApkFilePath(): String {
        val downloadDir =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val localFileName = "your-app.apk"
        val localFilePath = File(downloadDir, localFileName).absolutePath
        return localFilePath
    }

    //    保存下载信息
    private suspend fun saveDownloadInfo(id: Long, localFilePath: String) {
        // Runs on the IO dispatcher from downloadNewApk and only records the id in memory.
        downloadId = id
    }

}
