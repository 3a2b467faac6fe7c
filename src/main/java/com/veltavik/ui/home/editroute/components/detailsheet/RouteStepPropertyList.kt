package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.veltavik.components.stops.details.PackagePhotoEvent
import com.veltavik.components.stops.details.PackagePhotoCarousel
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepSheetPropertyUiModel.Style.Default
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepSheetPropertyUiModel.Style.Outlined
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepSheetPropertyUiModel.Style.Placeholder
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme
import uitext.resolve
import stopproperties.RouteStepSheetProperties

/**
 * Renders one list of properties as rows, choosing a single-line or multi-line row from the value
 * type and adding a photo carousel under any item that carries photos.
 */
@Composable
fun RouteStepPropertyGroup(
    list: List<RouteStepSheetPropertyUiModel>,
    modifier: Modifier = Modifier,
    title: String? = null,
    onPackagePhotoEvent: (PackagePhotoEvent) -> Unit = {},
    onClickAction: (RouteStepSheetPropertyUiModel.ClickAction) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        // With no title, the group starts straight with its rows and adds no top spacing.
        title?.let {
            Text(
                text = title,
                style = AppTheme.typography.body.label,
                color = AppTheme.colors.content.text.tertiary,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
            )
        }
        list.forEach { item ->
            key(item) {
                // Every row shares the secondary text colour as its container colour; only the
                // content colour follows the item style.
                val containerColor = AppTheme.colors.content.text.secondary
                val contentColor = when (item.style) {
                    Default -> AppTheme.colors.content.text.primary
                    Placeholder -> AppTheme.colors.content.text.tertiary
                    Outlined -> AppTheme.colors.content.text.secondary
                }

                when (val data = item.value) {
                    is RouteStepSheetPropertyUiModel.Value.Single -> {
                        RouteStepDetailSheetRow(
                            text = data.text.resolve(),
                            icon = item.icon?.let { painterResource(it) },
                            underlined = data.highlighted,
                            textTint = contentColor,
                            bordered = item.style == Outlined,
                            onClick = data.action?.takeIf { it.enabled }?.let { action -> { onClickAction(action) } },
                        )
                    }

                    is RouteStepSheetPropertyUiModel.Value.Lines -> {
                        // The clipboard is read here, in composable scope, because the copy
                        // callback runs outside composition where CompositionLocals cannot be
                        // read.
                        val clipboard = LocalClipboardManager.current
                        RouteStepDetailSheetMultiEntryRow(
                            items = data.lines,
                            icon = item.icon?.let { painterResource(it) },
                            textTint = contentColor,
                            onClick = { line ->
                                clipboard.setText(AnnotatedString(line))
                                onClickAction(RouteStepSheetPropertyUiModel.ClickAction.Copied)
                            },
                        )
                    }
                }

                // Only the stop group receives onPackagePhotoEvent; the package, recipient and
                // seller groups fall back to the no-op default, so photo events from those groups
                // are dropped.
                item.photos?.let { uiModel ->
                    // Adding is offered only while fewer than three photos are attached
                    val showAdd = uiModel.uris.count() < 3 && uiModel.canAdd && uiModel.editable

                    // The carousel never offers delete (showDelete = false), whatever the editable flag
                    // says; editability only decides whether the add button shows.
                    PackagePhotoCarousel(
                        images = uiModel.uris,
                        showAddPhoto = showAdd,
                        showDelete = false,
                        onEvent = onPackagePhotoEvent,
                        values = PaddingValues(start = 56.dp, end = 16.dp, bottom = 16.dp)
                    )
                }

            }
        }
    }
}

@Composable
fun RouteStepPropertyList(
    properties: RouteStepSheetProperties,
    onClickAction: (RouteStepSheetPropertyUiModel.ClickAction) -> Unit,
    onPackagePhotoEvent: (PackagePhotoEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier.graphicsLayer {
            // A disabled step keeps its layout and content and is only drawn at half opacity; the
            // graphics layer applies alpha to the whole column, and nothing here blocks clicks.
            this.alpha = if (properties.disabled) 0.5f else 1f
        }
    ) {

        // Stop properties are shown untitled and even when empty, while the titled groups below
        // are skipped when they have no entries, so no orphan heading appears.
        RouteStepPropertyGroup(
            properties.stopProperties,
            onClickAction = onClickAction,
            onPackagePhotoEvent = onPackagePhotoEvent
        )
        if (properties.packageProperties.isNotEmpty()) RouteStepPropertyGroup(
            properties.packageProperties,
            title = stringResource(R.string.stop_package_title),
            onClickAction = onClickAction
        )
        if (properties.recipientProperties.isNotEmpty()) RouteStepPropertyGroup(
            properties.recipientProperties,
            title = stringResource(R.string.stop_recipient_title),
            onClickAction = onClickAction
        )
        if (properties.sellerProperties.isNotEmpty()) RouteStepPropertyGroup(
            properties.sellerProperties,
            title = stringResource(R.string.stop_seller_title),
            onClickAction = onClickAction
        )
    }
}
