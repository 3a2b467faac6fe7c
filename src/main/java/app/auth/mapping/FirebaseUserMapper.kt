/*
 * Converts a Firebase user into the app's AuthToken by copying its profile fields and handing each
 * linked provider entry to ProviderInfoMapper.
 */
package app.auth.mapping

import app.auth.token.AuthToken
import app.convert.ForwardConverter
import com.google.firebase.auth.FirebaseUser

class FirebaseUserMapper(
    private val credentialMapper: ProviderInfoMapper
) : ForwardConverter<FirebaseUser, AuthToken> {

    override fun convert(input: FirebaseUser): AuthToken {
        // A null email makes isPrivateEmail false, not null. Provider entries that the mapper
        // turns into null are dropped by mapNotNull.
        return AuthToken(
            uid = input.uid,
            name = input.displayName,
            avatar = input.photoUrl?.toString(),
            phoneNumber = input.phoneNumber,
            email = input.email,
            isVerified = input.isEmailVerified,
            isPrivateEmail = input.email?.contains("privaterelay.appleid.com") == true,
            providers = input.providerData
                .mapNotNull(credentialMapper::convert)
        )
    }
}
