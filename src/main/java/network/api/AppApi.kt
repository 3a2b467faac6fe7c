package network.api

import com.veltavik.kit.result.Result2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.POST as o_2
import app.result.ApiError

interface AppApi {

    /**
     * The annotation strings are the request's field names, so renaming a Kotlin parameter changes
     * nothing on the wire, but editing a string does.
     */
    @e
    @o_2("appFeedback")
    suspend fun sendAppFeedback(
        @c_2("feedback") feedback: String,
        @c_2("email") email: String,
        @c_2("id")id : String
    ): Result2<Unit, ApiError>

    /**
     * Sends the token and email as two named fields.
     */
    @e
    @o_2("cancelSubscription")
    suspend fun cancelSubscription(
        @c_2("token") token: String,
        @c_2("email") email : String
    ): Result2<Unit, ApiError>
}
