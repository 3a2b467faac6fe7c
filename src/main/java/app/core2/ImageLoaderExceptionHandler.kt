/*
 * Acts as the CoroutineExceptionHandler element of an image loader's coroutine context, so
 * uncaught coroutine failures reach the loader's logger.
 */
package app.core2

import coil.RealImageLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.log

internal class ImageLoaderExceptionHandler(val imageLoader: RealImageLoader) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Logs under the RealImageLoader tag. With no logger, the exception is dropped and not
     * rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        imageLoader.logger?.log("RealImageLoader", exception)
    }
}
