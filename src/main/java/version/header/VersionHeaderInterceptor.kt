/*
 * Stamps each request with Platform, Version and Product headers before proceeding; Version joins
 * the name and the code as "name (code)".
 */
package version.header

import okhttp3.Interceptor
import okhttp3.Response

class VersionHeaderInterceptor(
    private val versionName: String,
    private val versionCode: Int,
    private val product: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("Platform", "Android")
        builder.addHeader("Version", "$versionName ($versionCode)")
        builder.addHeader("Product", product)
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }
}
