/*
 * Builds the app's text styles and provides them to composition. family() turns one normal and one
 * strong weight into eight role styles, and the three families differ only in those two weights.
 * LocalCircuitTypography carries the heavy and light families, both as its default and when
 * CircuitTypography wraps the content.
 */
package com.veltavik.kit.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme2.CircuitTypeFamily
import app.theme2.CircuitTypography as CircuitTypographyValues

/**
 * Every style uses the platform's default font; only size, weight and line height vary.
 */
private fun style(size: TextUnit, weight: FontWeight, lineHeight: TextUnit) =
    TextStyle(fontFamily = FontFamily.Default, fontWeight = weight, fontSize = size, lineHeight = lineHeight)

/**
 * Only body and caption use the normal weight; every other role uses the strong one. For example,
 * heavy's title is 24sp Bold, while light's title is 24sp Medium.
 */
private fun family(normal: FontWeight, strong: FontWeight) = CircuitTypeFamily(
    title = style(24.sp, strong, 30.sp),
    heading = style(20.sp, strong, 26.sp),
    subheading = style(17.sp, strong, 22.sp),
    subheading2 = style(15.sp, strong, 20.sp),
    body = style(15.sp, normal, 20.sp),
    button = style(15.sp, strong, 20.sp),
    caption = style(13.sp, normal, 18.sp),
    label = style(11.sp, strong, 14.sp),
)

internal val defaultTypeFamily = family(FontWeight.Normal, FontWeight.SemiBold)
internal val heavyTypeFamily = family(FontWeight.SemiBold, FontWeight.Bold)
internal val lightTypeFamily = family(FontWeight.Light, FontWeight.Medium)

/**
 * A static local: readers are not tracked, and providing a new value recomposes the whole subtree.
 * The default lets a screen draw text without any CircuitTypography above it.
 */
internal val LocalCircuitTypography: ProvidableCompositionLocal<CircuitTypographyValues> = staticCompositionLocalOf {
    CircuitTypographyValues(heavy = heavyTypeFamily, light = lightTypeFamily)
}

/** The name some screens read LocalCircuitTypography under. */
internal val LocalTypography: ProvidableCompositionLocal<CircuitTypographyValues> get() = LocalCircuitTypography
internal val LocalAppTypography: ProvidableCompositionLocal<CircuitTypographyValues> get() = LocalCircuitTypography
internal val LocalCircuitTextStyles: ProvidableCompositionLocal<CircuitTypographyValues> get() = LocalCircuitTypography
internal val AppTypography: ProvidableCompositionLocal<CircuitTypographyValues> get() = LocalCircuitTypography

@Composable
fun CircuitTypography(content: @Composable () -> Unit) {
    // Provides a new value built from the same two families as the default.
    CompositionLocalProvider(
        LocalCircuitTypography provides CircuitTypographyValues(heavy = heavyTypeFamily, light = lightTypeFamily),
        content = content,
    )
}
