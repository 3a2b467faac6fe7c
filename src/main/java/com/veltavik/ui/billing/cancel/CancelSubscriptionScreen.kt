/*
 * Builds the cancel-subscription screen entirely from a CancelSubscriptionState and three
 * callbacks; this code never changes that state. CancelSubscriptionScreen stacks a header, a
 * divider and then either a spinner or the plan cards. PlansLayout reads LocalBreakpoint and
 * decides whether the upsell card and the current-plan card sit side by side or stacked, and it
 * hands each card the width modifier to apply. User actions leave only through onBack, through
 * onSelect with the upsell's SubscriptionRequest, and through onCancel. Loading flags and button
 * enablement therefore have to be updated by the caller after it handles those callbacks.
 */
package com.veltavik.ui.billing.cancel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.Badge
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.CircuitProgressIndicator
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.core.entity.SubscriptionRequest
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors

import app.compose.widgets.BadgeColors

import app.ui.button.ButtonSize

import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes
import app.theme2.Large

import resources.PlanTextResolver
import resources.ToggleButtonPaddings
import resources.text
import resources.toggleButtonPaddings

import app.text.TextResource as LocalizedText

import billing.CancelSubscriptionState
import billing.CancelUpsellState
import billing.CurrentPlanState

import com.eltavo.route_optimiser.R

/**
 * Top-level entry point: while state.isLoading is true, it shows only a spinner below the header,
 * so neither card is composed and neither onSelect nor onCancel can fire.
 */
@Composable
fun CancelSubscriptionScreen(
    state: CancelSubscriptionState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onSelect: (SubscriptionRequest) -> Unit = {},
    onCancel: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.surface.neutral.tertiary),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // statusBarsPadding comes after background, so the quaternary colour also fills the
        // status-bar inset while the header content starts below it.
        Header(
            title = state.title,
            onBack = onBack,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface.neutral.quaternary)
                .statusBarsPadding(),
        )

        CircuitDivider(modifier = Modifier.fillMaxWidth())

        if (state.isLoading) {
            CircuitProgressIndicator(modifier = Modifier.padding(56.dp))
        } else {
            // Reading these properties into locals lets the null checks inside the slot lambdas
            // smart-cast them. When a value is null, its slot emits nothing. If both are null,
            // PlansLayout still lays out an empty padded row or column.
            val currentPlan = state.currentPlan
            val upsell = state.upsell
            // The upsell always goes in the first slot, so it sits above the current plan on
            // narrow layouts and before it in the row on wide ones.
            PlansLayout(
                modifier = Modifier.navigationBarsPadding(),
                first = {
                    if (upsell != null) {
                        UpsellCard(
                            state = upsell,
                            onSelect = onSelect,
                            modifier = it,
                        )
                    }
                },
                second = {
                    if (currentPlan != null) {
                        CurrentPlanCard(
                            plan = currentPlan,
                            onCancel = onCancel,
                            modifier = it,
                        )
                    }
                }
            )
        }
    }
}

/**
 * The close button is aligned to the top end and overrides the Box's TopStart default, while the
 * title stays at the top start. The title's top padding drops to 24dp only for
 * Breakpoint.MobileLandscape; every other breakpoint gets 56dp.
 */
@Composable
fun Header(
    title: LocalizedText,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        CircuitIconButton(
            onClick = onBack,
            content = closeIcon,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
        )

        Text(
            text = title.text,
            style = AppTheme.typography.regular.xLarge,
            color = AppTheme.colors.content.neutral.primary,
            modifier = Modifier.padding(
                start = 24.dp,
                top = if (LocalBreakpoint.current != Breakpoint.MobileLandscape) 56.dp else 24.dp,
                end = 24.dp,
                bottom = 24.dp,
            )
        )
    }
}

/**
 * Each slot receives a Modifier, so this layout rather than the card decides width. On wide
 * breakpoints the cards sit in a centred Row, each capped at 360dp with 8dp between them. For
 * example, at 1000dp width the two cards take at most 360 + 8 + 360 = 728dp, centred. On narrow
 * breakpoints each card fills the width in a column.
 */
