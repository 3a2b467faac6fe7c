/*
 * Carries one signed-in user's profile fields and linked sign-in methods; id and phone return uid
 * and phoneNumber unchanged under other names.
 */
package app.auth.token

/**
 * The signed-in user as the auth provider reports them, with the sign-in methods linked to the
 * account.
 */
data class AuthToken(
    val uid: String,
    val name: String?,
    val avatar: String?,
    val phoneNumber: String?,
    val email: String?,
    val isVerified: Boolean,
    val isPrivateEmail: Boolean,
    val providers: List<ProviderInfo>,
) {
    val id: String get() = uid
    val phone: String? get() = phoneNumber
}
