/*
 * Builds the brand and extended colour groups from CircuitColors; extended.teams is always the
 * same colour as brand.team.
 */
package app.theme2

/**
 * The brand colours under the names the profile screens read: the app's own (the accent role of
 * the foreground) and the teams colour (the blue accent), which marks what belongs to a team.
 */
class BrandColors(val primary: MainColor, val team: MainColor)

/** Colours beyond the roles: the teams colour. */
class ExtendedColors(val teams: MainColor)

/**
 * A new BrandColors is built on every read, and team copies blue's four tones into a MainColor in
 * the same order.
 */
val CircuitColors.brand: BrandColors
    get() = BrandColors(
        primary = foreground.accent,
        team = accent.blue.let { MainColor(it.emphasis, it.neutral, it.muted, it.dimmed) },
    )

val CircuitColors.extended: ExtendedColors get() = ExtendedColors(teams = brand.team)
