/*
 * A language is either a given tag string or Unspecified; sealed, so a when can cover both.
 */
package app.model

sealed class LanguageTag {
    data class IETFLanguageTag(val tag: String) : LanguageTag()
    object Unspecified : LanguageTag()
}
