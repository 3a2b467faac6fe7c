/*
 * Renders one plan as a bordered card: a name, a price, one row per feature, and then a footer
 * chosen by the runtime type of plan.footer. Every piece of text passes through
 * PlanTextResolver.resolve, and all colours come from AppTheme. A single inner-padding dimension
 * is read once and handed to each section, so every row shares the same horizontal inset. The
 * private helpers each draw one section, and only the subscribe footer reaches the caller's
 * onClick.
 */
package com.veltavik.ui.billing.compare

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.veltavik.components.paywall.PaywallSubscribeButton
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.base.CircuitDivider

import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme


/**
 * Shows one plan's name, price, feature list and a footer chosen by plan.footer. Subscribe taps go
 * straight to onClick; the card holds no state of its own.
 */
@Composable
fun ComparePlansCard(
    plan: ComparePlan,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This one value sets both the column's top padding and the horizontal inset of every row and
    // footer, so changing it shifts both.
    val horizontalInnerPadding = dimensionResource(R.dimen.billing_plan_card_inner_padding)

    CircuitCard(
        modifier = modifier,
        shape = AppTheme.shapes.large,
        border = BorderStroke(1.dp, AppTheme.colors.border.neutral.primary),
        backgroundColor = AppTheme.colors.background.neutral.quaternary,
    ) {
        // The column gets top padding only, because each footer supplies its own bottom space:
        // 24dp under the subscribe button, 36dp inside the loading footer and 30.5dp inside the
        // info footer.
        Column(
            modifier = Modifier
                .padding(top = horizontalInnerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = horizontalInnerPadding),
                text = PlanTextResolver.resolve(plan.name),
                color = AppTheme.colors.content.neutral.primary,
                style = AppTheme.typography.body.large,
            )

            Text(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = horizontalInnerPadding)
                    .padding(top = 12.dp, bottom = 16.dp),
                text = PlanTextResolver.resolve(plan.price),
                color = AppTheme.colors.content.neutral.primary,
                style = AppTheme.typography.title.small,
            )

            // Adds an 8dp gap after every feature except the last, so the space above the footer
            // comes from the Spacer alone. With three features, indices 0 and 1 get 8dp and index
            // 2 gets 0dp. An empty list draws no rows.
            plan.features.forEachIndexed { index, feature ->
                PlanFeatureItem(
                    feature = feature,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = horizontalInnerPadding,
                            end = horizontalInnerPadding,
                            bottom = if(index != plan.features.lastIndex){ 8.dp } else { 0.dp }
                        ),
                )
            }

            // The weight lets this spacer take up spare height when the card is given more room
            // than its content needs, which pushes the footer downward. The height modifiers bound
            // it when there is no spare height.
            Spacer(modifier = Modifier
                .heightIn(min = 8.dp)
                .height(32.dp)
                .weight(1f)
            )

            // Animates whenever plan.footer changes to an unequal value. The lambda gets the state
            // being shown, which can be the outgoing footer during a transition, so the branches
            // read the footer parameter rather than plan.footer. Any ButtonStyle subtype not
            // listed falls into the empty else branch and draws nothing.
            AnimatedContent(
                modifier = Modifier.Companion
                    .fillMaxWidth(),
                targetState = plan.footer,
                label = "Plan cta",
                contentAlignment = Alignment.TopCenter,
            ) { footer: ButtonStyle ->
                when (footer) {
                    is ButtonStyle.SubscribeFooter -> {
                        // Both horizontal and bottom padding go on this footer because the button
                        // itself carries none from the card.
                        SubscribeButtonFooter(
                            footer = footer,
                            onSubscribeClick = onClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = horizontalInnerPadding)
                                .padding(bottom = 24.dp)
                        )
                    }

                    is ButtonStyle.SubscriptionInfoFooter -> {
                        // No modifier is passed here, so the info footer's background and divider
                        // run the full card width. Only its text rows use the inset passed as
                        // horizontalPadding.
                        SubscriptionInfoFooter(
                            footer = footer,
                            horizontalPadding = horizontalInnerPadding
                        )
                    }

                    is ButtonStyle.LoadingFooter -> {
                        // Only horizontal padding is added, because LoadingFooter's own spacers
                        // already reserve 36dp above and below.
                        LoadingFooter(
                            modifier = Modifier
                                .padding(horizontal = horizontalInnerPadding)
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Draws two shimmer bars as a placeholder footer. Its total height is 36 + 14 + 8 + 12 + 36 =
 * 106dp.
 */
@Composable
private fun LoadingFooter(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding comes before height and background in the chain, so the shimmer fills only
        // the 14dp bar and not the 36dp gap above it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 36.dp)
                .height(14.dp)
                .background(shimmerBrush())
        )

        // This bar is 12dp tall, with 8dp above it and 36dp below. As with the first bar, the
        // background covers only the bar itself.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 36.dp)
                .height(12.dp)
                .background(shimmerBrush())
        )
    }
}

