/*
 * Provides two parts of the in-app navigation toolbar: a 40 dp back button with a back-arrow icon
 * and an accessibility label, and a centered row showing the remaining time, the remaining
 * distance and the end time. The row starts in a large single-line style. When any of its texts
 * overflows, the row switches itself to a smaller two-line style with tighter spacing. It does
 * this through a state value that a layout callback shared by all three texts writes.
 */
package com.veltavik.ui.home.editroute.map.toolbars.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.veltavik.R
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun InternalNavigationBackToNavigationButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 40 dp size is chained after the caller's modifier, so it is applied on top of whatever
    // the caller passed.
    CircuitIconButton(
        onClick = onClick,
        modifier = modifier.size(40.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_new),
            contentDescription = stringResource(R.string.accessibility_back_button),
        )
    }
}

@Composable
fun InternalNavigationTexts(
    remainingTime: String,
    remainingDistance: String,
    endTime: String,
    modifier: Modifier = Modifier,
) {
    // Regular spec is h3Bold with 24 dp gaps on one line; smaller spec is microMedium with 16 dp
    // gaps on up to two lines.
    val textSpecs = TextSpecs(
        regular = TextSpecs.TextSpec(
            textStyle = AppTheme.typography.styles.h3Bold,
            horizontalSpace = 24.dp,
            maxLines = 1
        ),
        smaller = TextSpecs.TextSpec(
            textStyle = AppTheme.typography.styles.microMedium,
            horizontalSpace = 16.dp,
            maxLines = 2
        )
    )
    // This state is remembered with no key, and nothing sets it back to regular. Once it switches
    // to smaller, it stays smaller while this composable remains in the composition, even if later
    // texts would fit.
    var textSpec by remember { mutableStateOf(textSpecs.regular) }
    // One callback is shared by all three Texts, so overflow in any single one shrinks all three.
    // Writing the state recomposes the row, which lays the texts out again with the smaller spec.
    val onTextLayout: (TextLayoutResult) -> Unit = remember(textSpecs) {
        { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                // Switch to a smaller text style
                textSpec = textSpecs.smaller
            }
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            textSpec.horizontalSpace,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        listOf(
            remainingTime, remainingDistance,
            endTime
        ).forEach { text ->
            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                style = textSpec.textStyle,
                color = AppTheme.colors.text.secondary.color,
                onTextLayout = onTextLayout,
                maxLines = textSpec.maxLines,
            )
        }
    }
}
