/*
 * Sends messages and throwables to the broadcaster, choosing error or message reporting from the
 * level; debug lines bypass it.
 */
package logging

import android.util.Log
import app.error.logging.LogBroadcaster
import com.veltavik.kit.logs.LogLevel

/**
 * The app's logger over the [LogBroadcaster]'s sinks: messages go to every sink, severe errors are
 * reported as errors and info-level ones only as messages. Debug lines go to logcat alone.
 */
class Logger(private val broadcaster: LogBroadcaster) {

  fun log(message: String) = broadcaster.logMessage(message)

  fun log(e: Throwable, level: LogLevel = LogLevel.Severe) = when (level) {
    LogLevel.Severe -> broadcaster.logError(e)
    // An Info-level throwable keeps only its toString() text, so its stack trace is not sent.
    LogLevel.Info -> broadcaster.logMessage(e.toString())
  }

  fun error(e: Throwable) = log(e, LogLevel.Severe)

  fun d(message: String) {
    if (LogConfig.enabled) Log.d("Logger", message)
  }
}
