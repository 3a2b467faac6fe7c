/*
 * Draws strokes into an offscreen bitmap and copies that bitmap to the screen in onDraw. Each
 * touch goes from onTouchEvent to strokeTo. strokeTo draws a segment from the last point and
 * updates the smoothed speed that sets the stroke width. Listeners hear when a stroke ends and
 * when the ink is cleared. The bitmap is recreated on each size change, and earlier ink is carried
 * over.
 */
package dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * The signature pad: draws the finger's strokes as ink and tells its [listeners] when a stroke ends
 * ([DialogCallback.onSigned]) and when the ink is cleared ([DialogCallback.onCleared]).
 * Flag bits in [flags]: 1 lets touches draw, 2 makes a stroke thinner the faster the finger moves
 * (between the min and max widths, the speed smoothed by the smoothing ratio); without 2 strokes
 * have the max width.
 */
open class DialogCallbacks(context: Context) : View(context) {

  interface DialogCallback {
    fun onSigned()
    fun onCleared()
  }

  /**
   * Read on every touch, so a change takes effect with the next event.
   */
  @JvmField var flags = 0
  /**
   * Notified through a copy, so a listener may add or remove listeners during its callback.
   */
  @JvmField val listeners = mutableListOf<DialogCallback>()

  private val density = context.resources.displayMetrics.density
  /**
   * The weight of the newest speed, kept within 0..1. At 1 the history is ignored, and at 0
   * velocity stays at its stroke-start value of 0.
   */
  private var smoothingRatio = 0.5f
  /**
   * Widths are held in pixels; the setters take dp and convert.
   */
  private var minWidth = 2f * density
  private var maxWidth = 6f * density
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
    strokeJoin = Paint.Join.ROUND
    color = Color.BLACK
  }
  /**
   * Null until the view has a non-zero size, so strokes made before layout leave no ink.
   */
  private var ink: Bitmap? = null
  private var inkCanvas: Canvas? = null
  private var lastX = 0f
  private var lastY = 0f
  private var lastTime = 0L
  private var velocity = 0f

  /** True until a stroke is drawn, and again after [clear]. */
  var isEmpty = true
    private set

  fun setSmoothingRatio(ratio: Float) { smoothingRatio = ratio.coerceIn(0f, 1f) }

  /** In dp. */
  fun setMinStrokeWidth(width: Float) { minWidth = width * density }

  /** In dp. */
  fun setMaxStrokeWidth(width: Float) { maxWidth = width * density }

  fun setColor(color: Int) { paint.color = color }

  /** A copy of the ink on a transparent background, the size of the view. */
  val bitmap: Bitmap
    get() = ink?.copy(Bitmap.Config.ARGB_8888, false)
      ?: Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)

  fun clear() {
    // Erases the pixels but keeps the bitmap, so its size still matches the view.
    ink?.eraseColor(Color.TRANSPARENT)
    isEmpty = true
    invalidate()
    listeners.toList().forEach { it.onCleared() }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // A zero size keeps the existing bitmap and its ink.
    if (w <= 0 || h <= 0) return
    val old = ink
    // The old ink is drawn at the top-left of the new bitmap, so a smaller view crops it.
    ink = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bitmap ->
      inkCanvas = Canvas(bitmap).apply { old?.let { drawBitmap(it, 0f, 0f, null) } }
    }
  }

  override fun onDraw(canvas: Canvas) {
    ink?.let { canvas.drawBitmap(it, 0f, 0f, null) }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // With bit 1 clear, the event is not consumed and passes on to other views.
    if (flags and 1 == 0) return false
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        lastX = event.x
        lastY = event.y
        lastTime = event.eventTime
        // Each stroke starts with a velocity of 0 and a zero-length segment at the down point.
        velocity = 0f
        strokeTo(event.x, event.y, event.eventTime)
      }
      MotionEvent.ACTION_MOVE -> strokeTo(event.x, event.y, event.eventTime)
      MotionEvent.ACTION_UP -> {
        strokeTo(event.x, event.y, event.eventTime)
        // Only a finished stroke marks the pad as no longer empty.
        isEmpty = false
        listeners.toList().forEach { it.onSigned() }
      }
      else -> return false
    }
    return true
  }

  private fun strokeTo(x: Float, y: Float, time: Long) {
    // At least 1 ms, so two events with the same time never divide by zero.
    val elapsed = (time - lastTime).coerceAtLeast(1L)
    val speed = hypot(x - lastX, y - lastY) / elapsed
    velocity = smoothingRatio * speed + (1 - smoothingRatio) * velocity
    // For example, 30 px in 10 ms is a speed of 3. With a ratio of 0.5 and a previous velocity of
    // 0, the velocity becomes 1.5 and the width becomes maxWidth / 2.5, clamped to the min and max
    // widths.
    paint.strokeWidth = if (flags and 2 != 0) (maxWidth / (velocity + 1f)).coerceIn(minWidth, maxWidth) else maxWidth
    inkCanvas?.drawLine(lastX, lastY, x, y, paint)
    lastX = x
    lastY = y
    lastTime = time
    invalidate()
  }
}
