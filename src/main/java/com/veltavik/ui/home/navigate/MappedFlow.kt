/*
 * Turns a flow of paywall models into a Boolean flow; each collector is wrapped so it receives
 * every model's shouldShow flag.
 */
package com.veltavik.ui.home.navigate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.veltavik.ui.home.navigate.paywall.PaywallUiModel

class MappedFlow(private val upstream: Flow<PaywallUiModel?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappedFlowCollector(collector))
    }
}
