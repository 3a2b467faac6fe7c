package com.veltavik.ui.home.editroute.orderstopgroup

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.dpToPx
import com.veltavik.kit.entity.Point
import kotlin.math.roundToInt
import mapview.ProjectionHolder
import theme.appTheme

/**
 * Stroke thickness in dp, converted to pixels on each composition.
 */
private val StrokeWidth: Dp = 5.dp

@Composable
fun OrderStopGroupDrawerOverlay(
  onDrawingEnd: (List<Point>) -> Unit,
  enabled: Boolean,
  mapProjectionProvider: () -> ProjectionHolder?,
  modifier: Modifier = Modifier
) {
  // When disabled nothing is composed: there is no canvas and no drag handling, and the remembered
  // point lists leave composition.
  if (!enabled) return

  val pathResultColor = appTheme().colors.overlay.stroke
  val pathColor = SolidColor(pathResultColor)
  val pathWidth = dpToPx(StrokeWidth)
  val strokeStyle = Stroke(
    width = pathWidth,
    cap = StrokeCap.Round,
    join = StrokeJoin.Round
  )
  // A plain list, because it is read only when the drag ends. It holds the same touches as the
  // stroke list, rounded to whole pixels for the projection, e.g. (12.6, 3.4) becomes (13, 3).
  val projectedPointCache = remember { ArrayList<android.graphics.Point>() }
  // A snapshot state list, so each added offset redraws the canvas. It is cleared only when a new
  // drag starts, so the finished stroke stays visible until then.
  val strokePointCache = remember { mutableStateListOf<Offset>() }

  Canvas(
    modifier = modifier
      .then(SharedPointerInputElement(0))
      .pointerInput(Unit) {
        detectDragGestures(
          onDragStart = { offset ->
            strokePointCache.clear()
            strokePointCache.add(offset)

            projectedPointCache.clear()
            projectedPointCache.add(
              android.graphics.Point(
                offset.x.roundToInt(),
                offset.y.roundToInt()
              )
            )
          },
          onDragEnd = {
            // Convert pixel coordinates to lat/lng coordinates
            val projection = mapProjectionProvider()
            if (projection != null) {
              // Reached only when a projection exists; otherwise the stroke is dropped and
              // onDrawingEnd is not called. Points are mapped to latitude/longitude in drawing
              // order.
              val latLongPoints = projectedPointCache.map { point ->
                val latLng = projection.fromScreenLocation(point)
                Point(latLng.latitude, latLng.longitude)
              }
              onDrawingEnd(latLongPoints)
            }
          },
        ) { change, _ ->
          strokePointCache.add(change.position)

          projectedPointCache.add(
            android.graphics.Point(
              change.position.x.roundToInt(),
              change.position.y.roundToInt()
            )
          )
        }
      }
  ) {
    // Rebuilt from every cached offset on each draw. The first point starts the path, and each
    // later one extends it, so (0,0), (10,5), (20,0) gives two joined segments.
    val path = Path().apply {
      strokePointCache.forEach { point ->
        if (isEmpty) {
          moveTo(point.x, point.y)
        } else {
          lineTo(point.x, point.y)
        }
      }
    }
    drawPath(path, pathColor, style = strokeStyle)
  }
}
