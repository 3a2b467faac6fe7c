/*
 * Draws the navigation drawer's header in Compose and hosts it inside an Android view.
 * DrawerHeaderView keeps the current DrawerHeaderUiModel and the event callback in Compose state,
 * so assigning either property recomposes ThemedContent. ThemedContent passes the model to
 * DrawerHeader and turns each tap into a DrawerHeaderEvent. DrawerHeader picks a background
 * gradient from the model's color and the theme, then stacks the top icon row, the personal info
 * row, an optional profile switcher card and an optional subscribe button. The smaller composables
 * take plain values and callbacks and keep no remembered state of their own.
 */
package com.veltavik.ui.home.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import com.veltavik.components.compose.ThemedComposeView
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.RippleDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.veltavik.kit.compose.base.CircuitSurface
import app.ui.button.LayoutSpec as ButtonLayout
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitColors
import app.theme2.CircuitShapes
import app.theme2.brand
import com.veltavik.ui.billing.compare.PlanTextResolver
import app.text.TextResource as LocalizedText
import app.ui.button.ButtonSize as ButtonPadding
import app.ui.button.circuitIcon
import com.veltavik.ui.profileswitcher.dialog.ProfileItem

/**
 * Callers outside Compose set header and onHeaderEvent on this view. Both are backed by mutable
 * state, so a new assignment triggers recomposition without a manual redraw.
 */
class DrawerHeaderView(context: FragmentActivity) : ThemedComposeView(context, null) {
    /**
     * Starts with a default DrawerHeaderUiModel, so the header can draw before the first
     * assignment.
     */
    private val headerState = mutableStateOf(
        value = DrawerHeaderUiModel()
    )
    /**
     * Defaults to a no-op, so taps made before a callback is assigned do nothing.
     */
    private val onHeaderEventState = mutableStateOf<(DrawerHeaderEvent) -> Unit>({ _ -> })

    var header: DrawerHeaderUiModel
        get() = headerState.value
        set(value) {
            // Writing the state invalidates any composition that read header, so ThemedContent
            // draws again with the new model.
            headerState.value = value
        }

    var onHeaderEvent: (DrawerHeaderEvent) -> Unit
        get() = onHeaderEventState.value
        set(value) {
            onHeaderEventState.value = value
        }

    /**
     * Each tap lambda reads onHeaderEvent only when it is invoked, so it reaches whichever
     * callback is assigned at that moment.
     */
    @Composable
    override fun ThemedContent() {
        DrawerHeader(
            model = header,
            onProfileSwitcherClicked = { onHeaderEvent(DrawerHeaderEvent.ProfileClicked) },
            onHelp = { onHeaderEvent(DrawerHeaderEvent.HelpClicked) },
            onAcademy = { onHeaderEvent(DrawerHeaderEvent.AcademyClicked) },
            onSettings = { onHeaderEvent(DrawerHeaderEvent.AccountSettingsClicked) },
            onSubscribeTapped = { onHeaderEvent(DrawerHeaderEvent.MyPlanClicked) }
        )
    }
}

/**
 * Shows the avatar, the name, and an optional subtitle and location in one row. The text column
 * takes the remaining width through weight, so long text ellipsizes on a single line instead of
 * pushing the avatar aside.
 */
@Composable
fun PersonalInfoRow(
  photo: Uri?,
  name: String,
  subtitle: String?,
  location: LocalizedText?,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // In inspection mode (previews) the avatar gets a solid background fill so its 64dp slot stays
    // visible. At runtime this extra modifier is empty.
    val imageModifier = if (LocalInspectionMode.current) {
      Modifier.background(AppTheme.colors.content.primary.secondary)
    } else Modifier

    // With a null photo the avatar is left out entirely. spacedBy only adds space between
    // children, so the text column then starts at the row's start edge with no gap.
    if (photo != null) {
      AsyncImage(
        modifier = Modifier
          .size(64.dp)
          .clip(CircuitShapes.avatar)
          .then(imageModifier),
        model = photo,
        contentDescription = null,
      )
    }

    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = name,
        style = AppTheme.typography.title.large,
        color = AppTheme.colors.content.secondary.primary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
      // A null subtitle or location is skipped, so the column can shrink to just the name line.
      if (subtitle != null) {
        Text(
          text = subtitle,
          style = AppTheme.typography.body.small,
          color = AppTheme.colors.content.secondary.secondary,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      }
      // The location is a LocalizedText turned into a string through PlanTextResolver. The 2dp top
      // padding separates it from the lines above.
      if (location != null) {
        Text(
          modifier = Modifier.padding(top = 2.dp),
          text = PlanTextResolver.resolve(location),
          style = AppTheme.typography.body.small,
          color = AppTheme.colors.content.secondary.tertiary,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      }
    }
  }
}

