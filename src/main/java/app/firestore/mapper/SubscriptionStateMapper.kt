/*
 * Pairs the stored subscription state names with UniversalSubscriptionState values through a fixed
 * two-way table, for example "on_hold" with ON_HOLD. AccountMapper and UniversalSubscriptionMapper
 * read states through it.
 */
package app.firestore.mapper

import app.convert.MapConverterAdapter
import app.core.ReadOnlyBiMap
import com.veltavik.core.entity.UniversalSubscriptionState
import javax.inject.Inject

class SubscriptionStateMapper @Inject constructor() : MapConverterAdapter<String, UniversalSubscriptionState>(
	ReadOnlyBiMap(
		"grace_period" to UniversalSubscriptionState.GRACE_PERIOD,
		"paid" to UniversalSubscriptionState.PAID,
		"on_hold" to UniversalSubscriptionState.ON_HOLD,
		"canceled" to UniversalSubscriptionState.CANCELED,
		"trial" to UniversalSubscriptionState.TRIAL,
	)
)
