/*
 * Clips a view to a rounded rectangle through an outline provider, which reads radius, in pixels,
 * each time the outline is computed.
 */
package com.quavavo.base_module.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/**
 * 圆角工具类
 */
class RoundViewUtils(var radius: Int = 32) {

    fun setRound(imageView: ImageView) {
        imageView.outlineProvider = viewOutlineProvider
        imageView.clipToOutline = true
    }

    fun setRound(imageView: View) {
        imageView.outlineProvider = viewOutlineProvider
        imageView.clipToOutline = true
    }

    private val viewOutlineProvider: ViewOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Bounds follow the view's current size, so the shape tracks layout changes; a new
            // radius shows only once the outline is recomputed.
            outline?.setRoundRect(0, 0, view?.width?: 0, view?.height ?: 0, this@RoundViewUtils.radius.toFloat())
        }
    }

}
