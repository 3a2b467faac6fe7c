/*
 * Reusable lazy-list item lambdas for the stop list: an empty-route placeholder filling the list's
 * viewport, and a trailing spacer that clears the navigation bar.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object StopListLambdas {
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        // LazyItemScope parent-size modifier with its default fraction
        EmptyRoute(modifier = Modifier.fillParentMaxSize())
    }
    /**
     * A Spacer with no size of its own takes the navigation-bar inset as its height.
     */
    val navigationBarSpacerLambda: @Composable LazyItemScope.() -> Unit =
        { Spacer(Modifier.navigationBarsPadding()) }
}
