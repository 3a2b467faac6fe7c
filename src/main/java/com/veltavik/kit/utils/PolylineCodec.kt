/*
 * Converts route points to and from Google's encoded polyline strings with PolyUtil, going through
 * LatLng.
 */
package com.veltavik.kit.utils

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.veltavik.kit.entity.Point

/** A stop's polyline in the encoded polyline format that documents store, through PolyUtil. */
object PolylineCodec {
    /**
     * The format keeps five decimal places, so a decoded point can differ from the encoded one by
     * up to about 0.000005 degrees.
     */
    fun encode(points: List<Point>): String = PolyUtil.encode(points.map { LatLng(it.latitude, it.longitude) })

    fun decode(encoded: String): List<Point> = PolyUtil.decode(encoded).map { Point(it.latitude, it.longitude) }
}
