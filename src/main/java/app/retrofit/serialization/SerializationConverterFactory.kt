/*
 * Retrofit converter factory that resolves a kotlinx serializer for each request or response body
 * type through TypeResolver. It wraps that serializer, together with the shared Content, in the
 * matching converter.
 */
package app.retrofit.serialization

import app.render.TypeResolver
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class SerializationConverterFactory internal constructor(
    private val mediaType: MediaType,
    private val json: Content,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // Resolution uses the serializer from Content's settings. A non-null converter is always
        // returned, so this factory claims every body type.
        val serializedType = TypeResolver.resolveSerializedType(json.settings().serializer, type)
        return RequestBodyConverter(mediaType, serializedType, json)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val serializedType = TypeResolver.resolveSerializedType(json.settings().serializer, type)
        return ResponseBodyConverter(serializedType, json)
    }

}
