/*
 * Forwards log output to Firebase Crashlytics: errors are recorded as non-fatal exceptions, and
 * messages are appended to the crash log.
 */
package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.error.logging.LogSink

class CrashlyticsLogger(
    private val firebaseCrashlytics: FirebaseCrashlytics
) : LogSink {

    override fun onError(e: Throwable) {
        firebaseCrashlytics.recordException(e)
    }

    override fun message(message: String) {
        firebaseCrashlytics.log(message)
    }

}
