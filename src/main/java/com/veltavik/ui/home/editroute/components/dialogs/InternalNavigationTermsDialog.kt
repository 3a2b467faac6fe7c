/*
 * Builds a dialog with a terms title and a description whose terms and privacy-policy phrases are
 * links, plus an accept button that calls onAcceptClick and a cancel button.
 */
package com.veltavik.ui.home.editroute.components.dialogs

import android.content.Context
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.eltavo.route_optimiser.R

class InternalNavigationTermsDialog(
    context: Context,
    onAcceptClick: () -> Unit
) : CircuitDialog(context) {

    init {
        setTitleRes(R.string.in_app_nav_terms_and_conditions_title)
        setDescription(buildLinkedText(context, R.string.in_app_nav_terms_and_conditions_description))
        setPrimaryButton(R.string.in_app_nav_terms_and_conditions_accept) {
            onAcceptClick()
        }
        setSecondaryButton(R.string.cancel)
    }
}
