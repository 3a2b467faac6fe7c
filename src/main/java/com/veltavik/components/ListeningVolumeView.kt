/*
 * Draws two concentric circles whose radii grow with a level passed to setVolume. A throttled
 * spring smooths that level into volume, which onDraw reads.
 */
package com.veltavik.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.veltavik.kit.ui.extensions.colorFromAttr
import io.intercom.android.R
import util.VolumeProperty

class ListeningVolumeView(
    context: Context,
    attrs: AttributeSet?,
): View(context, attrs) {
    private val paint = Paint().apply {
        isAntiAlias = true
        color = context.colorFromAttr(R.attr.colorSecondary)
    }

    private var volume = 0f

    private var lastUpdateTime = 0L

    /**
     * Damping 0.5 lets the level overshoot and bounce before settling, and a change under 0.002
     * counts as not visible.
     */
    private val springAnimation = SpringAnimation(this, VolumeProperty(this)).apply {
        setSpring(SpringForce().setDampingRatio(0.5f).setStiffness(1500f))
        setMinimumVisibleChange(0.002f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Radii scale with width alone. With volume 0.5, the outer circle is 0.65 and the inner
        // 0.4 of half the width.
        val maxRadius = width / 2f
        run { // background
            val bgRadiusFraction = 0.3f + 0.7f * volume
            canvas.drawCircle(
                width * 0.5f,
                height * 0.5f,
                bgRadiusFraction * maxRadius,
                paint.apply {
                    // The shared paint is made faint for the outer circle and reset to opaque
                    // before the inner one.
                    alpha = 90
                }
            )
        }

        run { // foreground (center)
            val fgRadiusFraction = 0.3f + 0.2f * volume
            canvas.drawCircle(
                width * 0.5f,
                height * 0.5f,
                fgRadiusFraction * maxRadius,
                paint.apply {
                    alpha = 255
                }
            )
        }
    }

    fun setVolume(rmsDb: Float) {
        // Divides by 12 and clamps the result: 6 gives 0.5, anything from 9.6 up caps at 0.8, and
        // negatives give 0.
        val floatValue =
            (rmsDb / 12f).coerceIn(0f..0.8f)

        // throttle: at most one animation update every 20 ms
        if (lastUpdateTime > System.currentTimeMillis() - 20) {
            // A throttled reading is dropped, not queued; the spring keeps heading to the last
            // accepted target.
            return
        }
        springAnimation.animateToFinalPosition(floatValue)
        lastUpdateTime = System.currentTimeMillis()
    }
}
