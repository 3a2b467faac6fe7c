/*
 * Draws two concentric circles in the secondary color whose radii grow with a spring-animated
 * level. setVolume scales the raw input into a target between 0 and 0.8, drops calls that come
 * within 20ms of the last accepted one, and hands the target to the spring. The spring writes each
 * step into volume through VolumeLevelProperty, and onDraw reads it.
 */
package com.veltavik.components.inputs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.eltavo.route_optimiser.R
import volume.VolumeLevelProperty

class ListeningVolumeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * One Paint serves both circles; only its alpha changes between them.
     */
    private val paint = Paint()
    // The animated level; written by VolumeLevelProperty. Its setter gets its own JVM name so it
    // does not clash with setVolume below, which takes the raw input.
    @set:JvmName("setVolumeLevel")
    var volume = 0f
    private val springAnimation: SpringAnimation

    /**
     * Milliseconds of the last accepted setVolume call; starting at 0 lets the first call through.
     */
    private var lastUpdateTime = 0L

    init {

        paint.isAntiAlias = true
        paint.color = context.resolveAttributeData(R.attr.colorSecondary)

        springAnimation = SpringAnimation(this, VolumeLevelProperty(this))
        springAnimation.setSpring(
            SpringForce()
                .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_MEDIUM)
        )
        // The spring counts level changes smaller than 0.002 as invisible when deciding it has
        // settled.
        springAnimation.setMinimumVisibleChange(1f / 500f)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The radius comes from the width alone, so the height is not used to fit the circles.
        val radius = width / 2f

        // At level 0 the outer circle is 30% of the radius; at the 0.8 cap it is 0.8 × 0.7 + 0.3 =
        // 86%.
        val outerCircleRadius = radius * (volume * 0.7f + 0.3f)

        val x = width * 0.5f
        val y = height * 0.5f

        // The outer circle is translucent (90 of 255), and the opaque inner one is drawn on top of
        // it.
        paint.alpha = 90
        canvas.drawCircle(x, y, outerCircleRadius, paint)

        // The inner circle spans 30% to 0.8 × 0.2 + 0.3 = 46% of the radius.
        val innerCircleRadius = radius * (volume * 0.2f + 0.3f)

        paint.alpha = 255

        canvas.drawCircle(x, y, innerCircleRadius, paint)

    }

    fun setVolume(rawVolumeInput: Float) {

        // For example, a raw 6 becomes 0.5, a raw 12 becomes 1 and is capped at 0.8, and negative
        // input becomes 0.
        val volumeInput = (rawVolumeInput / 12f).coerceIn(0f..0.8f)

        // Throttle UI updates
        if (lastUpdateTime > System.currentTimeMillis()-20) {

            // Dropped values are not queued, so the last value of a quick burst may never reach
            // the spring.
            return

        }

        springAnimation.animateToFinalPosition(volumeInput)

        // Only accepted calls move the timestamp.
        lastUpdateTime = System.currentTimeMillis()

    }


}
