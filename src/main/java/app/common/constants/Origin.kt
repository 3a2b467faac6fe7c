/*
 * Exposes a single shared origin value, which begin computes once as zero.
 */
package app.common.constants

interface Origin {

  companion object {

    val origin = begin()

    private fun begin() = 0
  }
}
