/*
 * Draws detected regions onto a Compose canvas, one region at a time: its corner quadrilaterals
 * are filled, then its bounding rectangle is outlined, and barcode rectangles are filled over that
 * outline. It keeps no state between draw passes.
 */
package com.veltavik.ui.scanner

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * [DrawScope] callback for [TextOverlays]: fills each region's corner polygons and outlines
 * its bounding box. Barcode boxes get a solid outline plus a fill; other regions get a
 * dashed outline.
 */
internal class TextOverlayDrawer(
    private val regions: List<DataRegion>,
    private val strokeWidth: Float,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        for (region in regions) {
            val isBarcode = region.type == DataRegionType.Barcode
            val strokeColor = if (isBarcode) ScannerColors.barcodeOutline else ScannerColors.textOutline
            // Dashes are three stroke widths long with gaps of one and a half, so width 4 gives
            // 12-pixel dashes and 6-pixel gaps.
            val dashEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(strokeWidth * 3f, strokeWidth * 1.5f),
            )

            for (corner in region.corners) {
                // Joining the four points in order around the shape and closing keeps the
                // quadrilateral from crossing itself.
                val path = Path().apply {
                    moveTo(corner.topLeft.x, corner.topLeft.y)
                    lineTo(corner.topRight.x, corner.topRight.y)
                    lineTo(corner.bottomRight.x, corner.bottomRight.y)
                    lineTo(corner.bottomLeft.x, corner.bottomLeft.y)
                    close()
                }
                scope.drawPath(path, color = ScannerColors.cornerFill)
            }

            val rect = region.boundingRect
            // Corner polygons are already drawn, so an empty rectangle skips only the outline and
            // barcode fill.
            if (rect.isEmpty) continue

            scope.drawRect(
                color = strokeColor,
                topLeft = rect.topLeft,
                size = rect.size,
                style = Stroke(
                    width = strokeWidth,
                    pathEffect = if (isBarcode) null else dashEffect,
                ),
            )

            // Drawn after the outline, this fill covers the stroke's inner half.
            if (isBarcode) {
                scope.drawRect(
                    color = ScannerColors.barcodeFill,
                    topLeft = rect.topLeft,
                    size = rect.size,
                    style = Fill,
                )
            }
        }
    }
}
