/*
 * Builds the referral screen in Compose as a vertically scrolling column over a two-colour
 * gradient, with a header stacked above the referral content. ReferralScreen sends onBack to
 * ReferralHeader, and sends the state and the share callback to ReferralContent. ReferralContent
 * shows a title and a description with one word in bold, then hands state.buttons to
 * ReferralButtons. ReferralButtons turns each ShareButton into one full-width button, and a click
 * passes that same ShareButton back up to the caller. The only state held is the scroll position
 * and a set of seen styles that is rebuilt on every composition.
 */
package com.veltavik.ui.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.asPx
import com.veltavik.kit.compose.buttons.CircuitTextButton
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.AnnotatedString
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.eltavo.route_optimiser.R
import app.ui.button.PainterProvider
import app.ui.context.resolveString
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle

/**
 * Referral screen: header followed by the referral content and share buttons.
 */
@Composable
fun ReferralScreen(
    state: ReferralState,
    onBack: () -> Unit,
    onShareButtonClicked: (ShareButton) -> Unit,
    modifier: Modifier = Modifier
) {
    // The gradient's endY is the screen height in pixels, so the colour change spans one screen
    // height. The background comes before verticalScroll in the chain, so it fills the visible
    // area and does not scroll. The caller's modifier is not used here; it goes to
    // ReferralContent.
    Column(
        modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        LocalCircuitColors.current.palette.primary.background,
                        LocalCircuitColors.current.palette.secondary.background
                    ),
                    startY = 0f,
                    endY = asPx(LocalConfiguration.current.screenHeightDp.dp),
                )
            )
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        ReferralHeader(onBack)
        ReferralContent(
            onShareButtonClicked = onShareButtonClicked,
            state = state,
            modifier = modifier,
        )
    }
}

/**
 * Header with Back button + Gift image section.
 */
@Composable
fun ReferralHeader(
    onBack: () -> Unit,
) {
    // The children of the outer Box are drawn in order: the shaped gradient first, then the gift
    // image, then the app bar on top. This keeps the back button above the image so it can take
    // touches.
    Box {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .composed {
                    // Background shape whose bottom edge slopes up towards the start side
                    val curveHeight = asPx(29.dp)
                    // The key is the pixel value of 29dp, so the shape is rebuilt only when screen
                    // density changes that value.
                    val shape = remember(curveHeight) {
                        GenericShape { size, _ ->
                            moveTo(0f, 0f)
                            lineTo(size.width, 0f)
                            lineTo(size.width, size.height)
                            // The bottom-left corner is raised by curveHeight, so the bottom edge
                            // slopes. For example, at 2x density curveHeight is 58px, so a
                            // 400px-tall box ends at (0, 342) on the left and at full height on
                            // the right.
                            lineTo(0f, size.height - curveHeight)
                            close()
                        }
                    }
                    // Passing the shape clips the radial gradient to the sloped outline instead of
                    // filling a rectangle.
                    background(
                        brush = Brush.radialGradient(
                            listOf(Color(0xFF3A7AF6), Color(0xFF0442BA)),
                            radius = asPx(300.dp),
                        ),
                        shape = shape,
                    )
                }
                .statusBarsPadding()
                .height(170.dp)
        )
        // The 60dp top offset is measured from the top of the outer Box and does not include the
        // status bar inset, while the gradient Box does add that inset to its height.
        Image(
            modifier = Modifier
                .padding(top = 60.dp)
                .align(Alignment.TopCenter)
                .width(170.dp),
            painter = painterResource(id = R.drawable.referral_gift),
            contentDescription = null
        )
        // With a transparent background and zero elevation, the gradient and the image behind it
        // show through the bar.
        TopAppBar(
            title = {
                Text(
                    stringResource(R.string.referral_screen_title)
                )
            },
            modifier = Modifier.statusBarsPadding(),
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
            navigationIcon = {
                CircuitIconButton(
                    onClick = onBack,
                ) {
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_back),
                            contentDescription = stringResource(R.string.back_button_content_description),
                        )
                }
            }
        )
    }
}

@Composable
fun ReferralContent(
    onShareButtonClicked: (ShareButton) -> Unit,
    state: ReferralState,
    modifier: Modifier = Modifier
) {
    // The caller's modifier gets 24dp of side padding and 64dp of bottom padding, so the last
    // button stays clear of the bottom edge.
    Column(
        modifier = modifier
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 64.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The text colour follows the system dark-theme setting, not the Circuit colour palette
        // used for the screen background.
        val primaryTextColor = if (isSystemInDarkTheme()) Color.White else Color(0xFF0442BA)
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.referral_free_month_title),
            style = LocalCircuitTypography.current.title.large,
            color = primaryTextColor,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = buildAnnotatedString {
                val fullString = stringResource(R.string.referral_free_month_description)
                append(fullString)
                // indexOf finds only the first match. The 7 is the length of "Wayfare", so in "Try
                // Wayfare free" the bold span covers indices 4 to 11. If a translation lacks the
                // word, indexOf returns -1 and no style is added.
                val boldStart = fullString.indexOf("Wayfare")
                if (boldStart >= 0) {
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = boldStart,
                        end = boldStart + 7
                    )
                }
            },
            style = LocalCircuitTypography.current.body.medium,
            color = primaryTextColor,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(40.dp))
        ReferralButtons(state.buttons, onShareButtonClicked)
    }
}

@Composable
fun ReferralButtons(
    shareButtons: List<ShareButton>,
    onShareButtonClicked: (ShareButton) -> Unit,
) {
    // A style already used by an earlier button falls back to grey
    val existingStyle = mutableSetOf<ShareButtonStyle>()
    // Buttons appear in list order, and each one, including the last, is followed by an 8dp
    // spacer.
    shareButtons.forEach {
        ShareButton(
            label = it.labelProvider.resolveString(),
            icon = it.iconProvider(),
            onClick = { onShareButtonClicked(it) },
            if (it.style in existingStyle) {
                ShareButtonStyle.Grey
            } else {
                it.style
            },
        )
        Spacer(Modifier.height(8.dp))
        // The set is created anew on each composition, so the result depends only on the order of
        // the list.
        existingStyle += it.style
    }
}

@Composable
fun ShareButton(
    label: String,
    icon: PainterProvider,
    onClick: () -> Unit,
    style: ShareButtonStyle
) {
    CircuitTextButton(
        modifier = Modifier.fillMaxWidth(),
        style = when (style) {
            ShareButtonStyle.Green -> ButtonStyle.primary()
            ShareButtonStyle.Grey -> ButtonStyle.secondary()
            ShareButtonStyle.Blue -> ButtonStyle.primary()
            ShareButtonStyle.Outline -> ButtonStyle.outlined()
        },
        text = AnnotatedString(label),
        icon = icon,
        size = ButtonSize.Large,
        contentPadding = PaddingValues(16.dp),
        onClick = onClick,
    )
}
