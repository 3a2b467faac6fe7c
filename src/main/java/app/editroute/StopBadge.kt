package app.editroute

import androidx.annotation.DrawableRes

/**
 * What a stop marker displays: nothing, an icon, or a number label.
 */
sealed class StopBadge {

    object BlankBadge : StopBadge()
    data class Icon(@DrawableRes val res: Int) : StopBadge()
    data class Number(val number: String) : StopBadge()

}
