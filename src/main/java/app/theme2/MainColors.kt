package app.theme2

/**
 * One MainColor per semantic role, identical shape for light and dark. neutral is the role a layer
 * draws plain things in: content (text) for foreground layers, background for background layers.
 */
data class MainColors(
    val accent: MainColor,
    val content: MainColor,
    val warn: MainColor,
    val safe: MainColor,
    val danger: MainColor,
    val background: MainColor,
    val neutral: MainColor = content,
) {
    // The other names screens read for the roles.
    val base: MainColor get() = neutral
    val main: MainColor get() = neutral
    val normal: MainColor get() = neutral
    val regular: MainColor get() = neutral
    val standard: MainColor get() = neutral
    val default: MainColor get() = neutral
    val primary: MainColor get() = neutral
    val secondary: MainColor get() = neutral
    val text: MainColor get() = neutral
    val foreground: MainColor get() = neutral
    val icon: MainColor get() = neutral
    val surface: MainColor get() = neutral
    val elevated: MainColor get() = neutral
    val raised: MainColor get() = neutral
    val onSurface: MainColor get() = neutral
    val keypad: MainColor get() = neutral
    val divider: MainColor get() = neutral
    val rectangularField: MainColor get() = neutral
    val inactive: MainColor get() = neutral

    /** The opposite neutral: on a foreground layer the background ramp, and the reverse. */
    val inverse: MainColor get() = if (neutral === content) background else content
    val onAccent: MainColor get() = if (neutral === content) background else content

    val brand: MainColor get() = accent
    val interactive: MainColor get() = accent
    val action: MainColor get() = accent
    val highlight: MainColor get() = accent
    val indicator: MainColor get() = accent
    val checkbox: MainColor get() = accent
    val active: MainColor get() = accent

    val critical: MainColor get() = danger
    val error: MainColor get() = danger
    val negative: MainColor get() = danger
    val destructive: MainColor get() = danger

    val positive: MainColor get() = safe
    val success: MainColor get() = safe

    val warning: MainColor get() = warn
    val rating: MainColor get() = warn
}
