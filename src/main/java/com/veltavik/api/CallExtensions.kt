/*
 * Suspends until a Retrofit call finishes, then resumes with a Success holding body, headers and
 * round-trip time, or a Failure wrapping the cause as a NetworkError.
 */
package com.veltavik.api

import app.result.ApiError
import app.result.NetworkError
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network.ResponseWithHeaders
import okhttp3.Headers
import org.threeten.bp.Duration
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume

suspend fun <T> Call<T>.awaitResponseWithHeaders(): Result<ResponseWithHeaders<T>, ApiError> {
    return suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel() }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Round trip comes from the raw OkHttp timestamps, e.g. sent at 1000 and received
                // at 1250 gives 250 ms.
                val roundTripMillis =
                    response.raw().receivedResponseAtMillis - response.raw().sentRequestAtMillis
                val rtt = Duration.ofMillis(roundTripMillis)
                val responseBody = response.body()
                if (responseBody != null) {
                    val headers: Headers = response.headers()
                    cont.resume(Success(
                        ResponseWithHeaders(responseBody, headers.toMap(), rtt)
                    ))
                } else {
                    // A null body, as Retrofit gives for an error status, becomes a failure
                    // carrying an HttpException built from the response.
                    cont.resume(Failure(NetworkError(HttpException(response))))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                cont.resume(Failure(NetworkError(t)))
            }
        })
    }
}
