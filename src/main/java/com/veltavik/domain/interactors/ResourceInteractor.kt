package com.veltavik.domain.interactors

import com.veltavik.kit.extensions.dropBreadcrumb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Shares the [source] flow in [scope] and replays the latest value to new subscribers.
 */
abstract class ResourceInteractor<R>(
    private val scope: CoroutineScope
) {

    abstract fun source(): Flow<R>

    /**
     * Built on first observe so the abstract source() is not called during construction, before
     * subclass state exists.
     */
    private val observable by lazy {
        source().shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
            replay = 1,
        )
    }

    fun observe(): Flow<R> {
        return observable.dropBreadcrumb()
    }

}
