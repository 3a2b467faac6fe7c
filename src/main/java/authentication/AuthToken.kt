package authentication

/**
 * The signed-in user as the auth service reports it, with the sign-in providers linked to it.
 */
data class AuthToken(
    val uid: String,
    val name: String? = null,
    val avatar: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val isVerified: Boolean = false,
    val isPrivateEmail: Boolean = false,
    val providers: List<ProviderInfo> = emptyList(),
)
