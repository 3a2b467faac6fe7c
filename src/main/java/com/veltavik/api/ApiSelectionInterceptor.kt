package com.veltavik.api

import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import app.repository.ProfileRepository

/**
 * Sends each request to the host of [newBaseUrl] with the probability given by the profile's
 * api sample rate, and to the host of [oldBaseUrl] otherwise.
 */
class ApiSelectionInterceptor(
    private val setupRepository: ProfileRepository,
    private val oldBaseUrl: String,
    private val newBaseUrl: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The profile is fetched on every request and the calling thread blocks until it returns.
        // A sample rate of 0 or less always picks the old host and 1 or more always picks the new
        // one.
        val isApiScheduleEnabled = runBlocking { setupRepository.fetchProfile(Freshness.SERVER_OR_FALLBACK).features.newBackendRollout } >= Math.random()
        val baseUrl =
            if (isApiScheduleEnabled) newBaseUrl else oldBaseUrl
        val regex = baseUrl.toHttpUrl()

        val originalRequest = chain.request()

        // Only the host is replaced; scheme, port, path and query of the original request are
        // kept.
        val newURL = originalRequest.url.newBuilder().host(regex.host).build()

        val newRequest = originalRequest.newBuilder()
            .url(newURL)
            .build()

        return chain.proceed(newRequest)
    }
}
