/*
 * Wraps a Context in a ContextThemeWrapper over R.style.Theme_Driver, so anything inflated or
 * drawn through the result resolves that theme's attributes.
 */
package app.util

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.eltavo.route_optimiser.R

/**
 * The themed context that the notifications (NotificationFactory) draw with. It shared AppUtils.kt
 * with the Kotlin-metadata readers, which are in AppUtilsTypeReaders.kt.
 */
class AppUtilsTypeSystem {

    companion object {
        /**
         * Java can call it as a static method that takes the Context as its first argument.
         */
        @JvmStatic
        fun Context.withDriverTheme(): ContextThemeWrapper = ContextThemeWrapper(this, R.style.Theme_Driver)
    }
}
