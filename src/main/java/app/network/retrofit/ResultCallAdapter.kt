/*
 * Plugs ResultCall into Retrofit: responseType is the body type that Retrofit's converter parses,
 * and adapt wraps each created call so that it yields a Result.
 */
package app.network.retrofit

import app.error.logging.LogBroadcaster
import app.result.ApiError
import com.veltavik.kit.result.Result
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * A Retrofit adapter that converts the Call into a ResultCall
 */
internal class ResultCallAdapter(
    private val responseType: Type,
    private val logger: LogBroadcaster
) : CallAdapter<Any, Call<Result<Any, ApiError>>> {
    override fun responseType() = responseType

    override fun adapt(call: Call<Any>): Call<Result<Any, ApiError>> {
        return ResultCall(call, logger)
    }
}
