/*
 * Shows a choice dialog for the navigation app. It has a title, a body text, a single-choice list
 * of apps and a cancel button. The caller's currentApp marks which entry appears selected. Picking
 * an entry passes its value to onAppSelected and then closes the dialog.
 */
package com.veltavik.components.dialog

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.DialogOption
import app.dialog.NavigationAppDialogOption
import app.ui.button.ButtonStyle
import com.veltavik.core.entity.NavigationApp
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.eltavo.route_optimiser.R

/**
 * The two booleans work together: showInternalNavigation decides whether the in-app entry is
 * listed at all, and internalNavigationEnabled decides whether it can be chosen and which label it
 * shows.
 */
class NavigationAppDialog(
    context: Context,
    val currentApp: NavigationApp?,
    val showInternalNavigation: Boolean,
    val internalNavigationEnabled: Boolean,
    val onAppSelected: (NavigationApp) -> Unit
) : ComposeDialog<NavigationAppDialog>(context) {
    @Composable
    override fun Content() {
        CircuitDialogLayout {
            CircuitDialogText(
                title = { Text(text = stringResource(R.string.navigation_app_dialog_title)) },
                description = { Text(text = stringResource(R.string.navigation_app_dialog_body)) }
            )

            // List order is display order: the optional internal entry comes first, then the four
            // external apps in a fixed sequence.
            val options = buildList {
                if (showInternalNavigation) {
                    add(
                        NavigationAppDialogOption(
                            titleResId =
                                if (internalNavigationEnabled) R.string.circuit_internal_navigation
                                else R.string.circuit_internal_navigation_option_disabled,
                            enabled = internalNavigationEnabled
                        )
                    )
                }
                add(NavigationAppDialogOption(NavigationApp.GOOGLE, R.string.google_maps))
                add(NavigationAppDialogOption(NavigationApp.WAZE, R.string.waze))
                add(NavigationAppDialogOption(NavigationApp.YANDEX, R.string.yandex_navigator))
                add(NavigationAppDialogOption(NavigationApp.OTHER, R.string.navigation_app_other))
            }.map {
                // Selection is recomputed on every composition by comparing currentApp with each
                // option's navigationApp, so a changed currentApp only shows after recomposition.
                DialogOption(
                    value = it.navigationApp,
                    titleRes = it.titleResId,
                    selected = currentApp == it.navigationApp,
                    enabled = it.enabled
                )
            }

            CircuitDialogOptions(
                options = options,
                onSelected = {
                    onAppSelected(it)
                    dismiss()
                }
            )

            CircuitLabelButton(
                onClick = { cancel() },
                style = ButtonStyle.textButton(),
                modifier = Modifier.align(Alignment.End),
                label = stringResource(R.string.cancel),
            )
        }
    }
}
