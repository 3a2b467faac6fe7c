package com.veltavik.ui.billing.compare

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

/**
 * 24dp close icon without a content description.
 */
val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = AppTheme.current.colors.content.primary
    )
}

/**
 * Preview content for the compare plans screen.
 */
val comparePlansScreenPreview: @Composable BoxScope.() -> Unit = {
    ComparePlansScreen(
        ComparePlansPreviewData.primaryOption(true),
        ComparePlansPreviewData.secondaryOption(false),
        { _: ComparePlansEvent -> },
        Modifier.fillMaxSize()
    )
}

/**
 * Preview content for the compare plans screen content.
 */
val comparePlansScreenContentPreview: @Composable BoxScope.() -> Unit = {
    ComparePlansScreenContent(
        ComparePlansPreviewData.primaryOption(false),
        ComparePlansPreviewData.secondaryOption(true),
        { _: ComparePlansEvent -> },
        Modifier.fillMaxSize()
    )
}
