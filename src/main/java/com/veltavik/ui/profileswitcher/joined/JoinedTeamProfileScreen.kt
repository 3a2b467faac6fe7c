/*
 * Shows the screen a user sees after joining a team, with the team's name, a hero image and two
 * actions: go back to the personal profile or continue into the team. The two buttons are built
 * once here as composable lambdas that take a Modifier, so each layout decides how they are sized
 * (equal weights in a row, or full width in a column). The current breakpoint picks the layout:
 * stacked for mobile portrait, side by side otherwise. Both layouts share the same text block, and
 * the shown code reads only the team name from the state.
 */
package com.veltavik.ui.profileswitcher.joined

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.BreakpointLayout
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.kit.compose.theme.AppTheme
import com.eltavo.route_optimiser.R

@Composable
fun JoinedTeamProfileScreen(
  state: JoinedTeamState,
  onPersonalProfileClick: () -> Unit,
  onContinueClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // An enabled handler with an empty body takes every system back press and does nothing with it,
  // so the user can leave only through one of the two buttons.
  BackHandler(enabled = true) { }

  // The caller's Modifier is passed in because a Row or Column scope can supply weight(1f) only at
  // the call site; the lambda itself stays layout-neutral.
  val personButtonContent: @Composable (Modifier) -> Unit = {
    CircuitButton(
      onClick = onPersonalProfileClick,
      modifier = it,
      text = stringResource(R.string.joined_team_switcher_personal_return_button),
      colors = CircuitButtonColors.Secondary(),
    )
  }
  // The team name is a format argument of the button label, so the label changes with the state's
  // teamName.
  val continueButtonContent: @Composable (Modifier) -> Unit = {
    CircuitButton(
      onClick = onContinueClick,
      modifier = it,
      text = stringResource(R.string.joined_team_switcher_continue_button, state.teamName),
    )
  }
  BreakpointLayout(modifier = modifier) {
    CircuitSurface {
      // With fillMaxSize the Box's minimum size equals its maximum, and propagateMinConstraints
      // passes that minimum to the chosen screen, so the screen fills the area inside the system
      // bars and its weighted section can take the height the buttons leave.
      Box(
        modifier = Modifier
          .fillMaxSize()
          .systemBarsPadding(),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
      ) {
        // Only MobilePortrait gets the stacked layout; the else branch sends every other
        // breakpoint to the landscape layout.
        when (LocalBreakpoint.current) {
          Breakpoint.MobilePortrait -> JoinedTeamPortraitScreen(
            state = state,
            personButtonContent = personButtonContent,
            continueButtonContent = continueButtonContent,
          )

          else -> JoinedTeamLandscapeScreen(
            state = state,
            personButtonContent = personButtonContent,
            continueButtonContent = continueButtonContent
          )
        }
      }
    }
  }
}

@Composable
fun JoinedTeamTexts(
  state: JoinedTeamState,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A null description leaves the icon decorative, and the Unspecified tint keeps the drawable's
    // own colors.
    Icon(
      painter = painterResource(R.drawable.teams_profile),
      contentDescription = null,
      modifier = Modifier.size(64.dp),
      tint = Color.Unspecified
    )
    // The title has 24dp above it, the team name directly below it has none, and the description
    // below that has 16dp, so the name stays tight under the title.
    Text(
      text = stringResource(R.string.joined_team_switcher_team_introduction),
      modifier = Modifier
        .padding(
          top = 24.dp,
          start = 24.dp,
          end = 24.dp,
          bottom = 0.dp
        ),
      color = AppTheme.colors.primaryText,
      style = AppTheme.typography.title.large,
      textAlign = TextAlign.Center
    )
    Text(
      text = state.teamName,
      modifier = Modifier
        .padding(horizontal = 24.dp),
      color = AppTheme.colors.secondaryText,
      style = AppTheme.typography.subtitle,
      textAlign = TextAlign.Center
    )
    Text(
      text = stringResource(R.string.joined_team_switcher_team_description),
      modifier = Modifier
        .padding(
          top = 16.dp,
          start = 24.dp,
          end = 24.dp,
          bottom = 0.dp
        ),
      color = AppTheme.colors.primaryText,
      style = AppTheme.typography.body.medium,
      textAlign = TextAlign.Center
    )
  }
}

@Composable
fun JoinedTeamLandscapeScreen(
  state: JoinedTeamState,
  personButtonContent: @Composable (Modifier) -> Unit,
  continueButtonContent: @Composable (Modifier) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // weight(1f) gives this row the height left after the button row, and verticalScroll lets its
    // content scroll when taller; the bottom padding comes after the scroll, so the 16dp gap
    // scrolls with the content.
    Row(
      modifier = Modifier
        .weight(1f)
        .verticalScroll(rememberScrollState())
        .padding(bottom = 16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Text and image each take weight(1f), half the width each; zIndex 1 draws the text above
      // the image (zIndex 0) where they overlap.
      JoinedTeamTexts(
        state = state,
        modifier = Modifier
          .zIndex(1f)
          .weight(1f)
          .padding(top = 16.dp)
      )
      // The hero image is painted onto an empty Box, scaled to fill its height, and
      // requiredHeightIn caps that height at 256dp.
      Box(
        modifier = Modifier
          .zIndex(0f)
          .weight(1f)
          .requiredHeightIn(max = 256.dp)
          .paint(
            painterResource(R.drawable.team_invite_hero),
            contentScale = ContentScale.FillHeight
          )
      )
    }
    // The two buttons split the row equally with 8dp between them, and the personal-profile button
    // comes first, on the left.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.Top
    ) {
      personButtonContent(Modifier.weight(1f))
      continueButtonContent(Modifier.weight(1f))
    }
  }
}

@Composable
fun JoinedTeamPortraitScreen(
  state: JoinedTeamState,
  personButtonContent: @Composable (Modifier) -> Unit,
  continueButtonContent: @Composable (Modifier) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Text and image scroll together in this weighted column, so the buttons below stay pinned at
    // the bottom.
    Column(
      modifier = Modifier
        .weight(1f)
        .verticalScroll(rememberScrollState())
        .padding(bottom = 16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      JoinedTeamTexts(
        state = state,
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 40.dp)
      )
      // The image is decorative (null description) and never taller than 256dp.
      Image(
        painter = painterResource(R.drawable.team_invite_hero),
        contentDescription = null,
        modifier = Modifier
          .weight(1f)
          .requiredHeightIn(max = 256.dp),
        contentScale = ContentScale.FillHeight
      )
    }
    // In portrait the buttons stack at full width with 8dp between them, personal profile above
    // continue.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      personButtonContent(Modifier.fillMaxWidth())
      continueButtonContent(Modifier.fillMaxWidth())
    }
  }
}
