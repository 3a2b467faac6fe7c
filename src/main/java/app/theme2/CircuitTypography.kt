package app.theme2

import com.veltavik.kit.compose.theme.defaultTypeFamily

/**
 * All three weights default to the same family, so any weight not passed explicitly renders
 * identically to default.
 */
internal data class CircuitTypography(
    val heavy: CircuitTypeFamily = defaultTypeFamily,
    val default: CircuitTypeFamily = defaultTypeFamily,
    val light: CircuitTypeFamily = defaultTypeFamily,
)
