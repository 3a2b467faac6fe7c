/*
 * Retrofit response-body converter that passes each ResponseBody and a fixed deserialization
 * strategy to Content, which yields a T.
 */
package app.retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseBodyConverter<T>(
    private val adapter: DeserializationStrategy<T>,
    private val serializer: Content,
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody) = serializer.deserialize(adapter, value)
}
