/*
 * Retrofit service with two form-encoded POST calls; each sends its arguments as named form fields
 * to a path relative to the base URL and returns Result2 of Unit or ApiError.
 */
package network.api

import com.veltavik.kit.result.Result2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import app.result.ApiError

interface AppApi {

    @FormUrlEncoded
    @POST("appFeedback")
    suspend fun sendAppFeedback(
        @Field("feedback") feedback: String,
        @Field("email") email: String,
        @Field("id")id : String
    ): Result2<Unit, ApiError>

    @FormUrlEncoded
    @POST("cancelSubscription")
    suspend fun cancelSubscription(
        @Field("token") token: String,
        @Field("email") email : String
    ): Result2<Unit, ApiError>
}
