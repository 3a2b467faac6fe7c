/*
 * Flow body that emits a single false value and then returns.
 */
package com.veltavik.ui.home.editroute

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.paywallChangedFlow() {
    emit(false)
}
