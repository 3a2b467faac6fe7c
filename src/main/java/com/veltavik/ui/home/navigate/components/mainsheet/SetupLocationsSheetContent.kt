/*
 * Lays out a setup-locations prompt from top to bottom: a caller-supplied heading, a fixed
 * illustration with a subheading, and a primary button. The middle column is the only weighted
 * child, so it takes whatever height is left between the heading and the button. Inside it, the
 * image is weighted the same way and capped at 153dp. No state is held here, and the button passes
 * clicks straight to onSetupLocationsClick.
 */
package com.veltavik.ui.home.navigate.components.mainsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.veltavik.kit.compose.buttons.CircuitButtonColors

import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.theme.LocalColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R

/**
 * The caller's modifier is applied before the fixed 16dp side padding and 24dp vertical padding,
 * so any caller sizing includes that padding.
 */
@Composable
fun SetupLocationsSheetContent(
  title: String,
  onSetupLocationsClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // heightIn(max = Dp.Infinity) keeps any incoming max-height limit, so the weighted middle
  // section has a bounded height to fill.
  Column(
    modifier = modifier
      .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
      .heightIn(max = Dp.Infinity),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // zIndex(2f) draws the heading above the sibling sections wherever they overlap.
    Text(
      text = title,
      modifier = Modifier
        .fillMaxWidth()
        .zIndex(2f),
      style = LocalTypography.current.textStyles.heading,
      color = LocalColors.current.palette.content.text,
      textAlign = TextAlign.Center,
    )
    // The weight of 1f lets this section take all height left after the heading and button are
    // measured. Arrangement.Center then centres the image and subheading within that space.
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(top = 24.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The image is decorative, so it has no content description. Its weight lets it fill the
      // space left after the subheading, sizeIn caps it at 153dp, and ContentScale.Fit keeps its
      // aspect ratio when it shrinks.
      Image(
        painter = painterResource(R.drawable.setup_locations_illustration),
        contentDescription = null,
        modifier = Modifier
          .weight(1f)
          .sizeIn(maxHeight = 153.dp),
        contentScale = ContentScale.Fit,
      )
      // The extra 40dp horizontal inset makes this text narrower than the full-width heading.
      Text(
        text = stringResource(R.string.route_setup_locations_title),
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 40.dp)
          .padding(top = 16.dp),
        style = LocalTypography.current.textStyles.subheading,
        color = LocalColors.current.palette.content.text,
        textAlign = TextAlign.Center,
      )
    }
    // The 24dp top padding separates the button from the weighted middle section, and it uses the
    // primary button colours.
    CircuitButton(
      text = stringResource(R.string.route_setup_locations_button_title),
      onClick = onSetupLocationsClick,
      modifier = Modifier
        .padding(top = 24.dp)
        .fillMaxWidth(),
      colors = CircuitButtonColors.primary(),
    )
  }
}
