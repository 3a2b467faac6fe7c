package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Four intensities of one role, emphasis strongest, faint weakest.
 */
data class MainColor(
    val emphasis: Color,
    val idle: Color,
    val subtle: Color,
    val faint: Color,
) {
    // The other names screens read for the four intensities, strongest first.
    val primary: Color get() = emphasis
    val secondary: Color get() = idle
    val tertiary: Color get() = subtle
    val quaternary: Color get() = faint
    /** The far end of the ramp from [default]. */
    val inverse: Color get() = faint

    val strong: Color get() = emphasis
    val main: Color get() = emphasis
    val base: Color get() = emphasis
    val default: Color get() = emphasis
    val solid: Color get() = emphasis
    val color: Color get() = emphasis
    val dark: Color get() = emphasis
    val text: Color get() = emphasis
    val title: Color get() = emphasis
    val body: Color get() = emphasis
    val onBackground: Color get() = emphasis
    val primaryContent: Color get() = emphasis
    val selected: Color get() = emphasis
    val active: Color get() = emphasis

    val normal: Color get() = idle
    val medium: Color get() = idle
    val variant: Color get() = idle
    val icon: Color get() = idle
    val tint: Color get() = idle
    val secondaryContent: Color get() = idle

    val muted: Color get() = subtle
    val weak: Color get() = subtle
    val border: Color get() = subtle
    val stroke: Color get() = subtle
    val handle: Color get() = subtle
    val unselected: Color get() = subtle

    val disabled: Color get() = faint
    val inactive: Color get() = faint
    val background: Color get() = faint
    val surface: Color get() = faint
    val container: Color get() = faint
    val containerColor: Color get() = faint
    val sheet: Color get() = faint
    val elevated: Color get() = faint
    /** A control filled with this colour, and the content drawn on that fill. */
    val fill: Color get() = emphasis
    val content: Color get() = faint
    val raised: Color get() = faint
    val appBar: Color get() = faint
}