@Composable
private fun PlanFeatureItem(
    feature: PlanFeature,
    modifier: Modifier = Modifier,
) {
    // The included flag chooses the icon, its tint and the text colour together. An excluded
    // feature uses the tertiary neutral colour for both icon and text.
    val iconRes = if (feature.included) {
        R.drawable.check
    } else {
        R.drawable.close
    }
    val iconTint = if (feature.included) {
        AppTheme.colors.content.positive.secondary
    } else {
        AppTheme.colors.content.neutral.tertiary
    }

    val textColor = if (feature.included) {
        AppTheme.colors.content.neutral.primary
    } else {
        AppTheme.colors.content.neutral.tertiary
    }

    // Top alignment keeps the 20dp icon beside the first line of text when the text wraps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The null contentDescription marks the icon as decorative.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = iconTint
        )
        Text(
            text = PlanTextResolver.resolve(feature.text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            color = textColor,
            style = AppTheme.typography.body.small
        )
    }
}

@Composable
private fun SubscribeButtonFooter(
    footer: ButtonStyle.SubscribeFooter,
    onSubscribeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Title and subtitle are resolved separately, and the click passes through unchanged.
    PaywallSubscribeButton(
        title = PlanTextResolver.resolve(footer.title),
        subtitle = PlanTextResolver.resolve(footer.subtitle),
        onClick = onSubscribeClick,
        modifier = modifier
    )
}

@Composable
private fun SubscriptionInfoFooter(
    footer: ButtonStyle.SubscriptionInfoFooter,
    horizontalPadding: Dp,
    modifier: Modifier = Modifier
) {
    // The background sits on the whole column, so it also lies behind the divider.
    Column(
        modifier = modifier.background(AppTheme.colors.background.neutral.tertiary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        CircuitDivider(color = AppTheme.colors.border.neutral.primary)

        // The 30.5dp top padding here matches the 30.5dp bottom padding on the note, which gives
        // the block equal space above and below.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    top = 30.5.dp,
                    bottom = 2.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Row measures weighted children after unweighted ones. So the value text gets its
            // full width first, and this label takes what remains, cut to one line.
            Text(
                modifier = Modifier.Companion
                    .weight(1f),
                text = stringResource(R.string.generic_paid),
                color = AppTheme.colors.content.accent.secondary,
                maxLines = 1,
                style = AppTheme.typography.body.extraSmall,
            )

            // The value is one line with no weight, so a long value narrows the label instead of
            // wrapping.
            Text(
                modifier = Modifier.Companion,
                text = PlanTextResolver.resolve(footer.value),
                color = AppTheme.colors.content.neutral.primary,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = AppTheme.typography.body.extraSmall,
            )
        }

        // The note has no maxLines, so it can wrap onto several lines inside the same inset as the
        // row above it.
        Text(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = 30.5.dp
                ),
            text = PlanTextResolver.resolve(footer.note),
            color = AppTheme.colors.content.neutral.tertiary,
            style = AppTheme.typography.title.extraSmall,
        )
    }
}
