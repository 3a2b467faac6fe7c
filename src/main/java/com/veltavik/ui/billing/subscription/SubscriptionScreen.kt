/*
 * Draws a two-tab subscription paywall, one for drivers and one for teams, from a
 * `SubscriptionViewState` and a set of callbacks. It keeps no state of its own beyond scroll
 * positions. The shown category comes only from `state.category`. A tap on the top-bar toggle only
 * reports the new value through `onChangedCategory`, so the caller must update the state before
 * the body changes. `SubscriptionScreen` owns the vertical scroll state and shares it with
 * `OnScrollEffect`, which reports when scrolling starts. `VerticalSlide` animates between
 * `DriverScreenBody` and `TeamsScreenBody` whenever the category changes, and both bodies are
 * built from the smaller blocks defined here.
 */
package com.veltavik.ui.billing.subscription

import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.billing.subscription.SubscriptionViewState
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import app.ui.button.ButtonToggleSpec
import app.theme2.CircuitShapes
import app.theme2.NeutralColors
import app.ui.context.resolveString
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.asPx
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.buttons.CircuitToggleButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.veltavik.kit.compose.transitions.VerticalSlide
import com.eltavo.route_optimiser.R

/**
 * Shows a bold title and then one check-marked row for each of the five benefit string resources,
 * in list order, with 16dp above each row.
 */
@Composable
fun DriverReasons() {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(top = 24.dp),
    ) {
        Text(
            stringResource(R.string.drivers_love_circuit_title),
            modifier = Modifier.padding(bottom = 4.dp),
            color = LocalCircuitColors.current.foreground.base.primary,
            style = LocalCircuitTypography.current.heavy.body,
        )

        val resources = listOf(
            R.string.subscription_benefits_text_1,
            R.string.subscription_benefits_text_2,
            R.string.subscription_benefits_text_3,
            R.string.subscription_benefits_text_4,
            R.string.subscription_benefits_text_5,
        )

        // Each row is keyed by its string resource id, so Compose ties each row's state to that
        // resource rather than to its position in the list.
        for (strRes in resources) {
            key(strRes) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 16.dp),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = LocalCircuitColors.current.foreground.accent.secondary
                    )
                    Text(
                        stringResource(strRes),
                        color = LocalCircuitColors.current.foreground.base.primary,
                        style = LocalCircuitTypography.current.standard.body,
                    )
                }
            }
        }
    }
}

/**
 * Draws a full-width block on the tertiary background with a heavy headline over body text; the
 * 56dp top and bottom padding sits inside the coloured area, so the grey band extends well past
 * the text.
 */
@Composable
fun GreyTextBlock(headline: String, body: String) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalCircuitColors.current.background.base.tertiary)
            .padding(start = 24.dp, top = 56.dp, end = 24.dp, bottom = 56.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            headline,
            color = LocalCircuitColors.current.foreground.base.primary,
            style = LocalCircuitTypography.current.heavy.title,
        )

        Text(
            body,
            modifier = Modifier.padding(top = 8.dp),
            color = LocalCircuitColors.current.foreground.base.primary,
            style = LocalCircuitTypography.current.standard.body,
        )
    }
}

/**
 * Draws a picture, then a title and a description, padded 24dp at the sides. The divider is
 * emitted after the padded column rather than inside it, so it lands as the next sibling in the
 * caller's layout and spans its full width.
 */
@Composable
fun ImageTextBlock(painter: Painter, title: String, description: String) {
    Column(
        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // `ContentScale.Inside` never enlarges the picture. An image smaller than the 260dp-high,
        // full-width box stays at its own size and is centred on the white, clipped background.
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .clip(CircuitShapes.small)
                .background(Color.White)
                .fillMaxWidth()
                .height(260.dp)
        )

        Text(
            title,
            modifier = Modifier.padding(top = 16.dp),
            color = LocalCircuitColors.current.foreground.base.primary,
            style = LocalCircuitTypography.current.heavy.title,
        )

        Text(
            description,
            modifier = Modifier.padding(top = 8.dp),
            color = LocalCircuitColors.current.foreground.base.primary,
            style = LocalCircuitTypography.current.standard.body,
        )
    }

    CircuitDivider()
}

/**
 * Calls `onScrolled` once each time a scroll of `state` begins, not on every scrolled frame.
 */
@Composable
fun OnScrollEffect(
    state: ScrollState,
    onScrolled: () -> Unit,
) {
    // Keying the effect on the in-progress flag restarts it on each change between false and true.
    // The check below then fires the callback only on the change to true, so the end of a scroll
    // does nothing.
    LaunchedEffect(state.isScrollInProgress) {
        if (state.isScrollInProgress) {
            onScrolled()
        }
    }
}

/**
 * Lays out whatever `content` emits in a single row that scrolls sideways, with 16dp between items
 * and items aligned to the top.
 */
@Composable
fun ReviewLayout(content: @Composable () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = 24.dp, top = 24.dp, end = 24.dp),
    ) {
        content()
    }
}

