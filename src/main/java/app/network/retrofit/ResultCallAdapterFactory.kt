/*
 * Decides when Retrofit should use ResultCallAdapter: only for methods returning Call whose type
 * argument is Result. It then unwraps the Result's first type argument to get the body type.
 */
package app.network.retrofit

import app.error.logging.LogBroadcaster
import com.veltavik.kit.result.Result
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A factory to generate [ResultCallAdapter]s where a [Call] has a [Result]
 * response type.
 *
 * e.g.
 * ```
 * @GET("reticulate_spline")
 * fun splines(): Call<Result<Spline, ApiError>>
 * ```
 */
class ResultCallAdapterFactory(private val logger: LogBroadcaster) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null lets Retrofit try its other call adapter factories.
        if (getRawType(returnType) != Call::class.java) return null

        val resultType = getParameterUpperBound(
            0,
            returnType as ParameterizedType
        )
        if (getRawType(resultType) != Result::class.java) return null

        // The Result's first type argument becomes the body type, so for Call<Result<Spline,
        // ApiError>> the converter parses Spline, while the error side is always ApiError.
        return ResultCallAdapter(
            getParameterUpperBound(
                0,
                resultType as ParameterizedType
            ),
            logger
        )
    }
}
