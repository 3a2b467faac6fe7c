/*
 * Translates in both directions between Firebase provider id strings and SignInType values, using
 * one bidirectional lookup table.
 */
package app.auth.mapping

import app.convert.ForwardConverter
import app.convert.ReverseConverter
import app.core.ReadOnlyBiMap
import com.veltavik.auth.SignInType

class SignInTypeMapper : ForwardConverter<String,SignInType?>, ReverseConverter<String, SignInType> {

    private val signInTypes = ReadOnlyBiMap(
        "password" to SignInType.EMAIL_PASSWORD,
        "google.com" to SignInType.GOOGLE,
        "phone" to SignInType.PHONE,
        "apple.com" to SignInType.APPLE,
    )

    override fun convertBack(output: SignInType): String {
        // error() throws IllegalStateException when a type has no entry, whereas convert returns
        // null for an id that is not listed.
        return signInTypes.keyOf(output) ?: error("Unknown sign in method")
    }

    override fun convert(input: String): SignInType? {
        return signInTypes[input]
    }

}
