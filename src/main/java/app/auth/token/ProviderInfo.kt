/*
 * Closed set of sign-in methods, either a phone id or a password, Google or Apple credential, so a
 * when over ProviderInfo can cover every case without an else branch.
 */
package app.auth.token

/**
 * One sign-in method linked to an account: a phone number, or a credential with its email.
 */
sealed class ProviderInfo {
    data class Phone(val id: String) : ProviderInfo()

    sealed class Credential : ProviderInfo() {
        data class Password(val userInfo: String) : Credential()
        data class Google(val email: String) : Credential()
        data class Apple(val email: String, val isPrivateEmail: Boolean) : Credential()
    }
}
