// Stand-in for app.rive:rive-android (not served), an animation renderer that cannot be had here:
// the view shows a plain placeholder, a light panel with the animation's name and its text runs.
package app.rive.runtime.kotlin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit

class RiveAnimationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : View(context, attrs) {
  private var animationName: String? = null
  private val textRuns = LinkedHashMap<String, String>()
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.DKGRAY
    textAlign = Paint.Align.CENTER
    textSize = 14f * resources.displayMetrics.scaledDensity
  }

  init {
    setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xF2))
    minimumHeight = (160 * resources.displayMetrics.density).toInt()
  }

  fun setRiveResource(
    resId: Int,
    animationName: String? = null,
    stateMachineName: String? = null,
    fit: Fit = Fit.CONTAIN,
    alignment: Alignment = Alignment.CENTER,
  ) {
    // The resource, state machine, fit and alignment are ignored, and only the name is kept for
    // printing; the library loads and renders the animation from resId.
    this.animationName = animationName
    invalidate()
  }

  fun setTextRunValue(textRunName: String, textValue: String) {
    textRuns[textRunName] = textValue
    invalidate()
  }

  fun play(animationName: String) {
    this.animationName = animationName
    invalidate()
  }

  /** The placeholder does not move, so there is nothing to stop. */
  fun stop() {}

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val lines = listOfNotNull(animationName) + textRuns.values
    val lineHeight = paint.textSize * 1.4f
    var y = height / 2f - lineHeight * (lines.size - 1) / 2f
    for (line in lines) {
      canvas.drawText(line, width / 2f, y, paint)
      y += lineHeight
    }
  }
}
