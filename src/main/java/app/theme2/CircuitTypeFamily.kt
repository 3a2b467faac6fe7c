package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * One style per text role. CircuitTypography holds three of these, one per weight.
 */
internal data class CircuitTypeFamily(
    val title: TextStyle,
    val heading: TextStyle,
    val subheading: TextStyle,
    val subheading2: TextStyle,
    val body: TextStyle,
    val button: TextStyle,
    val caption: TextStyle,
    val label: TextStyle,
)