/**
 * The card that opens the profile switcher. The color parameter tints both the title and the
 * ripple, so one value sets the card's accent.
 */
@Composable
fun ProfileSwitcherCard(
  title: String,
  subtitle: String,
  color: Color,
  onClick: () -> Unit,
  @DrawableRes icon: Int,
  modifier: Modifier = Modifier,
) {
  // Set a custom ripple for this element
  ProvideProfileThemedRipple(color = color) {
    // Half alpha lets the header gradient show through the card.
    val background = AppTheme.colors.background.secondary.quaternary.copy(alpha = 0.5f)
    val shape = CircuitShapes.card

    val border = BorderStroke(width = 1.dp, color = AppTheme.colors.border.secondary.primary)

    CircuitSurface(
      onClick = onClick,
      modifier = modifier,
      shape = shape,
      color = background,
      border = border,
    ) {
      Row(
        modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Profile icon (leading)
        Icon(
          modifier = Modifier.size(40.dp),
          painter = painterResource(id = icon),
          contentDescription = null,
          tint = Color.Unspecified, // Leave default colors untouched
        )

        // Text (flexible middle)
        Column(
          modifier = Modifier
            .padding(start = 12.dp)
            .weight(1f),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // The title height is fixed to 20sp converted to dp, so it scales with the user's font
          // scale. For example, at a font scale of 1.3 it becomes 26dp.
          Text(
            modifier = Modifier
              .height(with(LocalDensity.current) { 20.sp.toDp() }),
            text = title,
            color = color,
            style = AppTheme.typography.body.medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
          // Unlike the title, the subtitle has no fixed height, so its line height follows the
          // label style.
          Text(
            text = subtitle,
            color = AppTheme.colors.content.secondary.secondary,
            style = AppTheme.typography.label.small,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
        }

        // Up-down icon (trailing)
        Icon(
          modifier = Modifier.size(24.dp),
          painter = painterResource(R.drawable.unfold_more),
          contentDescription = null,
          tint = AppTheme.colors.content.secondary.quaternary,
        )
      }
    }
  }
}

/**
 * Replaces the ripple configuration for everything inside content, so clickable surfaces there
 * ripple in the given color. The alpha comes from RippleDefaults, based on that color and whether
 * the theme is light. Outside this block the previous configuration still applies.
 */
@Composable
fun ProvideProfileThemedRipple(
  color: Color,
  content: @Composable () -> Unit,
) {
  CompositionLocalProvider(
    LocalRippleConfiguration provides RippleConfiguration(
      color = color,
      rippleAlpha = RippleDefaults.rippleAlpha(
        contentColor = color,
        lightTheme = AppTheme.colors.isLight
      ),
    ),
    content = content,
  )
}

/**
 * A label button whose text depends on the variant: Subscribe or Upgrade. Both variants use the
 * same lightning icon, height and colors.
 */
@Composable
fun SubscribeButton(
  button: DrawerHeaderUiModel.SubscribeButton,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The when is used as an expression without else, so it must cover every SubscribeButton
  // variant. Adding a variant won't compile until a label is added here.
  CircuitLabelButton(
    onClick = onClick,
    modifier = modifier,
    text = when (button) {
      DrawerHeaderUiModel.SubscribeButton.Subscribe -> stringResource(R.string.drawer_header_subscribe_button_text)
      DrawerHeaderUiModel.SubscribeButton.Upgrade -> stringResource(R.string.drawer_header_upgrade_button)
    },
    icon = circuitIcon(id = R.drawable.subscribe_lightning_bolt_20),
    size = ButtonPadding(36.dp),
    style = CircuitButtonColors.ButtonColorsFactory.colors(
      backgroundColor = if (!AppTheme.colors.isLight) {
        // Only the background switches between dark and light values. The content and border
        // colors come from theme tokens that already follow the theme.
        CircuitColors.subscribeBackgroundDark
      } else {
        CircuitColors.subscribeBackgroundLight
      },
      contentColor = AppTheme.colors.content.primary.secondary,
      borderStroke = BorderStroke(1.dp, AppTheme.colors.border.secondary.primary),
    ).toStyle(),
    layout = ButtonLayout.HorizontalLayout(
      arrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally), // Padding between text/icon
    ),
  )
}

/**
 * Holds the help, academy and settings buttons, 8dp apart. spacedBy with Alignment.End packs them
 * against the end edge when the row is wider than its buttons.
 */
@Composable
fun TopButtonRow(
  onHelp: () -> Unit,
  onAcademy: () -> Unit,
  onSettings: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Each icon gets a content description from string resources, so screen readers announce the
    // action.
    TopIconButton(
      icon = R.drawable.help_outline,
      contentDescription = stringResource(R.string.help_drawer_title),
      onClick = onHelp,
    )

    TopIconButton(
      icon = R.drawable.school_outline,
      contentDescription = stringResource(R.string.driver_academy_drawer_title),
      onClick = onAcademy,
    )

    TopIconButton(
      icon = R.drawable.baseline_settings_24,
      contentDescription = stringResource(R.string.drawer_settings_action_title),
      onClick = onSettings,
    )
  }
}

