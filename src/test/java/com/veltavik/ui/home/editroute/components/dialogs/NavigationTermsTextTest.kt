/*
 * Builds the in-app navigation terms text from its string resource with buildLinkedText and checks
 * both its plain text and its links. Each URLSpan is keyed by the words it covers, so the map
 * shows which label opens which page.
 */
package com.veltavik.ui.home.editroute.components.dialogs

import android.content.Context
import android.text.style.URLSpan
import app.config.AppConstants
import com.eltavo.route_optimiser.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationTermsTextTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun termsTextLinksEachLabelToItsOwnPage() {
        val text = buildLinkedText(context, R.string.in_app_nav_terms_and_conditions_description)
        val spans = text.getSpans(0, text.length, URLSpan::class.java)
            .associate { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() to it.url }
        assertEquals(
            mapOf(
                "navigation terms" to AppConstants.mapsTermsUrl.toString(),
                "privacy policy" to AppConstants.privacyPolicyUrl.toString(),
            ),
            spans,
        )
        assertEquals("To use in-app navigation, accept the navigation terms and the privacy policy.", text.toString())
    }
}
