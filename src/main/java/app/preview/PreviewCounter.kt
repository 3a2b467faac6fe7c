/*
 * Counts how many values a Compose preview parameter provider yields, with count as a second
 * static entry point that delegates to countValues.
 */
package app.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.io.IOException

class PreviewCounter<T> {
  companion object {
    @JvmStatic
    @Throws(IOException::class)
    fun countValues(provider: PreviewParameterProvider<*>): Int {
      return provider.values.count()
    }

    @Suppress("unused")
    @JvmStatic
    @Throws(IOException::class)
    fun count(provider: PreviewParameterProvider<*>): Int {
      return countValues(provider)
    }
  }
}
