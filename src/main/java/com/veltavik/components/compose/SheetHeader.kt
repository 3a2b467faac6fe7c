package com.veltavik.components.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.buttons.CircuitTextButton
import com.veltavik.kit.compose.theme.AppTheme

/** A sheet's title bar: Clear at the start, the title in the middle, Done at the end. */
@Composable
fun SheetHeader(
    title: String,
    onDoneClick: () -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 56.dp).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircuitTextButton(onClick = onClearClick, text = AnnotatedString(stringResource(R.string.sheet_header_clear)))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.default.subheading,
            color = AppTheme.colors.content.text.primary,
            textAlign = TextAlign.Center,
        )
        CircuitTextButton(onClick = onDoneClick, text = AnnotatedString(stringResource(R.string.done)))
    }
}
