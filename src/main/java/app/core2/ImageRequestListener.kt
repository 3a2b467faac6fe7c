/*
 * Extends the request listener with extra lifecycle hooks, each annotated for the main thread or a
 * worker thread. Every hook has an empty default body, so implementers override only the events
 * they need.
 */
package app.core2

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

interface ImageRequestListener : ImageRequest.Listener {

    @MainThread
    override fun onStart(request: ImageRequest) {}


    @MainThread
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    }


    @MainThread
    override fun onError(request: ImageRequest, error: ErrorResult) {

    }
    @MainThread
    override fun onCancel(request: ImageRequest) {

    }

    @MainThread
    fun onMainPrepare() {

    }

    @MainThread
    fun onMainReady() {

    }

    @MainThread
    fun onMainDetach() {

    }

    @MainThread
    fun onMainCancel() {

    }

    @MainThread
    fun onMainDispose() {

    }

    @WorkerThread
    fun onFetchStart() {
    }

    @WorkerThread
    fun onDecodeStart() {
    }

    @WorkerThread
    fun onWorkerFinish() {

    }

    @MainThread
    fun onMainTeardown() {
    }

    @WorkerThread
    fun onWorkerRelease() {
    }

    @MainThread
    fun onMainResume() {

    }

    @MainThread
    fun onMainPause() {

    }

    @WorkerThread
    fun onWorkerCleanup() {
    }
    @WorkerThread
    fun onWorkerSettle() {
    }

    companion object {
        /**
         * Shared listener that does nothing, for requests that need no callbacks.
         */
        val emptyListener: ImageRequestListener = object : ImageRequestListener {}
    }
    /**
     * Empty nested interface with no members.
     */
    interface ListenerBase
}