/**
 * contentDescription defaults to null, which leaves the icon unannounced unless the caller passes
 * one, as TopButtonRow does for all three buttons.
 */
@Composable
fun TopIconButton(
  @DrawableRes icon: Int,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
) {
  IconButton(
    onClick = onClick,
    modifier = modifier.size(40.dp),
  ) {
    Icon(
      painter = painterResource(id = icon),
      contentDescription = contentDescription,
      tint = AppTheme.colors.content.secondary.secondary,
    )
  }
}

@Composable
fun DrawerHeader(
  model: DrawerHeaderUiModel,
  onProfileSwitcherClicked: () -> Unit,
  onHelp: () -> Unit,
  onAcademy: () -> Unit,
  onSettings: () -> Unit,
  onSubscribeTapped: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Read once here and used with model.color to pick one of four gradients.
  val isLightTheme = AppTheme.colors.isLight

  // The when has no else, so every DrawerHeaderColor needs a branch. Each branch is a two-stop
  // linear gradient: the first color holds from the start up to 0.54 of the length, then blends
  // into the accent color by the end.
  val backgroundBrush = when (model.color) {
    DrawerHeaderColor.Profile -> {
      if (isLightTheme) {
        Brush.linearGradient(
          0.54f to Color(0xFFF4F6FA),
          1.0f to Color(0xFFD0EDEB)
        )
      }
      else {
        Brush.linearGradient(
          0.54f to Color(0xFF181B20),
          1.0f to Color(0xFF1E3F3D)
        )
      }
    }

    // Team uses the same first stop as Profile for each theme and differs only in the end color.
    DrawerHeaderColor.Team -> {
      if (isLightTheme) {
        Brush.linearGradient(
          0.54f to Color(0xFFF4F6FA),
          1.0f to Color(0xFFD7E4FB)
        )
      }
      else {
        Brush.linearGradient(
          0.54f to Color(0xFF181B20),
          1.0f to Color(0xFF1D2D48)
        )
      }
    }
  }

  // The background is applied before statusBarsPadding, so the gradient extends under the status
  // bar while the content starts below it.
  Column(
    modifier = modifier
      .background(brush = backgroundBrush)
      .statusBarsPadding()
      .padding(start = 8.dp, top = 4.dp, end = 8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Top actions row.
    TopButtonRow(
      onHelp = onHelp,
      onAcademy = onAcademy,
      onSettings = onSettings,
      modifier = Modifier.align(Alignment.End),
    )

    // Personal info row.
    PersonalInfoRow(
      photo = model.photo,
      name = model.name,
      subtitle = model.subtitle,
      location = model.location,
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
    )

    // Switcher card.
    when (val plansEvent = model.profileSwitcher) {
      is ProfileItem.User -> {
        // The User card resolves both its title and subtitle through PlanTextResolver. It uses the
        // primary content color for the title and the ripple.
        ProfileSwitcherCard(
          title = PlanTextResolver.resolve(plansEvent.title),
          subtitle = PlanTextResolver.resolve(plansEvent.subtitle),
          color = AppTheme.colors.content.primary.secondary,
          icon = R.drawable.personal_profile,
          onClick = onProfileSwitcherClicked,
          modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp),
        )
      }

      is ProfileItem.Team -> {
        // The title is used as given, while the User case resolves its localized title and
        // subtitle. This card's subtitle is a fixed string, and its color comes from the team
        // brand.
        ProfileSwitcherCard(
          title = plansEvent.name,
          subtitle = stringResource(R.string.profile_switcher_team_subtitle),
          color = AppTheme.colors.brand.team.primary,
          icon = R.drawable.teams_profile,
          onClick = onProfileSwitcherClicked,
          modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp),
        )
      }

      else -> {}
    }

    // Uses the same side and bottom insets as the switcher card above, but stretches to full width
    // first, so the button spans the header minus 8dp on each side.
    model.subscribeButton?.let { button ->
      // Subscribe button, shown only when the model provides one
      SubscribeButton(
        button = button,
        onClick = onSubscribeTapped,
        modifier =
          Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, bottom = 16.dp),
      )
    }
  }
}
