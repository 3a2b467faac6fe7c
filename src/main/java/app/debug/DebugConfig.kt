/*
 * Inlined everywhere as a constant false, so branches guarded by it never run.
 */
package app.debug

/**
 * Whether this is a debug build; the app ships as a release build, so debug-only logging stays off.
 */
object DebugConfig {
  const val isDebug: Boolean = false
}
