/*
 * One-shot login events: dismiss, finish, show a string-resource toast that defaults to the
 * generic error, or open forgot-password for an email.
 */
package app.login

import androidx.annotation.StringRes
import com.eltavo.route_optimiser.R

sealed class LoginEffect {
    object Dismiss : LoginEffect()

    data class Toast(@StringRes val res: Int = R.string.generic_error) : LoginEffect()

    object Finish : LoginEffect()

    data class ShowForgotPassword(val email: String) : LoginEffect()
}
