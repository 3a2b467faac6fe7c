package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Background and text colours for a badge.
 */
data class BadgeColors(
  val backgroundColor: Color,
  val textColor: Color
) {
  companion object {
    /** A quiet badge: the faint neutral surface with the main text colour. */
    val Default: BadgeColors
      @Composable get() = BadgeColors(AppTheme.colors.background.neutral.faint, AppTheme.colors.foreground.content.emphasis)

    /** An orange badge with white text, as the drawer shows on its items. */
    val Orange: BadgeColors
      @Composable get() = BadgeColors(AppTheme.colors.accent.orange.emphasis, Color.White)
  }
}
