package com.veltavik.ui.home.navigate

import effects.NavigateEffect

/**
 * Action to show the sheet for a [NavigateEffect.ShowSheet] effect.
 */
internal class OptionSheetAction(
    private val fragment: NavigateFragment,
    private val option: NavigateEffect.ShowSheet
) : () -> Unit {

    /**
     * The sheet shown is the effect captured when this action was built, not the current one.
     */
    override fun invoke() {
        fragment.showSheet(option)
    }
}
