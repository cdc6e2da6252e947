/*
 * Draws the text with a four-color linear gradient running diagonally across the view. The stop
 * positions come from XML attributes or from setGradientPositions, and onDraw rebuilds the shader
 * from them on every draw.
 */
package com.elvatix.eggluckybag.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.elvatix.eggluckybag.R

class GradientTextView : AppCompatTextView {
    private val colors = intArrayOf(Color.parseColor("#D6B1E0"), Color.parseColor("#94DCFF"),Color.parseColor("#D4B8FA"),Color.parseColor("#DACDDC"))  //这里是渐变颜色
    /**
     * These are stop offsets from 0 to 1, one per color, and by default the first three share
     * offset 0. The array must stay the same length as colors, because LinearGradient rejects
     * arrays of different lengths.
     */
    private var positions = floatArrayOf(0F, 0F, 0F ,1F)
    private val linearGradient: LinearGradient =
        LinearGradient( 0F, 0F, width.toFloat(), height.toFloat(), colors, positions, Shader.TileMode.CLAMP) //shader来控制渐变

    constructor(context: Context,attrs: AttributeSet,defStyleAttr: Int) : super(context,attrs,defStyleAttr)

    constructor(context: Context) : super(context)

    /**
     * Only this constructor reads the gradientPosition attributes; the other two keep the default
     * offsets.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.GradientTextView).apply {
            positions[0] = getFloat(R.styleable.GradientTextView_gradientPositionStart, 0F)
            positions[1] = getFloat(R.styleable.GradientTextView_gradientPositionMiddle, 0F)
            positions[2] = getFloat(R.styleable.GradientTextView_gradientPositionMiddle2, 0F)
            positions[3] = getFloat(R.styleable.GradientTextView_gradientPositionEnd, 1F)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A 200x50 view gets a gradient line from (0,0) to (200,50). The shader must be set on
        // paint before super.onDraw draws the text.
        paint.shader = LinearGradient(0F, 0F, width.toFloat(), height.toFloat(), colors, positions, Shader.TileMode.REPEAT)
        super.onDraw(canvas)
    }

    fun setGradientPositions(newPositions: FloatArray) {
        positions = newPositions //重设置渐变点
        invalidate()
    }
}
