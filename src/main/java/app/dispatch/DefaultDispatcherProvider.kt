/*
 * Maps each DispatcherProvider role to the matching kotlinx.coroutines Dispatchers value;
 * mainImmediate runs at once when already on the main thread.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {

    override fun main(): CoroutineDispatcher = Dispatchers.Main

    override fun mainImmediate(): CoroutineDispatcher = Dispatchers.Main.immediate

    override fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    override fun io(): CoroutineDispatcher = Dispatchers.IO
}
