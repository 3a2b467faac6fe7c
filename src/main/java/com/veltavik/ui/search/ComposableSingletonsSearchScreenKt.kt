/*
 * Holds the fixed rows and icons used by the search screen's result list. Lambdas with a
 * LazyItemScope receiver can only run inside a lazy list item, such as one passed to item. The
 * plain lambdas fit any slot that takes no arguments. All colors and text styles come from the
 * theme locals when these are composed.
 */
package com.veltavik.ui.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTextStyles
import com.eltavo.route_optimiser.R

// Reusable composable lambdas for the search screen and its result list.
object ComposableSingletonsSearchScreenKt {

    /**
     * This is a section header with primary color and the sectionHeader style. Its padding is 16
     * dp at the start, 16 dp on top and 4 dp at the bottom.
     */
    val resultsAddedTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.results_added_to_route_title),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
            color = LocalCircuitColors.current.content.text.primary,
            style = LocalCircuitTextStyles.current.title.sectionHeader
        )
    }

    /**
     * This divider is identical to updateAddressDivider, since both only draw CircuitDivider.
     */
    val resultsDivider: @Composable LazyItemScope.() -> Unit = {
        CircuitDivider()
    }

    /**
     * It uses the same padding as resultsAddedTitle, but with secondary color and the caption
     * style, so it reads as a smaller subtitle.
     */
    val updateAddressSubtitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.search_update_address_subtitle),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
            color = LocalCircuitColors.current.content.text.secondary,
            style = LocalCircuitTextStyles.current.body.caption
        )
    }

    val updateAddressDivider: @Composable LazyItemScope.() -> Unit = {
        CircuitDivider()
    }

    /**
     * This spacer has no content, so its height comes only from the navigation bar and keyboard
     * insets. That lets the last row scroll clear of both.
     */
    val bottomInsetSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.navigationBarsPadding().imePadding())
    }

    /**
     * Setting size 64 dp and then 20 dp padding on every side leaves a 24 dp drawing area centered
     * in a 64 dp square.
     */
    val chevronIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.chevron_right),
            contentDescription = null,
            modifier = Modifier.size(64.dp).padding(20.dp),
            tint = LocalCircuitColors.current.content.text.tertiary
        )
    }

    /**
     * It has the same 64 dp box and null description as chevronIcon and differs only in its
     * drawable.
     */
    val arrowTopLeftIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_top_left),
            contentDescription = null,
            modifier = Modifier.size(64.dp).padding(20.dp),
            tint = LocalCircuitColors.current.content.text.tertiary
        )
    }
}