@Composable
fun PlansLayout(
    modifier: Modifier = Modifier,
    first: @Composable (Modifier) -> Unit = {},
    second: @Composable (Modifier) -> Unit = {},
) {
    val breakpoint = LocalBreakpoint.current
    if (breakpoint.isWide) {
        // Extra top padding of 48dp applies only on Breakpoint.Tablet; other wide breakpoints get
        // 12dp on all sides.
        Row(
            modifier = modifier.padding(
                start = 12.dp,
                top = if (breakpoint == Breakpoint.Tablet) 48.dp else 12.dp,
                end = 12.dp,
                bottom = 12.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.Top
        ) {
            first(Modifier.widthIn(max = 360.dp))
            second(Modifier.widthIn(max = 360.dp))
        }
    } else {
        // Arrangement.spacedBy inserts gaps only between emitted children, so a slot that emits
        // nothing leaves no stray 8dp gap.
        Column(
            modifier = modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            first(Modifier.fillMaxWidth())
            second(Modifier.fillMaxWidth())
        }
    }
}

/**
 * Shows the plan the user is on, its optional price and the cancel button. Pressing that button
 * only calls onCancel; this card keeps no state of its own.
 */
@Composable
fun CurrentPlanCard(
    plan: CurrentPlanState,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CircuitCard(
        modifier = modifier,
        shape = CircuitShapes.Large,
        backgroundColor = AppTheme.colors.surface.neutral.quaternary,
        border = BorderStroke(
            width = 1.dp,
            color = AppTheme.colors.outline.neutral.primary,
        ),
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.your_plan_label),
                style = AppTheme.typography.regular.xxSmall,
                color = AppTheme.colors.content.neutral.tertiary,
            )
            // Bottom alignment lines up the plan name with the smaller current-plan indicator next
            // to it.
            Row(
                modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = plan.planName.text,
                    style = AppTheme.typography.strong.medium,
                    color = AppTheme.colors.content.neutral.primary,
                )
                Text(
                    text = stringResource(R.string.current_plan_indicator),
                    style = AppTheme.typography.subtle.medium,
                    color = AppTheme.colors.content.neutral.tertiary,
                )
            }
            // The price row appears only when plan.price is non-null, and pricePeriod is shown
            // only alongside it. Using plan.price.text without a safe call relies on the smart
            // cast from this check.
            if (plan.price != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both texts use alignByBaseline, so they share a baseline despite their
                    // different type sizes. That per-child alignment takes precedence over the
                    // Row's Alignment.Top.
                    Text(
                        text = plan.price.text,
                        style = AppTheme.typography.strong.medium,
                        color = AppTheme.colors.content.neutral.primary,
                        modifier = Modifier.alignByBaseline()
                    )
                    Text(
                        text = plan.pricePeriod.text,
                        style = AppTheme.typography.regular.xxSmall,
                        color = AppTheme.colors.content.neutral.tertiary,
                        modifier = Modifier.alignByBaseline()
                    )
                }
            }
            // The button is enabled only when plan.isCancelEnabled is true. Its disabled container
            // and content colours are both set to transparent, and the outline is passed through
            // the colours factory.
            CircuitButton(
                text = stringResource(R.string.cancel_subscription_title),
                onClick = onCancel,
                size = ButtonSize.Large,
                colors = CircuitButtonColors.ButtonColorsFactory.colors(
                    contentColor = AppTheme.colors.content.accent.secondary,
                    backgroundColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = Color.Transparent,
                    border = BorderStroke(
                        width = 1.dp,
                        color = AppTheme.colors.outline.neutral.primary,
                    ),
                ),
                enabled = plan.isCancelEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
        }
    }
}

/**
 * Shows the alternative offer with a badge, title, description, price, an optional savings line
 * and a select button. The button reports state.request through onSelect.
 */
@Composable
fun UpsellCard(
    state: CancelUpsellState,
    onSelect: (SubscriptionRequest) -> Unit,
    modifier: Modifier = Modifier,
) {
    CircuitCard(
        modifier = modifier,
        shape = CircuitShapes.Large,
        backgroundColor = AppTheme.colors.surface.neutral.quaternary,
        border = BorderStroke(
            width = 1.dp,
            color = AppTheme.colors.outline.neutral.primary,
        ),
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The badge text and the price both take their colour from
            // PlanTextResolver.colorOf(state.accent), so one accent value tints both.
            Badge(
                text = state.badgeText.text,
                colors = BadgeColors(
                    textColor = PlanTextResolver.colorOf(state.accent),
                    backgroundColor = AppTheme.colors.surface.neutral.quaternary,
                ),
            )
            Text(
                text = state.title.text,
                style = AppTheme.typography.strong.medium,
            )
            Text(
                text = state.description.text,
                style = AppTheme.typography.regular.xxSmall,
            )
            Column(
                modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = state.price.text,
                        style = AppTheme.typography.regular.xLarge,
                        color = PlanTextResolver.colorOf(state.accent),
                        modifier = Modifier.alignByBaseline()
                    )
                    Text(
                        text = state.pricePeriod.text,
                        style = AppTheme.typography.regular.xxSmall,
                        color = AppTheme.colors.content.neutral.tertiary,
                        modifier = Modifier.alignByBaseline()
                    )
                }
                // The savings line is drawn only when both strings are present; if either is null,
                // the price row stands alone with its padding.
                if (state.savingsHighlight != null && state.savingsText != null) {
                    val shortText = state.savingsHighlight.text
                    val fullText = state.savingsText.text
                    Text(
                        // Highlights the short text where it appears inside the full text
                        text = buildAnnotatedString {
                            append(fullText)
                            // indexOf finds the first occurrence only, so later repeats of the
                            // short text stay in the base colour. For example, with full text
                            // "Save 20% yearly" and short text "20%", index is 5 and the secondary
                            // colour covers characters 5 through 7 (end 8 is exclusive).
                            val index = fullText.indexOf(shortText)
                            addStyle(
                                SpanStyle(color = AppTheme.colors.content.neutral.secondary),
                                start = index,
                                end = index + shortText.length,
                            )
                        },
                        style = AppTheme.typography.regular.xxSmall,
                        color = AppTheme.colors.content.neutral.tertiary,
                    )
                }
            }
            // The colours are held in a local so the loading spinner can reuse the button's
            // enabled content colour and match the label colour it replaces.
            val buttonColors = CircuitButtonColors.defaultColors()
            // The click forwards state.request unchanged; deciding what that request does and
            // setting isLoading is left to the caller.
            CircuitButton(
                onClick = { onSelect(state.request) },
                colors = buttonColors,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.toggleButtonPaddings(
                        ToggleButtonPaddings(PaddingValues(16.dp), PaddingValues(8.dp))
                    ),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // While loading, a 24dp spinner replaces both the title and the subtitle
                    // inside the same padded column.
                    if (state.isLoading) {
                        CircuitProgressIndicator(
                            color = buttonColors.contentColor(enabled = true),
                            modifier = Modifier.size(24.dp)
                        )
                    } else {
                        Text(
                            text = state.buttonTitle.text,
                            style = AppTheme.typography.strong.xSmall,
                        )
                        Text(
                            text = state.buttonSubtitle.text,
                            style = AppTheme.typography.regular.xxSmall,
                        )
                    }
                }
            }
        }
    }
}
