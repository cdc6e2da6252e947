/*
 * Sets up process-wide services when the app process starts. onCreate fills the companion fields,
 * prepares MMKV storage and the download helper, gives every SmartRefreshLayout a classic header
 * and footer, sets Glide's global disk caching, and registers with the WeChat SDK. Other code
 * reads the companion fields, so they are usable only after onCreate has run.
 */
package com.elvatix.eggluckybag

import android.app.Application
import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quavavo.base_module.update.DownloadUtil
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.BufferedReader
import java.io.InputStreamReader

class MyApplication : Application() {

    /**
     * These are lateinit, so reading any of them before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var instance: MyApplication
        lateinit var mmkv: MMKVUtils
        lateinit var wxApi: IWXAPI
    }

    private val APPID = "YOUR_WECHAT_APP_ID"

    override fun onCreate() {
        super.onCreate()
        instance = this
        // MMKVUtils is initialized with the application context first; mmkv then refers to that
        // same MMKVUtils object.
        MMKVUtils.init(instance)
        mmkv = MMKVUtils
        DownloadUtil.init(this)
        // Default creators only affect refresh layouts built after this point, which is why they
        // are set during application startup.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
        // Glide's global configuration must be in place before any screen first loads an image.
        initGlide()
        initWX()
    }

    private fun initWX() {
        wxApi =
            WXAPIFactory.createWXAPI(this, APPID, true)
        // The same APPID given to createWXAPI is registered here.
        wxApi.registerApp(APPID)
    }


    private fun loadOaidCertPem(context: Context): String {
        return kotlin.runCatching {
            val certPath = "${context.packageName}.cert.pem"
            val inputStream = context.assets.open(certPath)

            val br = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            val buffer = StringBuilder()
            while (br.readLine().also { line = it } != null) {
                buffer.append(line).append('\n')
            }
            return buffer.toString()
        }.getOrDefault("")
    }

    private fun initGlide() {//修改glide全局配置
        val builder = GlideBuilder()
        builder.setDefaultRequestOptions(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        )
        Glide.init(this, builder)
    }
}
