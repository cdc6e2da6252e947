/*
 * Downloads an APK through the system DownloadManager into the public Documents directory and
 * reports progress, completion and failure to one DownloadListener. init must run first, because
 * downloadAPK uses the lateinit manager and context. downloadAPK enqueues a request, starts a
 * polling loop that reads byte counts once a second while state is 1, and registers a receiver for
 * the completion broadcast. The receiver moves state to 2 or 3, which ends the loop, and then
 * unregisters itself. Each call replaces the shared listener and downloadId, so only the latest
 * download is tracked.
 */
package com.quavavo.base_module.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.util.Log
import java.io.File
import java.net.URLDecoder
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadUtil {
    private lateinit var downloadManager: DownloadManager
    private lateinit var context: Context
    private  var state = 0 //0 准备 1下载中 2下载完成 3下载失败
    private var listener :DownloadListener ?=null
    /**
     * Stays -1 until a request is enqueued; both the polling query and the receiver filter on it.
     */
    private var downloadId: Long = -1

    fun init(mContext: Context) {
        this.context = mContext
        downloadManager =
            mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    fun downloadAPK(url: String, mListener: DownloadListener? = null) {
        // For example, ".../app%20v2.apk" gives "app%20v2.apk", which decodes to "app v2.apk";
        // that name is used both for the existence check and for the destination.
        val fileName = url.substringAfterLast("/")
        val  finalFileName = URLDecoder.decode(fileName, "UTF-8")
        listener = mListener
        val fileAbsolutePath =
            "/storage/emulated/0/" +Environment.DIRECTORY_DOCUMENTS + "/" + finalFileName
        // On this early exit, completion is reported with the absolute path, state is left
        // unchanged and no receiver is registered.
        if (fileExists(fileAbsolutePath)) {
            listener?.onDownloadComplete(fileAbsolutePath)
            Log.d("Fire","downloadAPK: 文件已经存在")
            return
        }
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOCUMENTS,
            File.separator + finalFileName
        )
        // Keeps the system notification visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setTitle("软件更新")
        request.setDescription("下载中")
        request.setVisibleInDownloadsUi(true)

        // 将下载请求加入下载队列
        downloadId = downloadManager.enqueue(request)
        startGetState()
        context.registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }
    private fun startGetState(){
        state = 1
        // The loop has no exit of its own; it stops only when the receiver sets state to something
        // other than 1.
        MainScope().launch(Dispatchers.IO) {
            while (state == 1){
                getBytesAndStatus()
                delay(1000)
            }
        }
    }
    private suspend fun getBytesAndStatus() {
        val query = DownloadManager.Query().setFilterById(downloadId)
        // A null cursor skips this tick, and the loop queries again a second later.
        val cursor = downloadManager.query(query)?:return
        try {
            if (cursor.moveToFirst()) {
                val bytesSoFare = cursor.getDouble(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val totalSize = cursor.getDouble(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                // The columns are read as Double, so the division is not truncated; 2,500,000 of
                // 10,000,000 bytes gives 25.
                val progress = (100 * bytesSoFare / totalSize).roundToInt()
                // Polling runs on IO, but progress is delivered on the main thread.
                withContext(Dispatchers.Main){
                    listener?.onProgressUpdate(progress)
                }
                println("当前下载大小："+bytesSoFare + " 总共大小："+totalSize)
            }
        } finally {
            cursor.close()
        }
    }
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(contexts: Context?, intent: Intent?) {
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // A null intent yields a null id, which never equals downloadId, so it is ignored just
            // like broadcasts for other downloads.
            if (id != downloadId) return // 如果不是当前下载的ID，则忽略
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // 下载成功
                        val fileUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)).replace("file://","")
                        println("fileUri:$fileUri")
                        listener?.let {
                            it.onDownloadComplete(fileUri)
                        }
                        // 注销广播接收器，不需要继续监听下载完成事件
                        contexts?.unregisterReceiver(this)
                        // Ends the polling loop at its next check.
                        state = 2

                    }
                    DownloadManager.STATUS_FAILED -> {
                        // 下载失败
                        state = 3
                        listener?.let {
                            it.onError("Download failed")
                        }
                        contexts?.unregisterReceiver(this)
                    }
                }
            } else {
                // 下载已被取消或移除，没有对应的记录
                state = 3
                listener?.let {
                    it.onError("Download failed")
                }
                contexts?.unregisterReceiver(this)
            }
            cursor.close()
        }
    }


    private fun fileExists(fileName: String): Boolean {

        return File(fileName).exists()
    }

    interface DownloadListener {
        fun onDownloadComplete(fileUri: String?) // 定义下载完成回调方法
        fun onError(error: String) // 定义错误回调方法
        fun onProgressUpdate(progress:Int) //下载进度回调
    }
}
