/*
 * Keeps the Spanish tag as a shared constant.
 */
package app.locale

import app.model.LanguageTag

object LocaleConstants {

    val SPANISH_LOCALE = LanguageTag.IETFLanguageTag("es")
}
