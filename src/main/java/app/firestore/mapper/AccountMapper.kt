/*
 * Builds a Team from a team document snapshot by reading the name, subscription, settings and
 * feature flags out of its data map. Timestamps, subscription state and settings are handed to the
 * injected mappers. A snapshot with no data yields empty maps, an empty name and a null state.
 */
package app.firestore.mapper

import app.convert.ForwardConverter
import app.model.Team
import app.model.TeamEnabledFeatures
import app.model.TeamSubscription
import com.veltavik.data.mapper.SettingsValuesMapper
import com.veltavik.kit.extensions.getLong
import com.veltavik.kit.extensions.getString
import com.veltavik.kit.fire.getMap
import com.google.firebase.firestore.DocumentSnapshot
import javax.inject.Inject

class AccountMapper @Inject internal constructor(
	private val instantMapper: InstantMapper,
	private val subscriptionStateMapper: SubscriptionStateMapper,
	private val settingsMapper: SettingsValuesMapper,
) : ForwardConverter<DocumentSnapshot, Team> {
	override fun convert(input: DocumentSnapshot): Team {
		val teamData = input.data
		val subscriptionData = teamData?.getMap("subscriptionV2") ?: emptyMap()
		val enabledFeatures = subscriptionData.getMap("enabledFeatures") ?: emptyMap()
		return Team(
			id = input.id,
			name = teamData?.getString("displayName") ?: "",
			subscription = TeamSubscription(
				validUntil = instantMapper.toInstant(subscriptionData.getLong("validUntil")),
				state = teamData?.getString("subscriptionState")?.let(subscriptionStateMapper::convert),
			),
			settings = settingsMapper.convert((teamData?.getMap("settings") ?: emptyMap()).filterValues { it != null } as Map<String, Any>),
			enabledFeatures = TeamEnabledFeatures(
				proofOfDelivery = enabledFeatures["proof_of_delivery"] == true
			)
		)
	}
}
