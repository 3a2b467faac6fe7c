/*
 * Stores the search bar's icon lambdas as fields of an object, so each is one lambda instance that
 * is reused wherever it is passed. Each icon reads its tint from LocalCircuitColors when it is
 * composed, so it follows the surrounding theme.
 */
package com.veltavik.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

// Reusable composable lambdas for the search bar.
object ComposableSingletonsSearchBarKt {

    /**
     * A null content description marks this icon as decorative, so accessibility services skip it.
     * The 8 dp padding is added on its start side only.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp),
            tint = LocalCircuitColors.current.content.text.tertiary
        )
    }

    /**
     * This icon has a spoken label, unlike the search glyph, so screen readers can announce it. It
     * shares the close drawable used by the address picker.
     */
    val clearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = stringResource(id = R.string.clear_button_title),
            tint = LocalCircuitColors.current.content.text.tertiary
        )
    }

    /**
     * The drawable is a local microphone asset, and speak_address supplies its accessibility
     * label.
     */
    val micIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.baseline_mic_24),
            contentDescription = stringResource(id = R.string.speak_address),
            tint = LocalCircuitColors.current.content.text.tertiary
        )
    }
}
