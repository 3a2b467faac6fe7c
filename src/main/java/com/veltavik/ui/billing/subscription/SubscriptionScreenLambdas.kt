/*
 * Holds composable content lambdas for the subscription screen. One draws a back arrow tinted with
 * the theme's primary content colour. The other two render lists of Review items from string
 * resources: six consumer quotes and four team quotes. Because they are vals holding lambdas, they
 * can be passed directly wherever a @Composable () -> Unit slot is expected.
 */
package com.veltavik.ui.billing.subscription

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

/**
 * The contentDescription, read from R.string.back, gives accessibility services a label for the
 * icon.
 */
internal val backIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = stringResource(id = R.string.back),
        tint = LocalCircuitColors.current.content.primary.main,
    )
}

internal val reviewConsumerTextLambda: @Composable () -> Unit = {
    listOf(
        R.string.review_consumer_text_1,
        R.string.review_consumer_text_2,
        R.string.review_consumer_text_3,
        R.string.review_consumer_text_4,
        R.string.review_consumer_text_5,
        R.string.review_consumer_text_6,
    ).forEach {
        // Each id is resolved during composition, so the text follows the current configuration,
        // such as its locale.
        Review(text = stringResource(id = it))
    }
}

internal val reviewTeamsTextLambda: @Composable () -> Unit = {
    Review(text = stringResource(id = R.string.review_teams_text_1))
    Review(text = stringResource(id = R.string.review_teams_text_2))
    Review(text = stringResource(id = R.string.review_teams_text_3))
    Review(text = stringResource(id = R.string.review_teams_text_4))
}
