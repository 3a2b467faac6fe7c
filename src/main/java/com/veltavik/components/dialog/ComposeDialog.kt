/*
 * Provides composable building blocks for Circuit-styled dialogs: an outer layout with an optional
 * header and a padded body, a title-and-description text block, a spaced column for actions, and a
 * list of selectable option rows. The layout and the text block set the text style and content
 * color through composition locals, so plain Text inside them picks these up, while option rows
 * set their colors directly. CircuitDialogOptions turns each DialogOption into a
 * CircuitDialogOptionRow and reports the clicked option's value through a callback.
 */
package com.veltavik.components.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogOption
import app.theme2.CircuitShapes
import com.veltavik.components.compose.CircuitRadioButton
import com.veltavik.kit.compose.theme.LocalAppTypography
import com.veltavik.kit.compose.theme.LocalCircuitColors

/**
 * Column of dialog actions, spaced 8dp apart.
 */
@Composable
public fun CircuitDialogActions(
  modifier: Modifier = Modifier,
  content: @Composable ColumnScope.() -> Unit
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
    content = content,
  )
}

/**
 * Top-level layout for a Circuit dialog.
 *
 * @param modifier Modifier for the layout.
 * @param header Optional header content displayed above the main content.
 * @param content Main body content of the dialog.
 */
@Composable
public fun CircuitDialogLayout(
  modifier: Modifier = Modifier,
  header: (@Composable () -> Unit)? = null,
  content: @Composable ColumnScope.() -> Unit
) {
  // The header sits outside the padded inner column, so the 24dp inset and the caller's modifier
  // apply only to the body, not to the header.
  Column(
    verticalArrangement = Arrangement.Top,
  ) {
    // Optional header composable
    header?.invoke()
    Column(
      modifier = modifier.padding(24.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start,
      content = {
        CompositionLocalProvider(
          LocalTextStyle provides LocalAppTypography.current.body.medium,
          LocalContentColor provides LocalCircuitColors.current.content.text.secondary
        ) {
          // Inside this provider, Text without an explicit style or color uses body.medium in the
          // secondary text color.
          content()
        }
      }
    )
  }
}

/**
 * Composable displaying a Dialog Option Row.
 */
@Composable
public fun CircuitDialogOptionRow(
  @StringRes title: Int,
  @StringRes subtitle: Int?,
  @DrawableRes icon: Int?,
  selected: Boolean,
  enabled: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val shape = CircuitShapes.small

  // Clip comes before clickable so the click indication stays inside the small shape, and padding
  // comes after clickable so the padded area still takes touches.
  Row(
    modifier = modifier
      .clip(shape)
      .fillMaxWidth()
      .clickable(enabled = enabled, onClick = onClick)
      .padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With an icon, the icon leads and the radio button trails the row (see below); without one,
    // the radio button leads and nothing trails.
    if (icon != null) {
      Icon(
        modifier = Modifier.size(24.dp),
        painter = painterResource(icon),
        contentDescription = stringResource(title),
        tint = LocalCircuitColors.current.content.text.primary
      )
    } else {
      // The radio button gets the same onClick and enabled flag as the row, so tapping either one
      // fires onClick once.
      CircuitRadioButton(selected = selected, onClick = onClick, enabled = enabled)
    }

    // weight(1f) lets the text take the remaining width, which pushes any trailing radio button to
    // the row's end.
    Column(
      modifier = Modifier.padding(start = 24.dp, end = 8.dp).weight(1f),
      verticalArrangement = Arrangement.Top,
    ) {
      Text(
        text = stringResource(title),
        color = if (enabled) {
          LocalCircuitColors.current.content.text.primary
        } else {
          LocalCircuitColors.current.content.text.disabled
        },
        style = LocalAppTypography.current.body.medium
      )

      if (subtitle != null) {
        Text(
          text = stringResource(subtitle),
          color = if (enabled) {
            LocalCircuitColors.current.content.text.secondary
          } else {
            LocalCircuitColors.current.content.text.disabled
          },
          style = LocalAppTypography.current.body.small
        )
      }
    }

    if (icon != null) {
      CircuitRadioButton(selected = selected, onClick = onClick, enabled = enabled)
    }
  }
}

/**
 * Lists [options] as option rows; clicking a row reports its value to [onSelected].
 */
@Composable
public fun <T> CircuitDialogOptions(
  options: List<DialogOption<T>>,
  onSelected: (T) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // An empty list yields an empty column. The rows show option.selected exactly as given, and
    // clicking one only calls onSelected; updating which option is selected is left to the caller.
    options.forEach { option ->
      CircuitDialogOptionRow(
        title = option.titleRes,
        subtitle = option.subtitleRes,
        icon = option.iconRes,
        selected = option.selected,
        enabled = option.enabled,
        onClick = { onSelected(option.value) },
      )
    }
  }
}

/**
 * Composable displaying a Dialog Title and Body.
 */
@Composable
public fun CircuitDialogText(
  title: @Composable () -> Unit,
  description: @Composable () -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // The title gets headline.large in the primary color and the description gets body.medium in
    // the secondary color, with 10dp between the two.
    CompositionLocalProvider(
      LocalTextStyle provides LocalAppTypography.current.headline.large,
      LocalContentColor provides LocalCircuitColors.current.content.text.primary
    ) {
      title()
    }
    CompositionLocalProvider(
      LocalTextStyle provides LocalAppTypography.current.body.medium,
      LocalContentColor provides LocalCircuitColors.current.content.text.secondary
    ) {
      description()
    }
  }
}
