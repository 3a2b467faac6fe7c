package com.veltavik.kit.analytics.refer

import app.error.logging.LogBroadcaster
import app.install.InstallReferrerCallback
import com.android.installreferrer.api.InstallReferrerClient
import javax.inject.Provider
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URLDecoder
import java.util.Locale

/**
 * Obtains the install referrer from the Google Play Store using an [InstallReferrerClient].
 */
class PlayStoreReferManager(
	private val clientProvider: Provider<InstallReferrerClient>,
	val crashlyticsLogger: LogBroadcaster,
) {

	private suspend fun await(): String? {
		val client = clientProvider.get()
		try {
			return suspendCancellableCoroutine { cancellable ->
				client.startConnection(InstallReferrerCallback(
					cancellable,
					client,
					this
				))
			}
		} catch (e: SecurityException) {
			crashlyticsLogger.logError(e)
			return null
		} finally {
			// Runs on success, on SecurityException and on cancellation by the timeout, so the
			// client is always released.
			client.endConnection()
		}
	}

	suspend fun getLatest(): Map<String, String?> {
		// A connection that takes longer than 5000 ms, or a failed lookup returning null, gives an
		// empty map instead of blocking the caller.
		val referString = withTimeoutOrNull(5000L) { await() } ?: return emptyMap()

		// Google Play Store gives the response as a url query String -- use OKHTTP to parse it.
		val deeplinkUrl = "https://host?" + URLDecoder.decode(referString, "UTF-8")

		return buildMap {
			deeplinkUrl.toHttpUrlOrNull()?.let { url ->
				url.queryParameterNames.forEach {
					// Values are lowercased with the default locale, so results can differ between
					// device locales; a name with no value maps to null.
					put(it, url.queryParameter(it)?.lowercase(Locale.getDefault()))
				}
			}
		}
	}
}
