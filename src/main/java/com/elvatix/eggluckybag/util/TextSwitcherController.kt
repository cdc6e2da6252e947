/*
 * Rotates a list of strings through one TextSwitcher, sliding each new line up from below while
 * the old one slides up and fades out. All state lives in one shared object, so it drives one
 * switcher at a time. The calls are expected in this order: init, setList, setTextSwitcher,
 * create, then start. A Handler on the main looper reposts one Runnable, which advances a wrapping
 * index and sets the next text; stop pauses the loop, and release also drops the view and the
 * context.
 */
package com.elvatix.eggluckybag.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher

import androidx.appcompat.widget.AppCompatTextView

object TextSwitcherController {

    // 主线程Handler，用于定时轮播
    private val handler = Handler(Looper.getMainLooper())
    // 需要轮播的文本集合
    private var textList: List<String> = emptyList()

    // 获取上下文
    private var context: Context? = null
    // 文本控制器
    private var textSwitcher: TextSwitcher? = null
    // 滚动动画
    private var inAnimationSet: AnimationSet? = null
    private var outAnimationSet: AnimationSet? = null
    /**
     * Gap between text changes, in ms; with the 1000 ms animation, each line rests about one
     * second before it moves on.
     */
    private const val delayTime = 2000L
    private const val DURATION = 1000L
    // 轮播到集合的第几个
    private var marker = 0


    fun start() {
        // Removing any pending task first keeps repeated start calls from queueing parallel loops
        // that would switch the text faster.
        stop()
        handler.postDelayed(rollTask, delayTime)
    }

    /**
     * stop roll control
     */
    fun stop() {
        handler.removeCallbacks(rollTask)
    }

    fun release() {
        stop()
        textSwitcher = null
        context = null
    }


    /**
     * Reposts itself after each switch, so the loop runs until stop removes it; it runs on the
     * main looper, where changing views is allowed.
     */
    private val rollTask: Runnable = object : Runnable {
        override fun run() {
            nextView()
            handler.postDelayed(this, delayTime)
        }
    }

    /**
     * 创建控制器
     */
    fun create(): TextSwitcherController {
        marker = 0
        // If setTextSwitcher was not called, create throws a RuntimeException instead of
        // returning.
        textSwitcher?.let {
            // 设置TextSwitcher的View工厂
            it.setFactory {
                // TextSwitcher工厂，用于构建TextSwitcher显示的View
                val textView = AppCompatTextView(context!!).apply {
                    gravity = Gravity.CENTER
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                textView
            }
            // Index 0 is read here, so the list must not be empty; the animations are built just
            // before they are attached, so they use the view's current height.
            with(it) {
                //让Switcher显示集合第一个
                setText(textList[0])
                //获取动画
                createAnimation()
                // 进场动画
                setInAnimation(inAnimationSet)
                // 出场动画
                setOutAnimation(outAnimationSet)
            }
        } ?: throw RuntimeException("textSwitcher is null")
        return this
    }

    /**
     * 创建文本滚动动画
     */
    private fun createAnimation() {
        // 控件高度
        textSwitcher?.let {
            // Before layout the height is 0, so the view is measured with zero specs, which means
            // MeasureSpec UNSPECIFIED, to get its natural height.
            var viewHeight = it.height
            if (viewHeight <= 0) {
                it.measure(0, 0)
                // 获取控制宽高
                viewHeight = it.measuredHeight
            }
            val height = viewHeight.toFloat()
            //显示是由透明变不透明，同时由高度height位置移动到中间
            inAnimationSet = AnimationSet(true).also { set ->
                val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
                // With a height of 60 px, the incoming text starts 60 px below its place and
                // slides to 0, while the outgoing text goes from 0 to -60, so both move up by one
                // view height.
                val translateInAnimation = TranslateAnimation(
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, height, Animation.ABSOLUTE, 0.0f
                )

                set.apply {
                    addAnimation(alphaAnimation)
                    addAnimation(translateInAnimation)
                    // A duration set on the set is pushed to both child animations, so the fade
                    // and the slide finish together; AnimationSet(true) also gives them one shared
                    // interpolator.
                    duration = DURATION
                }
            }
            //隐藏是由不透明变成透明，同时由中间移动到-height位置
            outAnimationSet = AnimationSet(true).also { set ->
                val alphaOutAnimation = AlphaAnimation(1.0f, 0.0f)

                val translateOutAnimation = TranslateAnimation(
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, -height
                )

                set.apply {
                    addAnimation(alphaOutAnimation)
                    addAnimation(translateOutAnimation)
                    duration = DURATION
                }
            }
        }
    }

    /**
     * 下移一个
     */
    private fun nextView() {
            // Pre-increment then modulo wraps the index: with three strings, marker 2 becomes 3 %
            // 3 = 0 and the first string shows again; an empty list would throw
            // ArithmeticException here.
            marker = ++marker % textList.size
            textSwitcher!!.let {
                it.setText(textList[marker])
            }
    }

    fun init(context: Context): TextSwitcherController {
        this.context = context
        return this
    }

    /**
     * 传入需要轮播的文本
     */
    fun setList(list: List<String>): TextSwitcherController {
        this.textList = list
        return this
    }

    /**
     * 传入控制控件
     */
    fun setTextSwitcher(textSwitch: TextSwitcher): TextSwitcherController {
        this.textSwitcher = textSwitch
        return this
    }
}
