/*
 * Callbacks for an ad's error, success, load, click and close events.
 */
package com.elvatix.eggluckybag.util.ad

interface AdListener {
    fun adError()

    fun adSuccess()


    fun adLoaded()

    fun adClick()

    fun adClose()

}
