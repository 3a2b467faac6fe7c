/*
 * Wraps a Retrofit call so that every outcome, HTTP errors and transport failures included,
 * reaches the caller as a successful Response holding a Result. enqueue hands the delegate a
 * ResultCallback, which maps the status code to Success or an ApiError subtype and replies with
 * this wrapper as the call. The other Call members forward to the delegate.
 */
package app.network.retrofit

import app.error.logging.LogBroadcaster
import app.result.ApiError
import app.result.ClientError
import app.result.NetworkError
import app.result.NotFoundError
import app.network.ServerError
import app.result.UnauthorizedError
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * A Call which always returns a Result
 */
internal class ResultCall<T : Any>(
    private val delegate: Call<T>,
    private val logger: LogBroadcaster
) : Call<Result<T, ApiError>> {
    override fun enqueue(callback: Callback<Result<T, ApiError>>) {
        delegate.enqueue(ResultCallback(callback, this))
    }

    // Retrofit's suspend calls go through enqueue; a blocking execute is not offered.
    override fun execute(): Response<Result<T, ApiError>> =
        throw UnsupportedOperationException("ResultCall supports enqueue only")

    override fun isExecuted() = delegate.isExecuted

    /**
     * Clones the delegate so that the copy can be enqueued again, and wraps it in a new
     * ResultCall.
     */
    override fun clone() = ResultCall(delegate.clone(), logger)

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout() = delegate.timeout()

    private class ResultCallback<T : Any>(
        private val callback: Callback<Result<T, ApiError>>,
        private val resultCall: ResultCall<T>
    ) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val responseCode = response.code()
            val body = response.body()
            val exception = HttpException(response)
            // Order matters: the 2xx cases come first, then 5xx, then specific 4xx codes. E.g. 204
            // with no body fails as NetworkError, 503 is ServerError, 403 is UnauthorizedError,
            // and 400 or any 3xx falls through to ClientError.
            val result: Result<T, ApiError> = when {
                responseCode in 200..299 && body != null -> Success(body)
                responseCode in 200..299 && body == null -> Failure(NetworkError(exception))
                responseCode >= 500 -> Failure(ServerError(exception))
                responseCode == 404 -> Failure(NotFoundError(exception))
                responseCode == 401 || responseCode == 403 -> Failure(UnauthorizedError(exception))
                else -> Failure(ClientError(exception))
            }
            // Always Response.success, so Retrofit never raises an HttpException for this call;
            // the error travels inside the Result.
            this.callback.onResponse(resultCall, Response.success(result))
        }

        // Transport failures such as I/O errors also become a NetworkError failure delivered
        // through onResponse, so the caller's onFailure is not used.
        override fun onFailure(call: Call<T>, t: Throwable) {
            this.callback.onResponse(
                resultCall,
                Response.success(Failure(NetworkError(t)))
            )
        }
    }
}
