/*
 * Stores one set of CircuitSwitch arguments plus two flag integers and acts as a (Composer, Int)
 * -> Unit function. The same call can therefore be run again later against whichever Composer is
 * supplied.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes CircuitSwitch with the captured arguments.
private class CircuitSwitchContent(
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource?,
    val colors: SwitchColors,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed argument is ignored. The stored changedFlags, with the lowest bit set,
     * go through updateChangedFlags, and defaultFlags are passed as captured.
     */
    override fun invoke(composer: Composer, changed: Int) {
        return CircuitSwitch(checked, onCheckedChange, modifier, enabled, interactionSource, colors, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
