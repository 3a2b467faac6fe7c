/*
 * Builds a UniversalSubscription from a stored map, or returns null when the map cannot be read.
 */
package app.firestore.mapper

import app.convert.ForwardConverter
import com.veltavik.core.entity.UniversalSubscription
import com.veltavik.kit.extensions.getLong
import javax.inject.Inject

class UniversalSubscriptionMapper @Inject constructor(
	private val instantMapper: InstantMapper,
	private val subscriptionStateMapper: SubscriptionStateMapper,
) : ForwardConverter<Map<String, Any?>, UniversalSubscription?> {
	override fun convert(input: Map<String, Any?>): UniversalSubscription? {
		// A missing or non-string subscriptionState makes the cast throw. Any exception here,
		// including one from the nested mappers, yields null instead of a partial subscription.
		return try {
			UniversalSubscription(
				validUntil = instantMapper.toInstant(input.getLong("validUntil")),
				subscriptionState = subscriptionStateMapper.convert(input["subscriptionState"] as String),
				androidPaymentToken = input["androidPaymentToken"] as? String,
			)
		} catch (e: Exception) {
			null
		}
	}
}
