/*
 * Models wizard options as a sealed hierarchy, so a when over an option must cover both the fixed
 * Simple choice and the user-edited Customisable one.
 */
package com.veltavik.ui.wizard

import androidx.annotation.StringRes

sealed class WizardOptionUIModel(open val id: String) {

    /**
     * description holds a string resource id, not text, and payload is untyped.
     */
    data class Simple(
        override val id: String,
        val title: String,
        @StringRes val description: Int? = null,
        val payload: Any? = null,
        val selected: Boolean = false,
    ) : WizardOptionUIModel(id = id)

    data class Customisable(
        override val id: String,
        val title: String,
        val value: String,
        val suffix: String,
        val inputType: Int,
        val state: State,
        val placeholder: String,
        val inputHint: String,
        val buttonText: String,
    ) : WizardOptionUIModel(id = id) {

        /**
         * Edit stage of a Customisable option; this enum doesn't enforce transitions between
         * stages.
         */
        enum class State { WAITING_TO_EDIT, EDITING, CONFIRMED }
    }
}
