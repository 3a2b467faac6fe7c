/*
 * Renders a MarkerDescription into a MarkerBitmap. It picks a background resource from the group
 * by text length and whether a symbol is present, and keeps one decoded copy of each background
 * per resource id. It draws on a mutable copy of that background, placing the text and the tinted
 * symbol as one box centred above a bottom padding. It then sets the anchor a fixed distance above
 * the bottom edge. Results without text go into a small LRU of weak references keyed by the
 * description.
 */
package app.map.marker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.LruCache
import androidx.core.content.res.ResourcesCompat
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

class MarkerIconRenderer(
    private val activity: Activity
) {

    /**
     * Holds the decoded backgrounds shared across calls; they are never drawn on, because each
     * render draws on a copy.
     */
    private val bitmapCache = ConcurrentHashMap<Int, Bitmap>()
    /**
     * Holds weak references, so a hit can still yield null once the bitmap is collected, and the
     * marker is then rendered again.
     */
    private val descriptionCache = MarkerBitmapCache()

    /**
     * This and the next three values are in dp and are multiplied by screen density before use.
     */
    private val iconSize = 12
    private val textGap = 0.5f
    private val textPadding = 8
    private val anchorOffset = 4

    fun renderMarker(description: MarkerDescription): MarkerBitmap {
        val cached = descriptionCache.get(description)?.get()
        if (cached != null) return cached

        val markerText = description.text
        // Background chosen by text length and whether a symbol is shown
        val iconResId = when {
            markerText == null ->
                description.group.smallMarkerRes

            // The order of the branches matters. With no symbol, "AB" gives small and "ABC" gives
            // medium. With a symbol, "A" gives medium, "AB" gives large, and "ABC" gives extra
            // large.
            markerText.length <= 2 && description.symbol == null ->
                description.group.smallMarkerRes

            (markerText.length == 3 && description.symbol == null) || markerText.length == 1 ->
                description.group.mediumMarkerRes

            markerText.length == 2 ->
                description.group.largeMarkerRes

            else ->
                description.group.extraLargeMarkerRes
        }

        val baseBitmap = bitmapCache[iconResId]
            ?: run {
                val bitmap = BitmapFactory.decodeResource(activity.resources, iconResId)
                // If another thread stored a bitmap first, putIfAbsent returns that one, so each
                // id keeps a single cached bitmap.
                bitmapCache.putIfAbsent(iconResId, bitmap) ?: bitmap
            }

        val bitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)

        val density = activity.resources.displayMetrics.density
        val textSize = description.group.contentSpec.textSize * density
        val icSize = (iconSize * density).roundToInt()
        val icPadding = textPadding * density
        val textColor = description.group.contentSpec.contentColor.resolve(activity)
        val icGap = (textGap * density).roundToInt()

        val textPaint = TextPaint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.LEFT
            this.textSize = textSize
            typeface = ResourcesCompat.getFont(activity, description.group.contentSpec.font)
            color = textColor
        }
        val textBounds = Rect()
        markerText?.let { textPaint.getTextBounds(it, 0, it.length, textBounds) }

        if (description.symbol != null) {
            // Widens the box to take the icon. At density 2 with 20 px of text, icGap is 1 and
            // icSize is 24, so right grows by 25. Without text the width becomes 24 and the height
            // becomes 24.
            textBounds.right += if (textBounds.width() > 0) icGap + icSize else icSize
            textBounds.bottom = if (textBounds.height() == 0) icSize else textBounds.bottom
        }

        // Centres the box across the full width and within the height minus the padding. For a
        // 100x120 canvas at density 2, adjustedHeight is 104, and a 50x30 box lands at x 25, y 37.
        val adjustedHeight = canvas.height - icPadding
        val iconPosX = (canvas.width - textBounds.width()) / 2f
        val iconPosY = (adjustedHeight - textBounds.height()) / 2f
        // Text starting or ending with "1" is shifted horizontally by half a dp
        val textOffset =
            if (markerText != null && description.symbol == null) {
                val offsetFactor = when {
                    markerText.startsWith("1") -> -0.5f
                    markerText.endsWith("1") -> 0.5f
                    else -> 0f
                }
                offsetFactor * density
            } else {
                0f
            }
        markerText?.let {
            // Subtracting the bounds' left and top turns the box corner into the baseline origin,
            // because getTextBounds measures from the baseline.
            canvas.drawText(
                it,
                0,
                it.length,
                iconPosX - textBounds.left + textOffset,
                iconPosY - textBounds.top, textPaint
            )
        }

        val icon: Drawable? = description.symbol?.let {
            // Calling mutate keeps setTint from changing other drawables loaded from the same
            // resource.
            ResourcesCompat.getDrawable(activity.resources, it.drawableRes, null)?.mutate()
        }

        icon?.let {
            // Places the icon at the right end of the box and centres it vertically on the box
            // height.
            val top = (iconPosY + (textBounds.height() - icSize) / 2).roundToInt()
            val left = iconPosX.roundToInt() + textBounds.width() - icSize
            it.setTint(textColor)
            it.setBounds(left, top, left + icSize, top + icSize)
            it.draw(canvas)
        }

        // For a 120 px bitmap at density 2, this gives (120 - 8) / 120 ≈ 0.933, with x centred at
        // 0.5.
        val anchorYFraction: Float = (bitmap.height - anchorOffset * density) / bitmap.height
        val anchor = PointF(0.5f, anchorYFraction)

        val markerBitmap = MarkerBitmap(bitmap, anchor)

        // Only markers without text are cached
        if (description.text == null) {
            descriptionCache.put(description, WeakReference(markerBitmap))
        }

        return markerBitmap
    }

    /**
     * Because sizeOf returns 1, the capacity of 10 counts entries.
     */
    private class MarkerBitmapCache : LruCache<MarkerDescription, WeakReference<MarkerBitmap>>(10) {
        override fun sizeOf(key: MarkerDescription, value: WeakReference<MarkerBitmap>) = 1
    }

}
