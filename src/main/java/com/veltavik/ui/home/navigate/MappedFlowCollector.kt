package com.veltavik.ui.home.navigate

import kotlinx.coroutines.flow.FlowCollector
import com.veltavik.ui.home.navigate.paywall.PaywallUiModel

// Forwards the enabled flag of each upstream model.
class MappedFlowCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if upstream emits null, so only non-null models reach downstream.
        downstream.emit((value as PaywallUiModel).shouldShow)
    }
}
