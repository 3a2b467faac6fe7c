/*
 * Adds a User header carrying the auth manager's uid to each outgoing request, then passes the
 * rebuilt request down the OkHttp chain.
 */
package auth.interceptor

import com.veltavik.auth.AuthManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val authManager: AuthManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // addHeader appends, so any User header already present is kept alongside this one.
        builder.addHeader("User", authManager.getUid().orEmpty())
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }
}
