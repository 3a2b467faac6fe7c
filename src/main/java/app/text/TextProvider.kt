/*
 * Supplies text through a suspending fetch that returns a String.
 */
package app.text

interface TextProvider {
  suspend fun fetch(): String
}
