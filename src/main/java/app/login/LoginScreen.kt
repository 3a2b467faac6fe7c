/*
 * Describes each step of the login flow as a sealed class. Each subclass passes fixed arguments to
 * the shared constructor: title text, the prefilled value, button label, input limits, hint and
 * flags. A renderer can then read one set of properties without checking which step it has.
 * Subclasses that carry data expose it through `value` or `subtitle`, so the base properties
 * change with that data.
 */
package app.login

import com.veltavik.core.DeepLinkAction
import com.eltavo.route_optimiser.R
import app.text.LabelFactory
import app.text.ResourceString
import app.text.TextResource

/**
 * Any argument a subclass leaves out falls back to these defaults. For example, `buttonTitle`
 * stays `continue_button_title` and `hintRes` stays 0. `title`, `subtitle` and
 * `secondaryButtonText` default to labels built by `LabelFactory.fromString`.
 */
sealed class LoginScreen(
    val title: TextResource = LabelFactory.fromString(""),
    val subtitle: TextResource = LabelFactory.fromString(""),
    val value: String? = null,
    val buttonTitle: Int = R.string.continue_button_title,
    val isSecure: Boolean = false,
    val isEditable: Boolean = false,
    val minLength: Int = 1,
    val iconRes: Int? = null,
    val hintRes: Int = 0,
    val showForgotLink: Boolean = false,
    val isSubmitting: Boolean = false,
    val secondaryButtonText: TextResource = LabelFactory.fromString(""),
) {

    /**
     * Only this step sets `isSubmitting` to true. The caller chooses `isSecure`. `value` stays
     * null, so nothing is prefilled.
     */
    class EmailEntry(isSecure: Boolean) : LoginScreen(
        title = ResourceString(R.string.enter_your_email_address_to_continue),
        isSecure = isSecure,
        isSubmitting = true,
    )

    /**
     * The phone number becomes `value` and the field is editable. As a data class, two instances
     * are equal when their phone numbers match.
     */
    data class PhoneVerification(val phoneNumber: String) : LoginScreen(
        title = ResourceString(R.string.code_label_title),
        value = phoneNumber,
        buttonTitle = R.string.sign_in_button_title,
        isEditable = true,
        minLength = 2,
        hintRes = R.string.sign_in_verification_code_placeholder,
    )

    /**
     * The email becomes `value`. `iconRes` is set to the `forgot_password_title` string resource,
     * which `EmailSignUp` omits.
     */
    data class EmailLogin(val email: String) : LoginScreen(
        title = ResourceString(R.string.enter_password_title),
        value = email,
        buttonTitle = R.string.sign_in_button_title,
        isEditable = true,
        minLength = 129,
        iconRes = R.string.forgot_password_title,
        hintRes = R.string.sign_in_password_placeholder,
    )

    /**
     * Matches `EmailLogin` except for the title and the sign-up button, and `iconRes` stays null.
     */
    data class EmailSignUp(val email: String) : LoginScreen(
        title = ResourceString(R.string.password_title),
        value = email,
        buttonTitle = R.string.sign_up_button_title,
        isEditable = true,
        minLength = 129,
        hintRes = R.string.sign_in_password_placeholder,
    )

    /**
     * Singleton with no `value`. It uses the email-entry title but an editable field with the
     * email-address hint.
     */
    object GoogleSignIn : LoginScreen(
        title = ResourceString(R.string.enter_your_email_address_to_continue),
        isEditable = true,
        minLength = 33,
        iconRes = R.string.gauth_button_on_email_title,
        hintRes = R.string.sign_in_email_address_placeholder,
    )

    /**
     * The subtitle fills `login_sign_up_with_x` with the deep link's email or phone, chosen by its
     * `Install` subtype. Not a data class, so equality is by reference.
     */
    class DeepLinkInstall(val action: DeepLinkAction.Install) : LoginScreen(
        subtitle = when (action) {
            is DeepLinkAction.Install.Email -> ResourceString(R.string.login_sign_up_with_x, action.email)
            is DeepLinkAction.Install.Phone -> ResourceString(R.string.login_sign_up_with_x, action.phone)
        },
        showForgotLink = true,
        secondaryButtonText = ResourceString(R.string.login_button_use_another_account)
    )
}
