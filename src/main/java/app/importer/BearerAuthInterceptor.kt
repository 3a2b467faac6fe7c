/*
 * Adds a Bearer Authorization header carrying the key to each request before passing it down the
 * chain.
 */
package app.importer

import okhttp3.Interceptor
import okhttp3.Response

class BearerAuthInterceptor(val key: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = with(chain.request()) {
        chain.proceed(newBuilder().addHeader("Authorization", "Bearer $key").build())
    }
}
