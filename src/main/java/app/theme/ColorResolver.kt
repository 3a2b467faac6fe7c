/*
 * Functional interface mapping a Context to a colour Int, so a lambda can implement it.
 */
package app.theme

import android.content.Context

fun interface ColorResolver {
    fun resolve(context: Context): Int
}
