/*
 * Composable content that renders ReCenterNavigationButton with its visibility, click callback and
 * modifier fixed at construction, so it can be used wherever a composable lambda is expected.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ReCenterNavigationButtonRestart(
    private val visible: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ReCenterNavigationButton(
            modifier = modifier,
            onClick = onClick,
            visible = visible
        )
    }
}
