/*
 * Retrofit request-body converter that passes each outgoing value, its serialization strategy and
 * the fixed media type to Content.
 */
package app.retrofit.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T>(
    private val mediaType: MediaType,
    private val adapter: SerializationStrategy<T>,
    private val serializer: Content,
) : Converter<T, RequestBody> {
    override fun convert(value: T) = serializer.serialize(mediaType, adapter, value)
}
