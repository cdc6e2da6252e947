/*
 * Starts, stops and inspects a download of a file under the server's base URL through the system
 * DownloadManager. A start click enqueues the request, keeps its id and begins polling: a
 * QueryRunnable posted on the main-looper handler queries that id every second, logs its columns,
 * shows its status in a toast and then reposts itself. The two broadcast receivers and the polling
 * exist only between onResume and onPause, which register and unregister them. A completion
 * broadcast shows the local file URI on success, and a click on the download notification opens
 * the system downloads list.
 */
package com.elvatix.eggluckybag.main

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.Toast
import com.elvatix.eggluckybag.R
import com.quavavo.base_module.net.NetConstant

class DownloadActivity : Activity() {
    companion object {
        val TAG = "DownloadActivity"
    }
    var downloadManager: DownloadManager? = null
    /**
     * Id returned by enqueue; 0 means nothing has been enqueued, and startQuery skips that value.
     */
    var mDownloadId: Long = 0
    /**
     * Main-looper handler used only to schedule the polling runnable; its handleMessage adds no
     * behaviour.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
    /**
     * Polling interval in milliseconds, so 1000 gives one query per second.
     */
    var step: Int = 1000
    /**
     * A single shared instance, so that removeCallbacks in stopQuery cancels the same object that
     * was posted.
     */
    val runnable: QueryRunnable by lazy {
        QueryRunnable()
    }

    //下载完成的广播
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val downloadManager: DownloadManager =
                getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Handles any completed download id carried by the broadcast, not only mDownloadId; a
            // missing extra reads as 0.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                val downloadCompletedId: Long =
                    intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                val query = DownloadManager.Query()
                query.setFilterById(downloadCompletedId)
                val c: Cursor = downloadManager.query(query)
                // Only a successful status shows a toast; other statuses and an empty cursor are
                // ignored, and the cursor is closed in every case.
                if (c.moveToFirst()) {
                    val status: Int = c
                        .getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        val filePath: String =
                            c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        Toast.makeText(
                            this@DownloadActivity, "get file complete: $filePath",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                c.close()
            }
        }
    }

    var notificationClickReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_NOTIFICATION_CLICKED == intent.action) {
                lookDownload()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download)
        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    override fun onPause() {
        // Stops the self-reposting runnable so that no status queries or toasts run while the
        // activity is paused.
        stopQuery()
        //取消下载完成的广播
        unregisterReceiver(receiver)
        unregisterReceiver(notificationClickReceiver)
        super.onPause()
    }

    override fun onResume() {
        //注册下载完成的广播
        val intentFilter =
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        registerReceiver(receiver, intentFilter)
        val notificationClickFilter =
            IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        registerReceiver(notificationClickReceiver, notificationClickFilter)
        // On the first resume mDownloadId is 0, so nothing is posted; after a start click followed
        // by pause and resume, polling continues for the same id.
        startQuery(mDownloadId)
        super.onResume()
    }

    fun lookDownload() {
        //查看下载记录，用户可以取消或重新下载
        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        startActivity(intent)
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.start -> {
                // Trailing slashes are trimmed from the base URL so that a base ending in '/' does
                // not produce a double slash before the path.
                val url = NetConstant.BASE_URL.trimEnd('/') + "/androidautoupdate/apks/2.zip"
                val req = DownloadManager.Request(Uri.parse(url))
                req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                    .setAllowedOverRoaming(false) // 设置是否允许漫游
                    .setTitle("更新") // 设置下载中通知栏提示的标题
                    .setDescription("下载apk") // 设置下载中通知栏提示的介绍
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "2.zip"
                    )
                // The returned id drives polling, stopping and removal; a second start overwrites
                // it, so only the newest id is kept.
                mDownloadId = downloadManager!!.enqueue(req)
                startQuery(mDownloadId)
            }
            R.id.stop -> {
                stopQuery()
                // Polling is cancelled before removal, so the runnable does not query the id that
                // is being removed.
                removeDownload(mDownloadId)
            }
            R.id.look -> lookDownload()
            else -> {}
        }
    }

    private fun removeDownload(downloadId: Long): Int {
        return downloadManager!!.remove(downloadId)
    }

    private fun startQuery(downloadId: Long) {
        // An id of 0 means no download, so nothing is scheduled and no polling begins.
        if (downloadId != 0L) {
            runnable.downID = downloadId
            handler.postDelayed(runnable, step.toLong())
        }
    }

    private fun stopQuery() {
        handler.removeCallbacks(runnable)
    }

    private fun queryState(downID: Long) {
        val cursor: Cursor? =
            downloadManager!!.query(DownloadManager.Query().setFilterById(downID))
        if (cursor == null) {
            Toast.makeText(this, "Download not found!", Toast.LENGTH_LONG).show()
        } else {
            // An unknown id gives an empty cursor, which is closed without showing anything.
            if (!cursor.moveToFirst()) {
                cursor.close()
                return
            }
            //column for current status of the downloaded
            Log.d(TAG, "Column_id : " + cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)))
            Log.d(TAG, "Column_bytes_downloaded so far : " + cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)))
            Log.d(TAG, "Column last modified timestamp : " + cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP)))
            Log.d(TAG, "Column local uri : " + cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)))
            Log.d(TAG, "Column statue : " + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)))
            Log.d(TAG, "Column reason : " + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)))
            val status =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            Toast.makeText(this, statusMessage(status), Toast.LENGTH_LONG).show()
            cursor.close()
        }
    }

    /**
     * Maps DownloadManager status codes to toast text; any other value, such as an unexpected
     * code, falls back to the generic message.
     */
    private fun statusMessage(st: Int): String {
        return when (st) {
            DownloadManager.STATUS_PAUSED -> "Download paused"
            DownloadManager.STATUS_PENDING -> "Download pending"
            DownloadManager.STATUS_RUNNING -> "Download in progress!"
            DownloadManager.STATUS_SUCCESSFUL -> "Download finished"
            DownloadManager.STATUS_FAILED -> "Download failed"
            else -> "Unknown Information"
        }
    }

    inner class QueryRunnable : Runnable {
        var downID: Long = 0
        /**
         * Each run queries once and then posts itself again step milliseconds later, so polling
         * continues until stopQuery removes it.
         */
        override fun run() {
            queryState(downID)
            handler.postDelayed(runnable, step.toLong())
        }
    }
}
