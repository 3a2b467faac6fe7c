/*
 * Shows a profile picker: a centered header, a divider, then one tappable row per entry in the
 * view model's current item list. ProfileSwitcherScreen reads the state and maps each user or team
 * item onto ProfileSwitcherChoice, which draws an icon, a title and a subtitle. The selected row
 * gets a tinted background and a check mark. Any tap goes back to the view model through
 * onUserProfileClick with that item's profile, so the view model decides what changes and emits
 * the new state.
 */
package com.veltavik.ui.profileswitcher.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.base.CircuitDivider as ItemDivider

import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.brand
import app.theme2.extended

import com.veltavik.ui.billing.compare.PlanTextResolver.resolve

import com.eltavo.route_optimiser.R

/**
 * The caller's modifier is applied to the outer column before the system bar insets are added, so
 * the screen's content stays clear of the status and navigation bars.
 */
@Composable
fun ProfileSwitcherScreen(
  viewModel: ProfileSwitcherViewModel,
  modifier: Modifier = Modifier,
) {
  // Reading the flow through collectAsState recomposes the whole screen whenever a new state is
  // emitted, for example after a click changes which item is selected.
  val uiState by viewModel.uiState.collectAsState()

  Column(
    modifier = modifier.systemBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    ProfileSwitcherHeader()

    ItemDivider()

    Column(
      modifier = Modifier
        .padding(8.dp),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // Items are drawn in list order inside a plain Column, so every row is composed at once and
      // nothing scrolls. An empty list leaves only the header and the divider.
      for (item in uiState.items) {
        when (item) {
          is ProfileItem.User -> {
            // User rows pass their title and subtitle through resolve to get display strings. Team
            // rows use the team name as it is, with a fixed subtitle from resources.
            ProfileSwitcherChoice(
              title = resolve(item.title),
              subtitle = resolve(item.subtitle),
              selected = item.isSelected,
              titleColor = AppTheme.colors.content.accent.secondary,
              iconRes = R.drawable.personal_profile,
              onClick = { viewModel.onUserProfileClick(item.profile) }
            )
          }
          is ProfileItem.Team -> {
            ProfileSwitcherChoice(
              title = item.name,
              subtitle = stringResource(R.string.profile_switcher_team_subtitle),
              selected = item.isSelected,
              titleColor = AppTheme.colors.extended.teams.main,
              iconRes = R.drawable.teams_profile,
              onClick = { viewModel.onUserProfileClick(item.profile) }
            )
          }
          else -> Unit
        }
      }
    }
  }
}

/**
 * Both lines fill the width and are centered, so the header stays centered whatever the dialog's
 * width.
 */
@Composable
fun ProfileSwitcherHeader() {
  Column(
    modifier = Modifier.padding(12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = stringResource(R.string.profile_switcher_options_title),
      modifier = Modifier.fillMaxWidth(),
      style = AppTheme.typography.title.large,
      color = AppTheme.colors.content.neutral.primary,
      textAlign = TextAlign.Center,
    )

    Text(
      text = stringResource(R.string.profile_switcher_options_subtitle),
      modifier = Modifier.fillMaxWidth(),
      style = AppTheme.typography.body.small,
      color = AppTheme.colors.content.neutral.secondary,
      textAlign = TextAlign.Center,
    )
  }
}

/**
 * Draws one row. Selection changes only the look: the background color and the trailing check
 * mark. The click is passed to the surface unchanged.
 */
@Composable
fun ProfileSwitcherChoice(
  title: String,
  subtitle: String,
  selected: Boolean,
  titleColor: Color,
  @DrawableRes iconRes: Int,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  CircuitSurface(
    onClick = onClick,
    modifier = modifier,
    shape = AppTheme.shapes.rounded,
    color = if (selected) AppTheme.colors.brand.primary.container else Color.Transparent
  ) {
    Row(
      modifier = Modifier.padding(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Color.Unspecified keeps the drawable's own colors instead of tinting the icon.
      Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier.size(40.dp),
        tint = Color.Unspecified
      )

      // weight(1f) gives the text column all the width left after the icon, so long text is cut
      // off with an ellipsis and does not push the check mark out of the row.
      Column(
        modifier = Modifier
          .padding(start = 12.dp)
          .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Title height is fixed to a single 20sp line
        val lineHeight = with(LocalDensity.current) { 20.sp.toDp() }
        // The height comes from 20.sp converted through the current density, so it follows the
        // user's font scale: at a scale of 1.5 the box is 30dp tall.
        Text(
          text = title,
          color = titleColor,
          style = AppTheme.typography.title.medium,
          modifier = Modifier.height(lineHeight),
          maxLines = 1,
          overflow = TextOverflow.Ellipsis
        )
        Text(
          text = subtitle,
          color = AppTheme.colors.content.neutral.secondary,
          style = AppTheme.typography.body.small,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis
        )
      }

      // The check mark is only composed for the selected row, so rows that are not selected are
      // 24dp narrower at the end.
      if (selected) {
        Icon(
          painter = painterResource(id = R.drawable.check_rounded),
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          tint = AppTheme.colors.brand.primary.main
        )
      }
    }
  }
}
