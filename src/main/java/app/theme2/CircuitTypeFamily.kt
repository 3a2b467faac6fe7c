/*
 * Groups one weight's eight text styles by role. Its alias and size names are getters that return
 * those same styles, so only the eight constructor values are stored and compared.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle

internal data class CircuitTypeFamily(
    val title: TextStyle,
    val heading: TextStyle,
    val subheading: TextStyle,
    val subheading2: TextStyle,
    val body: TextStyle,
    val button: TextStyle,
    val caption: TextStyle,
    val label: TextStyle,
) {
    // The other names screens read for the roles.
    val headline: TextStyle get() = heading
    val h3: TextStyle get() = heading
    val h3Bold: TextStyle get() = heading
    val title3: TextStyle get() = subheading
    val appBar: TextStyle get() = subheading
    val subtitle: TextStyle get() = subheading2
    val subtitle12: TextStyle get() = subheading2
    val buttonLabel: TextStyle get() = button
    val chipLabel: TextStyle get() = label
    val wideLabel: TextStyle get() = button
    val caption14: TextStyle get() = caption
    val footnote: TextStyle get() = caption
    val microMedium: TextStyle get() = label

    // Sizes, smallest first.
    val xxSmall: TextStyle get() = label
    val xSmall: TextStyle get() = label
    val small: TextStyle get() = caption
    val medium: TextStyle get() = body
    val large: TextStyle get() = subheading
    val xLarge: TextStyle get() = heading
}
