/*
 * Link movement method that finds the clickable span under a touch and tints it with the view's
 * highlight color while it is pressed. It clicks only when the finger lifts over the same span it
 * went down on. Because it is a singleton, the pressed span and highlight flag are shared across
 * every TextView that uses it. The highlight span is kept in a view tag, so removeHighlight can
 * only find what highlight stored.
 */
package app.text2

import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import com.eltavo.route_optimiser.R

object LinkTouchHandler : LinkMovementMethod() {

  /**
   * Reused for every event instead of allocating a new rectangle each time.
   */
  private val lineBounds = RectF()
  private var pressedSpan: ClickableSpan? = null
  private var highlighted: Boolean = false

  private fun highlight(view: TextView, span: ClickableSpan, spannable: Spannable) {
    // Stops repeated MOVE events from stacking extra background spans. While one span is lit,
    // moving onto another link keeps the first one highlighted.
    if (highlighted) return
    highlighted = true

    val start = spannable.getSpanStart(span)
    val end = spannable.getSpanEnd(span)
    val bgColorSpan = BackgroundColorSpan(view.highlightColor)
    spannable.setSpan(bgColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    view.setTag(R.id.kit_link_background_tag, bgColorSpan)
    Selection.setSelection(spannable, start, end)
  }

  private fun removeHighlight(view: TextView) {
    if (!highlighted) return
    highlighted = false

    val spannable = view.text as Spannable
    val bgColorSpan = view.getTag(R.id.kit_link_background_tag) as BackgroundColorSpan
    spannable.removeSpan(bgColorSpan)
    Selection.removeSelection(spannable)
  }

  override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
    var x = event.x.toInt()
    var y = event.y.toInt()

    // Converts view coordinates into layout coordinates. For example, x=50 with 10 px left padding
    // and no scroll gives 40.
    x -= textView.totalPaddingLeft
    y -= textView.totalPaddingTop

    x += textView.scrollX
    y += textView.scrollY

    val layout = textView.layout
    val line = layout.getLineForVertical(y)
    val offset = layout.getOffsetForHorizontal(line, x.toFloat())
    lineBounds.left = layout.getLineLeft(line)
    lineBounds.top = layout.getLineTop(line).toFloat()
    lineBounds.right = layout.getLineWidth(line) + lineBounds.left
    lineBounds.bottom = layout.getLineBottom(line).toFloat()

    // Without this bounds check, a tap beyond the end of a short line would still resolve to the
    // nearest character offset and hit a link.
    val links = if (lineBounds.contains(x.toFloat(), y.toFloat())) {
      val linkSpans = text.getSpans(offset, offset, ClickableSpan::class.java)
      linkSpans.filterIsInstance<ClickableSpan>()
    } else {
      listOf()
    }

    val span = links.firstOrNull()
    // The pressed span is recorded only on DOWN. Later events compare against it to tell a click
    // from a drag onto another link.
    if (event.action == MotionEvent.ACTION_DOWN) {
      pressedSpan = span
    }
    val actionIsClick = pressedSpan != null
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        if (span != null) {
          highlight(textView, span, text)
        }
      }

      MotionEvent.ACTION_CANCEL -> {
        pressedSpan = null
        removeHighlight(textView)
        return false
      }

      MotionEvent.ACTION_UP -> {
        // This is a click only if the gesture began on a link and ends on that same span; lifting
        // over another link does nothing.
        if (actionIsClick && span === pressedSpan) {
          span?.onClick(textView)
        }
        pressedSpan = null
        removeHighlight(textView)

      }

      MotionEvent.ACTION_MOVE -> {
        if (span != null) {
          highlight(textView, span, text)
        } else {
          removeHighlight(textView)
        }
      }

      else -> return false
    }

    // Consumes the gesture only when it started on a link; otherwise the event falls through to
    // other handlers.
    return actionIsClick
  }
}
