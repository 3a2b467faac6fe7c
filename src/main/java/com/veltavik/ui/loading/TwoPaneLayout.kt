package com.veltavik.ui.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.loadvehicle.TwoPaneLayoutScope
import app.loadvehicle.TwoPaneLayoutScopeImpl
import com.veltavik.kit.compose.base.CircuitDivider

/**
 * A layout that displays two panes: a main content pane and a lower content pane.
 *
 * When the available space is wider than it is tall, the two panes are displayed side by side;
 * otherwise they are stacked on top of each other, with the lower pane capped at half the height.
 */
@Composable
fun TwoPaneLayout(
    mainContent: @Composable TwoPaneLayoutScope.() -> Unit,
    lowerContent: @Composable TwoPaneLayoutScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Constraints are read here so orientation and the lower pane's height cap follow the space
    // this layout is given, not the screen size.
    BoxWithConstraints(modifier.fillMaxSize()) {
        // A square area counts as portrait, because equal width and height is not strictly wider.
        val isLandscape = maxWidth > maxHeight
        // Both panes share one scope, so each sees the same orientation flag.
        val scope = TwoPaneLayoutScopeImpl(isLandscape)

        if (isLandscape) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Equal weights split the width evenly, for example 800dp gives each pane 400dp.
                Box(modifier = Modifier.weight(1f)) {
                    scope.mainContent()
                }
                Box(modifier = Modifier.weight(1f)) {
                    scope.lowerContent()
                }
            }
        } else {
            Column(verticalArrangement = Arrangement.Top) {
                // The main pane takes whatever height the divider and the capped lower pane leave
                // over.
                Box(modifier = Modifier.weight(1f)) {
                    scope.mainContent()
                }
                CircuitDivider()
                // The lower pane is capped rather than weighted, so it can be shorter than half
                // when its content is small.
                Box(modifier = Modifier.heightIn(max = this@BoxWithConstraints.maxHeight / 2)) {
                    scope.lowerContent()
                }
            }
        }
    }
}
