/*
 * Holds reusable composable lambdas for the copy-stops screen: four themed icons and one sample
 * rendering of the screen content. Each icon lambda draws an Icon tinted with the theme's primary
 * content color and differs only in drawable, content description and modifier. Keeping them in
 * vals lets every caller share one lambda instance instead of building a new one.
 */
package com.veltavik.ui.copy

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veltavik.core.entity.RouteId

import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme

import l7.DateParser

import t8.CopyStopsParams
import t8.CopyStopsSourceState

/**
 * The object's vals are created once, on first access, and then shared by all callers.
 */
internal object ComposableSingletonsCopyStopsScreenKt
{
    // The localized description lets accessibility services announce the icon, and the 16dp
    // padding on all sides enlarges its drawn area.
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_navigation_back),
            contentDescription = stringResource(R.string.back),
            modifier = Modifier.padding(16.dp),
            tint = AppTheme.current.colors.content.primary,
        )
    }

    // A null content description marks this icon as decorative.
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search_24),
            contentDescription = null,
            modifier = Modifier.padding(16.dp),
            tint = AppTheme.current.colors.content.primary,
        )
    }

    // Uses the same drawable as searchIconLambda, but its only padding is 8dp on the start side.
    val paddedSearchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search_24),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp),
            tint = AppTheme.current.colors.content.primary,
        )
    }

    // Sized to a fixed 20dp instead of padded, and described with the clear button title string.
    val clearIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.cross_circle_16),
            contentDescription = stringResource(R.string.clear_button_title),
            modifier = Modifier.size(20.dp),
            tint = AppTheme.current.colors.content.primary,
        )
    }

    // Preview of the screen with a sample source route and no-op callbacks
    val copyStopsScreenLambda: @Composable () -> Unit = {
        CopyStopsScreenContent(
            CopyStopsParams(CopyStopsSourceState(RouteId.SAMPLE, DateParser.parse("Sep 16 Saturday"))),
            { _, _ -> },
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
