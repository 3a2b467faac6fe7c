/*
 * Acts as a click handler for one plan comparison event: it forwards the event when its status is
 * enabled and otherwise passes only the status.
 */
package com.veltavik.ui.dialogs.applychanges

import com.veltavik.core.entity.FeatureStatus

private class ApplyChangesClick(private val event: ComparePlansEvent, private val onSelect: (ComparePlansEvent) -> Unit, private val onDisabled: (FeatureStatus) -> Unit) : () -> Unit {
    override fun invoke() {
        if (event.status.isEnabled()) {
            onSelect(event)
        } else {
            onDisabled(event.status)
        }
    }
}
