/*
 * Provides reusable icon slots as composable lambdas, so callers can pass them directly to any
 * parameter of type @Composable () -> Unit. Each lambda draws an Icon tinted with the theme's
 * content icon colour, read at composition time, and pairs a drawable or vector with a localized
 * description. The lambdas share nothing besides that theme lookup.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.header

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.veltavik.kit.compose.theme.LocalColors
import com.eltavo.route_optimiser.R

/**
 * Icon contents shown in the header.
 */
object HeaderComposables {
  /**
   * This uses the same menu description as MenuVerticalButton; only the drawable differs.
   */
  val MenuButton: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.menu),
      contentDescription = stringResource(id = R.string.menu),
      tint = LocalColors.current.palette.content.icon,
    )
  }

  /**
   * This vertical variant of the menu icon is announced exactly like MenuButton.
   */
  val MenuVerticalButton: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.menu_vertical),
      contentDescription = stringResource(id = R.string.menu),
      tint = LocalColors.current.palette.content.icon,
    )
  }

  /**
   * The description uses the generic close string rather than a header-specific one.
   */
  val CloseButton: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.close),
      contentDescription = stringResource(id = R.string.generic_close),
      tint = LocalColors.current.palette.content.icon,
    )
  }

  /**
   * This draws the Material search vector, and its accessibility description reuses the
   * add-or-find-stop placeholder text.
   */
  val SearchIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = stringResource(R.string.add_or_find_stop_placeholder),
      tint = LocalColors.current.palette.content.icon,
    )
  }
}
