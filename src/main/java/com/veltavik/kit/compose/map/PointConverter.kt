/*
 * Lets Compose animation interpolate a Point by packing it into a two-component vector, longitude
 * first then latitude, and unpacking it in the same order.
 */
package com.veltavik.kit.compose.map

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter

import com.veltavik.kit.entity.Point

private class PointConverter : TwoWayConverter<Point, AnimationVector2D> {
    override val convertFromVector: (AnimationVector2D) -> Point = ConvertFromVector
    override val convertToVector: (Point) -> AnimationVector2D = ConvertToVector

    private object ConvertFromVector : (AnimationVector2D) -> Point {
        override fun invoke(it: AnimationVector2D) =
            Point(longitude = it.v1.toDouble(), latitude = it.v2.toDouble())
    }

    private object ConvertToVector : (Point) -> AnimationVector2D {
        /**
         * Coordinates pass through Float here, so a round trip keeps about seven significant
         * digits.
         */
        override fun invoke(it: Point) =
            AnimationVector2D(it.longitude.toFloat(), it.latitude.toFloat())
    }
}
