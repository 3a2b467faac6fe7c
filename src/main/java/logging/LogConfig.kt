/*
 * A process-wide switch, settable at runtime, that gates Logger.d output.
 */
package logging

import config.BuildConfig

/** Whether library-level diagnostics are written to the log: only in debug builds. */
object LogConfig {
  @JvmField
  var enabled: Boolean = BuildConfig.DEBUG
}
