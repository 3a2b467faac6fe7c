/*
 * Converts recipient contact maps to Recipient and back, field by field.
 */
package app.firestore.mapper

import app.convert.BidirectionalConverter
import com.veltavik.core.entity.Recipient

class RecipientMapper : BidirectionalConverter<Map<String, Any?>, Recipient> {

    override fun convert(input: Map<String, Any?>): Recipient {
        val name = input["name"] as? String
        val email = input["email"] as? String
        val phone = input["phone"] as? String
        val externalId = input["externalId"] as? String

        // Values that are missing, not strings or blank become null, so an email of "  " reads as
        // a null email.
        return Recipient(
            name = name.takeUnless { it.isNullOrBlank() },
            email = email.takeUnless { it.isNullOrBlank() },
            phone = phone.takeUnless { it.isNullOrBlank() },
            externalId = externalId.takeUnless { it.isNullOrBlank() },
        )
    }

    override fun convertBack(output: Recipient): Map<String, Any?> {
        // Fields are written as they are, nulls included; a blank string written here is stored
        // blank but reads back as null.
        return mapOf(
            "name" to output.name,
            "email" to output.email,
            "phone" to output.phone,
            "externalId" to output.externalId,
        )
    }
}
