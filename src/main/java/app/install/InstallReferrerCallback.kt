/*
 * Bridges the install referrer client's listener to a suspended coroutine. When setup finishes, it
 * resumes the continuation with the referrer string. It resumes with null on any non-OK response
 * code or when the service connection has died.
 */
package app.install

import android.os.DeadObjectException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.veltavik.kit.analytics.refer.PlayStoreReferManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class InstallReferrerCallback(
    val continuation: CancellableContinuation<String?>,
    val client: InstallReferrerClient,
    val manager: PlayStoreReferManager,
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                // The outer installReferrer property yields the ReferrerDetails object, and the
                // inner one holds the referrer string itself.
                continuation.resume(client.installReferrer.installReferrer)
            } else {
                continuation.resume(null)
            }
        } catch (e: DeadObjectException) {
            manager.crashlyticsLogger.logError(e)
            continuation.resume(null)
        }
    }


    override fun onInstallReferrerServiceDisconnected() {}
}
