/*
 * Renders a paywall card with a centered title and description, a subscribe button, an outlined
 * "discover all plans" button and a footer holding privacy policy and terms links. PaywallCard
 * reads its texts from the model and passes each click lambda unchanged to a child, so the card
 * keeps no state and the caller handles every action. Footer and DiscoverPlansButton take their
 * labels from string resources.
 */
package com.veltavik.ui.home.editroute.paywall

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import b7.ButtonPadding
import app.theme2.NeutralColors

import com.veltavik.components.paywall.PaywallSubscribeButton
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors

import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme

import com.veltavik.ui.home.editroute.paywall.MapLayoutState as PaywallModel

import app.ui.context.resolveString as resolve

@Composable
fun PaywallCard(
  model: PaywallModel,
  onClickSubscribe: () -> Unit,
  onClickDiscoverPlans: () -> Unit,
  onClickPrivacyPolicy: () -> Unit,
  onClickTermsOfService: () -> Unit,
  modifier: Modifier = Modifier
) {

  // The caller's modifier comes first, so its effects sit outside the inset. Bottom padding is
  // 12dp because Footer adds its own 12dp, giving 24dp below the links to match the other sides.
  Column(
    modifier
      .fillMaxWidth()
      .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The column aligns children to Start, but each text fills the width and uses
    // TextAlign.Center, so the text still appears centered.
    Text(
      text = model.title.resolve(),
      color = AppTheme.colors.text.content.primary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.body.large,
      modifier = Modifier.fillMaxWidth()
    )
    Text(
      text = model.description.resolve(),
      color = AppTheme.colors.text.content.secondary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.body.small,
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 4.dp)
    )
    // buttonText and pricingText are passed as they are, unlike title and description, which go
    // through resolve first.
    PaywallSubscribeButton(
      title = model.buttonText,
      subtitle = model.pricingText,
      onClick = onClickSubscribe,
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp)
    )
    // This 8dp gap plus Footer's 12dp top padding leaves 20dp between this button and the links.
    DiscoverPlansButton(
      onClick = onClickDiscoverPlans,
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)
    )
    // No modifier is passed, so Footer fills the width through its own default chain.
    Footer(
      onClickPrivacyPolicy = onClickPrivacyPolicy,
      onClickTermsOfService = onClickTermsOfService
    )
  }
}

@Composable
fun Footer(
  onClickPrivacyPolicy: () -> Unit,
  onClickTermsOfService: () -> Unit,
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(vertical = 12.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      stringResource(R.string.privacy_policy_title),
      color = AppTheme.colors.text.content.tertiary,
      style = AppTheme.typography.caption.medium,
      textDecoration = TextDecoration.Underline,
      modifier = Modifier
        .clickable(onClick = onClickPrivacyPolicy)
    )

    // Only the two link texts are clickable, so a tap on this separator does nothing.
    Text(
      "・",
      color = AppTheme.colors.text.content.tertiary,
      style = AppTheme.typography.caption.medium,
      modifier = Modifier.padding(horizontal = 1.dp)
    )

    Text(
      stringResource(R.string.tos_title),
      style = AppTheme.typography.caption.medium,
      color = AppTheme.colors.text.content.tertiary,
      textDecoration = TextDecoration.Underline,
      modifier = Modifier.clickable(onClick = onClickTermsOfService)
    )
  }
}

@Composable
fun DiscoverPlansButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The white background and 1dp blue border give an outlined look. Only the disabled content
  // color is set here.
  CircuitButton(
    onClick = onClick,
    modifier = modifier,
    text = stringResource(R.string.discover_all_plans_button_title),
    contentPadding = ButtonPadding.Default,
    colors = CircuitButtonColors.ButtonColorsFactory.create(
      disabledContentColor = AppTheme.colors.accent.blue.emphasis,
      backgroundColor = NeutralColors.white,
      border = BorderStroke(1.dp, AppTheme.colors.accent.blue.emphasis),
    )
  )
}
