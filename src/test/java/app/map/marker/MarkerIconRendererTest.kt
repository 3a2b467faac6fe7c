/*
 * Renders marker bitmaps with MarkerIconRenderer inside a Robolectric activity. It checks which
 * background size each mix of text and symbol gets, which renders are cached, and where the anchor
 * falls.
 */
package app.map.marker

import android.app.Activity
import com.veltavik.ui.home.editroute.map.markers.MarkerGroup
import com.veltavik.ui.home.editroute.map.markers.MarkerSymbol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkerIconRendererTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val renderer = MarkerIconRenderer(activity)

    /**
     * The bitmap width equals the chosen background drawable's intrinsic width, which is how the
     * test tells the sizes apart.
     */
    private fun widthFor(text: String?, symbol: MarkerSymbol?): Int =
        renderer.renderMarker(MarkerDescription(MarkerGroup.FocusedDefault, symbol, text)).bitmap.width

    @Test
    fun backgroundSizeFollowsTextLengthAndSymbol() {
        val small = activity.resources.getDrawable(MarkerGroup.FocusedDefault.smallMarkerRes, null).intrinsicWidth
        val medium = activity.resources.getDrawable(MarkerGroup.FocusedDefault.mediumMarkerRes, null).intrinsicWidth
        val large = activity.resources.getDrawable(MarkerGroup.FocusedDefault.largeMarkerRes, null).intrinsicWidth
        val extraLarge = activity.resources.getDrawable(MarkerGroup.FocusedDefault.extraLargeMarkerRes, null).intrinsicWidth

        // Worked sizes: a symbol alone or two characters fit small, and three characters or one
        // character with a symbol need medium. Two characters with a symbol need large, and four
        // characters need extra-large.
        assertEquals(small, widthFor(null, MarkerSymbol.Pickup))
        assertEquals(small, widthFor("12", null))
        assertEquals(medium, widthFor("123", null))
        assertEquals(medium, widthFor("7", MarkerSymbol.Pickup))
        assertEquals(large, widthFor("12", MarkerSymbol.Pickup))
        assertEquals(extraLarge, widthFor("1234", null))
    }

    @Test
    fun onlyMarkersWithoutTextAreReusedAndTheAnchorSitsAboveTheTip() {
        val symbolOnly = MarkerDescription(MarkerGroup.UnfocusedDone, MarkerSymbol.Done)
        val first = renderer.renderMarker(symbolOnly)
        // A marker without text returns the same cached render on a repeat call.
        assertSame(first, renderer.renderMarker(symbolOnly))

        val numbered = MarkerDescription(MarkerGroup.UnfocusedDone, null, "5")
        // A marker with text is rendered afresh on each call.
        assertNotSame(renderer.renderMarker(numbered), renderer.renderMarker(numbered))

        val height = first.bitmap.height
        val density = activity.resources.displayMetrics.density
        assertEquals(0.5f, first.anchor.x, 0f)
        // The anchor is centred horizontally and sits 4 dp above the bottom edge. For a 100 px
        // bitmap at density 2, y is (100 − 8) / 100 = 0.92.
        assertEquals((height - 4 * density) / height, first.anchor.y, 1e-6f)
    }
}