/**
 * Puts a back button at the start, with a two-option category toggle filling the rest of the row.
 */
@Composable
fun ScreenTopBar(
    category: SubscriptionScreenCategory,
    onChangedCategory: (SubscriptionScreenCategory) -> Unit,
    onBack: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        CircuitIconButton(
            onClick = onBack,
            modifier = Modifier.align(Alignment.CenterVertically),
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
            )
        }

        // The toggle shows `category` as selected and passes the tapped option's
        // `SubscriptionScreenCategory` to `onChangedCategory`. It does not switch tabs by itself;
        // the selection moves only when the caller supplies a new `category`.
        CircuitToggleButton(
            buttons = listOf(
                ButtonToggleSpec(
                    value = SubscriptionScreenCategory.ForDrivers,
                    text = stringResource(R.string.paywall_for_drivers_tab),
                ),
                ButtonToggleSpec(
                    value = SubscriptionScreenCategory.ForTeams,
                    text = stringResource(R.string.paywall_for_teams_tab),
                )
            ),
            selectedValue = category,
            onChanged = onChangedCategory,
            modifier = Modifier
                .weight(weight = 1f, fill = true)
                .padding(start = 16.dp, end = 16.dp)
                .align(alignment = Alignment.CenterVertically),
        )
    }
}

/**
 * Draws a full-width, extra-large accent button. Its disabled colours are the same as its enabled
 * ones, so a disabled button looks just like an enabled one.
 */
@Composable
fun SubscribeButton(text: String, loading: Boolean, onClick: () -> Unit) {
    CircuitLabelButton(
        text = text,
        loading = loading,
        size = ButtonSize.xLarge,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        style = ButtonStyle(
            contentColor = NeutralColors.white,
            backgroundColor = LocalCircuitColors.current.background.accent.primary,
            disabledContentColor = NeutralColors.white,
            disabledBackgroundColor = LocalCircuitColors.current.background.accent.primary,
        ),
    )
}

/**
 * Builds the whole paywall. It scrolls vertically, holds the top bar, and shows the body chosen by
 * `state.category`.
 */
@Composable
fun SubscriptionScreen(
    state: SubscriptionViewState,
    onClickPrimaryButton: () -> Unit,
    onClickSecondaryButton: () -> Unit,
    onChangedCategory: (SubscriptionScreenCategory) -> Unit,
    onBack: () -> Unit,
    onScrolled: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scroll = rememberScrollState()

    // The same scroll state passed to `verticalScroll` below is watched here, so `onScrolled`
    // fires when the user starts scrolling this screen.
    OnScrollEffect(scroll, onScrolled)

    // In dark theme the background is transparent, so whatever lies behind this composable shows
    // through.
    val background = if (isSystemInDarkTheme()) {
        SolidColor(Color.Transparent)
    } else {
        // In light theme the gradient runs from the elevated quaternary colour at the top to the
        // base quaternary colour at 900dp, converted to pixels. Below that point the gradient's
        // default clamp mode keeps the end colour for the rest of the content.
        Brush.verticalGradient(
            listOf(
                LocalCircuitColors.current.background.elevated.quaternary,
                LocalCircuitColors.current.background.base.quaternary,
            ),
            endY = asPx(900.dp),
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .verticalScroll(scroll)
            .background(background)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        ScreenTopBar(state.category, onChangedCategory, onBack = onBack)

        // `VerticalSlide` animates with a spring whenever `state.category` changes. It passes the
        // category it is currently drawing as `it`, which selects the body below.
        VerticalSlide(
            state.category,
            spec = spring(),
        ) {
            when (it) {
                SubscriptionScreenCategory.ForDrivers -> DriverScreenBody(state, onClickPrimaryButton)
                SubscriptionScreenCategory.ForTeams -> TeamsScreenBody(state, onClickPrimaryButton, onClickSecondaryButton)
                else -> Unit
            }
        }
    }
}

/**
 * Draws the driver tab. A headline, benefits list, subscribe button, pricing note, social proof
 * and logos sit over a lightning image, followed by a sideways row of reviews and 48dp of bottom
 * space.
 */
@Composable
fun DriverScreenBody(state: SubscriptionViewState, onClickPrimaryButton: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // The content column overlaps the lightning image, which is drawn behind it
        Box() {
            Image(
                painter = painterResource(R.drawable.paywall_lightning_icon),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .offset(y = (-30).dp)
                    .fillMaxWidth()
                    .height(180.dp)
            )

            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 110.dp, end = 24.dp),
            ) {
                Text(
                    state.driverHeadline.resolveString(),
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalCircuitColors.current.foreground.base.primary,
                    textAlign = TextAlign.Center,
                    style = LocalCircuitTypography.current.standard.headline,
                )

                DriverReasons()

                Spacer(Modifier.height(32.dp))

                // The button label, its loading spinner and the pricing line under it all come
                // straight from the view state. `onClickPrimaryButton` is the only action on this
                // tab.
                SubscribeButton(state.buttonText, state.loading, onClickPrimaryButton)

                Text(
                    state.pricingText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp),
                    color = LocalCircuitColors.current.foreground.base.secondary,
                    textAlign = TextAlign.Center,
                    style = LocalCircuitTypography.current.standard.caption,
                )

                Text(
                    state.socialProofHeadline.resolveString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp, bottom = 4.dp),
                    color = LocalCircuitColors.current.foreground.base.primary,
                    textAlign = TextAlign.Center,
                    style = LocalCircuitTypography.current.standard.body,
                )

                Image(
                    painter = painterResource(R.drawable.courier_logos_small),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                )
            }
        }

        // `reviewConsumerTextLambda` supplies the cards for this tab's review row.
        ReviewLayout {
            reviewConsumerTextLambda()
        }

        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * Draws one review card with five stars and the given text. The number of stars is fixed at five
 * and does not depend on the review.
 */
