/*
 * Supplies the coroutine dispatchers for main, immediate main, default and IO work.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {

    fun main(): CoroutineDispatcher

    fun defaultDispatcher(): CoroutineDispatcher

    fun mainImmediate(): CoroutineDispatcher

    fun io(): CoroutineDispatcher
}
