/*
 * Base for ad types. init stores the host activity in mActivity, which subclasses read, so init
 * must run before any other method.
 */
package com.elvatix.eggluckybag.util.ad

import androidx.appcompat.app.AppCompatActivity

abstract class AdInterface {

    lateinit var mActivity: AppCompatActivity
    /**
     * Holds the runtime subclass's simple name, such as BannerAd.
     */
    val TAG = javaClass.simpleName

    interface PlayerListener {}

    abstract fun loadAd()

    abstract fun playerAd()

    abstract fun setListener()

    open fun init(activity: AppCompatActivity,placementId: String) {
        mActivity = activity
    }
}
