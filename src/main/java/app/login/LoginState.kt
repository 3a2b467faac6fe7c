/*
 * Immutable snapshot of the login UI. A fresh state starts on a non-secure `EmailEntry`, not
 * loading and with no `errorInput`.
 */
package app.login

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.eltavo.route_optimiser.R

/**
 * `primaryLoginIcon` and `errorInput` are nullable, so null means nothing is shown.
 */
data class LoginState(
    val description: String = "",
    val expired: Boolean = false,
    val loading: Boolean = false,
    val screen: LoginScreen = LoginScreen.EmailEntry(false),
    val showSignInWithApple: Boolean = false,
    @StringRes val primaryLoginTitle: Int = R.string.gauth_button_title,
    @DrawableRes val primaryLoginIcon: Int? = null,
    @StringRes val secondaryLoginTitle: Int = R.string.email_auth_button_title,
    @StringRes val errorInput: Int? = null,
)
