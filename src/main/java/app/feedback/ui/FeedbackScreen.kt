/*
 * Describes each feedback screen as fixed display settings: the title, optional button texts,
 * description and icon as resource ids, plus check, enable, dismiss and visibility flags. The has*
 * flags are derived from which optional resources are present, so a screen shows a button,
 * description or image only when that id is set.
 */
package app.feedback.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.eltavo.route_optimiser.R

sealed class FeedbackScreen(
    @StringRes val titleRes: Int,
    @StringRes val primaryTextRes: Int? = null,
    @StringRes val secondaryTextRes: Int? = null,
    @StringRes val descriptionRes: Int? = null,
    @DrawableRes val iconRes: Int? = null,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = false,
    val isDismissable: Boolean = false,
    val isVisible: Boolean = true
) {
    /**
     * Computed once at construction; e.g. ChoiceScreen has a null primary text and a skip
     * secondary text, so hasPrimaryButton is false and hasSecondaryButton is true.
     */
    val hasPrimaryButton = primaryTextRes != null
    val hasSecondaryButton = secondaryTextRes != null
    val hasDescription = descriptionRes != null
    val hasImage = iconRes != null

    object ChoiceScreen : FeedbackScreen(
        titleRes = R.string.feedback_choice_title,
        secondaryTextRes = R.string.skip,
        isChecked = true,
        isEnabled = true
    )

    /**
     * The only variant built per use: callers choose both button texts and visibility, and a null
     * text leaves that button out; it is the only dismissable screen.
     */
    class ImproveScreen(
        @StringRes primaryTextRes: Int?,
        @StringRes secondaryTextRes: Int?,
        isVisible: Boolean
    ) : FeedbackScreen(
        titleRes = R.string.feedback_bad_improve_title,
        primaryTextRes = primaryTextRes,
        secondaryTextRes = secondaryTextRes,
        descriptionRes = R.string.feedback_bad_subtitle,
        iconRes = R.drawable.improve,
        isDismissable = true,
        isVisible = isVisible
    )

    object ReferScreen : FeedbackScreen(
        titleRes = R.string.feedback_refer_title,
        primaryTextRes = R.string.feedback_refer_button,
        secondaryTextRes = R.string.skip,
        descriptionRes = R.string.referral_month_free_description
    )
}
