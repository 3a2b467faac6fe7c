package app.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.theme.ColorResolver

/**
 * What the tutorial card shows, read field by field by app.databinding3.TutorialBindingImpl:
 * collapsed, the illustration, the title and the button; expanded, the video in the card.
 */
data class TutorialState(
    @JvmField val expanded: Boolean,
    @JvmField @DrawableRes val imageRes: Int,
    @JvmField @StringRes val titleText: Int,
    @JvmField @StringRes val buttonText: Int,
    @JvmField val buttonActivated: Boolean,
    @JvmField val background: ColorResolver,
)
