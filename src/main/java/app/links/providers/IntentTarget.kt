/*
 * Lists intent destinations: a picker, one app package with a default, or a fallback.
 */
package app.links.providers

sealed class IntentTarget {
  object PickerTarget : IntentTarget()
  data class App(val packageName: String = "com.whatsapp") : IntentTarget()
  object FallbackTarget : IntentTarget()
}
