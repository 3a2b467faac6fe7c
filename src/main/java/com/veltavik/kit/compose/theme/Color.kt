/*
 * Defines a light and a dark CircuitColors set and a static composition local that carries one of
 * them. ProvideDefaultCircuitColors picks a set from isDark and provides it to its content, and
 * descendants read it through LocalCircuitColors or the LocalColors alias. Where no provider sits
 * above, readers get the light set.
 */
package com.veltavik.kit.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme2.AccentPalettes
import app.theme2.AppColors
import app.theme2.CircuitColorSets
import app.theme2.CircuitColors
import app.theme2.CircuitPalettes
import app.theme2.ThemeTokens

/**
 * Background and border reuse their token sets, but with neutral replaced by that set's own
 * background colour, so neutral and background are equal in both slots.
 */
val LightCircuitColors = CircuitColors(
    isLight = true,
    base = CircuitPalettes.light,
    background = ThemeTokens.lightTokens.let { it.copy(neutral = it.background) },
    foreground = AppColors.light,
    border = CircuitColorSets.lightColors.let { it.copy(neutral = it.background) },
    accent = AccentPalettes.lightAccents,
)

val DarkCircuitColors = CircuitColors(
    isLight = false,
    base = CircuitPalettes.dark,
    background = ThemeTokens.darkTokens.let { it.copy(neutral = it.background) },
    foreground = AppColors.dark,
    border = CircuitColorSets.darkColors.let { it.copy(neutral = it.background) },
    accent = AccentPalettes.darkAccents,
)

/**
 * Being static, a change to the provided value recomposes the whole provided subtree instead of
 * tracking each reader.
 */
val LocalCircuitColors: ProvidableCompositionLocal<CircuitColors> = staticCompositionLocalOf {
    LightCircuitColors
}

/** The name some screens read LocalCircuitColors under. */
val LocalColors: ProvidableCompositionLocal<CircuitColors> get() = LocalCircuitColors

@Composable
fun ProvideDefaultCircuitColors(isDark: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // With no argument, isDark follows the system dark setting, so the set switches when the
    // device theme changes.
    val colors = if (isDark) {
        DarkCircuitColors
    } else {
        LightCircuitColors
    }

    CompositionLocalProvider(LocalCircuitColors provides colors, content = content)
}
