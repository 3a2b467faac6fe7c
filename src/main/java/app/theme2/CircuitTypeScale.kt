/*
 * Holds the small, medium and large styles of one text role and exposes many alias names over
 * them.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * One text role in three sizes, as screens read it role first (body.small, title.large); the
 * weight names give the medium size in that weight.
 */
internal data class CircuitTypeScale(
    val small: TextStyle,
    val medium: TextStyle,
    val large: TextStyle,
) {
    val regular: TextStyle get() = medium
    val standard: TextStyle get() = medium
    /**
     * Only semiBold and heavy build new styles, each a copy of medium with another weight; strong,
     * emphasized, emphasis and bold all return heavy's Bold copy, and the small aliases return
     * small unchanged.
     */
    val semiBold: TextStyle get() = medium.copy(fontWeight = FontWeight.SemiBold)
    val heavy: TextStyle get() = medium.copy(fontWeight = FontWeight.Bold)
    val strong: TextStyle get() = heavy
    val emphasized: TextStyle get() = heavy
    val emphasis: TextStyle get() = heavy
    val bold: TextStyle get() = heavy
    val extraSmall: TextStyle get() = small
    val bodySmall: TextStyle get() = small
    val caption: TextStyle get() = small
    val sectionHeader: TextStyle get() = small
    val label: TextStyle get() = small
}
