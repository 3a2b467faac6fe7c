/*
 * Holds three CircuitTypeFamily weights, each defaulting to defaultTypeFamily, so an instance
 * built without arguments has the same family for heavy, default and light. Alias getters return a
 * family or one of its styles, and the scale getters combine styles into CircuitTypeScale values.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle
import com.veltavik.kit.compose.theme.defaultTypeFamily

internal data class CircuitTypography(
    val heavy: CircuitTypeFamily = defaultTypeFamily,
    val default: CircuitTypeFamily = defaultTypeFamily,
    val light: CircuitTypeFamily = defaultTypeFamily,
) {
    // The other names screens read for the weights.
    val standard: CircuitTypeFamily get() = default
    val regular: CircuitTypeFamily get() = default
    val compact: CircuitTypeFamily get() = default
    val styles: CircuitTypeFamily get() = default
    val textStyles: CircuitTypeFamily get() = default
    val text: CircuitTypeFamily get() = default
    val titles: CircuitTypeFamily get() = default
    val keypad: CircuitTypeFamily get() = default
    val strong: CircuitTypeFamily get() = heavy
    val bold: CircuitTypeFamily get() = heavy
    val emphasized: CircuitTypeFamily get() = heavy
    val secondary: CircuitTypeFamily get() = light
    val subtle: CircuitTypeFamily get() = light

    // Single styles some screens read directly.
    val button: TextStyle get() = default.button
    val subtitle: TextStyle get() = default.subheading2
    val body1: TextStyle get() = default.body

    // Roles read first, then the size or weight.
    val body: CircuitTypeScale get() = CircuitTypeScale(default.caption, default.body, default.subheading)
    val title: CircuitTypeScale get() = CircuitTypeScale(default.subheading, default.heading, default.title)
    val heading: CircuitTypeScale get() = CircuitTypeScale(default.subheading2, default.subheading, default.heading)
    val headline: CircuitTypeScale get() = heading
    /**
     * Display is the only scale that reads the heavy family, and only for its last style,
     * heavy.title.
     */
    val display: CircuitTypeScale get() = CircuitTypeScale(default.heading, default.title, heavy.title)
    val caption: CircuitTypeScale get() = CircuitTypeScale(default.label, default.caption, default.body)
    val label: CircuitTypeScale get() = CircuitTypeScale(default.label, default.caption, default.button)
}