@Composable
fun Review(text: String) {
    CircuitCard(
        shape = CircuitShapes.small,
        backgroundColor = LocalCircuitColors.current.background.elevated.quaternary,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp)
                .widthIn(max = 270.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                repeat(5) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(2.dp),
                        tint = LocalCircuitColors.current.special.rating.secondary
                    )
                }
            }

            Spacer(Modifier.height(8.dp))

            Text(
                text,
                color = LocalCircuitColors.current.foreground.base.primary,
                style = LocalCircuitTypography.current.standard.body,
            )
        }
    }
}

/**
 * Draws the teams tab. A hero image, title and description come first, then a primary and a
 * secondary button, a review row, four feature blocks, each followed by a divider, and a closing
 * grey block.
 */
@Composable
fun TeamsScreenBody(
    state: SubscriptionViewState,
    onClickPrimaryButton: () -> Unit,
    onClickSecondaryButton: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // `Crop` with a minimum height of 220dp fills the full width and at least that height,
        // cutting off whatever overflows instead of leaving gaps.
        Image(
            painter = painterResource(id = R.drawable.teams_subscription_hero),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 220.dp)
        )

        Text(
            stringResource(R.string.teams_paywall_title),
            modifier = Modifier.padding(top = 24.dp, start = 24.dp, end = 24.dp),
            color = LocalCircuitColors.current.foreground.base.primary,
            style = LocalCircuitTypography.current.standard.headline,
        )

        Text(
            stringResource(R.string.teams_paywall_description),
            modifier = Modifier.padding(top = 8.dp, start = 24.dp, end = 24.dp),
            color = LocalCircuitColors.current.foreground.base.primary,
            style = LocalCircuitTypography.current.standard.body,
        )

        // Only this primary button reflects `state.loading`; the secondary button below has no
        // loading state.
        CircuitLabelButton(
            text = stringResource(R.string.start_a_free_team_trial_button_title),
            size = ButtonSize.xLarge,
            loading = state.loading,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            onClick = onClickPrimaryButton,
        )

        // Uses the secondary button style and sends its taps to `onClickSecondaryButton`.
        CircuitLabelButton(
            text = stringResource(R.string.join_existing_team_button_title),
            size = ButtonSize.xLarge,
            style = ButtonStyle.secondary(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 8.dp, end = 24.dp),
            onClick = onClickSecondaryButton,
        )

        // `reviewTeamsTextLambda` supplies the cards for this tab's review row, laid out the same
        // way as on the driver tab.
        ReviewLayout {
            reviewTeamsTextLambda()
        }

        Spacer(Modifier.height(16.dp))

        // This divider separates the review row from the first feature block. Every
        // `ImageTextBlock` adds its own divider after it, so no extra dividers are needed between
        // the blocks.
        CircuitDivider()

        ImageTextBlock(
            painter = painterResource(R.drawable.feature_livetrack),
            title = stringResource(R.string.teams_live_tracking_title),
            description = stringResource(R.string.teams_live_tracking_description),
        )

        ImageTextBlock(
            painter = painterResource(R.drawable.feature_etas),
            title = stringResource(R.string.teams_reliable_etas_title),
            description = stringResource(R.string.teams_reliable_etas_description),
        )

        ImageTextBlock(
            painter = painterResource(R.drawable.feature_msgs),
            title = stringResource(R.string.teams_recipient_updates_title),
            description = stringResource(R.string.teams_recipient_updates_description),
        )

        ImageTextBlock(
            painter = painterResource(R.drawable.feature_pod),
            title = stringResource(R.string.proof_of_delivery_delivery),
            description = stringResource(R.string.teams_proof_of_delivery_description),
        )

        // The grey block comes last and has no padding of its own at the bottom. Inset handling
        // comes only from the parent's `navigationBarsPadding`.
        GreyTextBlock(
            stringResource(R.string.setup_in_a_few_minutes_today),
            stringResource(R.string.free_14_day_trial_no_credit_card_required),
        )
    }
}
