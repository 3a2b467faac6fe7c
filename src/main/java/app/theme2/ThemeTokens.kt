package app.theme2

object ThemeTokens {

    /**
     * Light theme roles. main, primaryText, secondaryText and background step down through each
     * spectrum. The neutral background is NeutralColors.white rather than a gray shade. Warning
     * and neutral start lower, at shade300 and shade200. Danger uses red shade400 for main.
     */
    val lightTokens: MainColors = MainColors(
        brand = MainColor(
            main = ColorPalettes.light.brandBlue.shade500,
            primaryText = ColorPalettes.light.brandBlue.shade300,
            secondaryText = ColorPalettes.light.brandBlue.shade100,
            background = ColorPalettes.light.brandBlue.shade50
        ),
        neutral = MainColor(
            main = ColorPalettes.light.gray.shade200,
            primaryText = ColorPalettes.light.gray.shade100,
            secondaryText = ColorPalettes.light.gray.shade50,
            background = NeutralColors.white
        ),
        warning = MainColor(
            main = ColorPalettes.light.yellow.shade300,
            primaryText = ColorPalettes.light.yellow.shade100,
            secondaryText = ColorPalettes.light.yellow.shade50,
            background = ColorPalettes.light.yellow.shade10
        ),
        success = MainColor(
            main = ColorPalettes.light.green.shade300,
            primaryText = ColorPalettes.light.green.shade200,
            secondaryText = ColorPalettes.light.green.shade100,
            background = ColorPalettes.light.green.shade50
        ),
        danger = MainColor(
            main = ColorPalettes.light.red.shade400,
            primaryText = ColorPalettes.light.red.shade300,
            secondaryText = ColorPalettes.light.red.shade100,
            background = ColorPalettes.light.red.shade50
        ),
        foreground = MainColor(
            main = ColorPalettes.light.gray.shade900,
            primaryText = ColorPalettes.light.gray.shade600,
            secondaryText = ColorPalettes.light.gray.shade500,
            background = ColorPalettes.light.gray.shade300
        )
    )

    /**
     * Dark theme roles differ from light in several places. Brand primaryText is shade400, not
     * shade300. Danger main is red shade300, not shade400. The neutral background is gray shade10
     * instead of white. Foreground text uses gray shade500 and shade300, and its background is
     * gray shade50. Changing one theme does not update the other.
     */
    val darkTokens: MainColors = MainColors(
        brand = MainColor(
            main = ColorPalettes.dark.brandBlue.shade500,
            primaryText = ColorPalettes.dark.brandBlue.shade400,
            secondaryText = ColorPalettes.dark.brandBlue.shade200,
            background = ColorPalettes.dark.brandBlue.shade50
        ),
        neutral = MainColor(
            main = ColorPalettes.dark.gray.shade300,
            primaryText = ColorPalettes.dark.gray.shade200,
            secondaryText = ColorPalettes.dark.gray.shade100,
            background = ColorPalettes.dark.gray.shade10
        ),
        warning = MainColor(
            main = ColorPalettes.dark.yellow.shade300,
            primaryText = ColorPalettes.dark.yellow.shade200,
            secondaryText = ColorPalettes.dark.yellow.shade100,
            background = ColorPalettes.dark.yellow.shade50
        ),
        success = MainColor(
            main = ColorPalettes.dark.green.shade300,
            primaryText = ColorPalettes.dark.green.shade200,
            secondaryText = ColorPalettes.dark.green.shade100,
            background = ColorPalettes.dark.green.shade50
        ),
        danger = MainColor(
            main = ColorPalettes.dark.red.shade300,
            primaryText = ColorPalettes.dark.red.shade200,
            secondaryText = ColorPalettes.dark.red.shade100,
            background = ColorPalettes.dark.red.shade50
        ),
        foreground = MainColor(
            main = ColorPalettes.dark.gray.shade900,
            primaryText = ColorPalettes.dark.gray.shade500,
            secondaryText = ColorPalettes.dark.gray.shade300,
            background = ColorPalettes.dark.gray.shade50
        )
    )
}
