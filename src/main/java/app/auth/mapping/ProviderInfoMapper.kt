/*
 * Maps one Firebase provider entry to a ProviderInfo, chosen by its provider id. It returns null
 * when the id is not listed or when the field that variant needs is missing, and
 * FirebaseUserMapper relies on that null to drop the entry.
 */
package app.auth.mapping

import app.auth.token.ProviderInfo
import app.convert.ForwardConverter
import com.google.firebase.auth.UserInfo

class ProviderInfoMapper : ForwardConverter<UserInfo, ProviderInfo?> {

    override fun convert(input: UserInfo): ProviderInfo? {
        // Each `?: return null` leaves the whole function, so a Google entry with no email gives
        // null rather than a partial object.
        return when (input.providerId) {
            "password" -> ProviderInfo.Credential.Password(
                userInfo = input.email ?: return null,
            )

            "google.com" -> ProviderInfo.Credential.Google(
                email = input.email ?: return null,
            )

            "phone" -> ProviderInfo.Phone(
                id = input.phoneNumber ?: return null,
            )

            "apple.com" -> {
                // The email is bound once so that the same value feeds both the field and the
                // private-relay check.
                val email = input.email ?: return null
                ProviderInfo.Credential.Apple(
                    email = email,
                    isPrivateEmail = email.contains("privaterelay.appleid.com")
                )
            }

            else -> null
        }
    }
}
