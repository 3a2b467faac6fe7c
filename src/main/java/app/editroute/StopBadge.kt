/*
 * A stop's badge is one of three kinds: blank, a drawable resource icon, or a number given as
 * text.
 */
package app.editroute

import androidx.annotation.DrawableRes

sealed class StopBadge {

    object BlankBadge : StopBadge()
    data class IconBadge(@DrawableRes val resId: Int) : StopBadge()
    data class NumberBadge(val number: String) : StopBadge()

}
