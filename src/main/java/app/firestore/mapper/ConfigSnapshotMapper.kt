/*
 * Reads the configuration map stored under the given field of a Firestore document into
 * ClientConfiguration. Missing or mistyped config, flags and blacklist values fall back to empty
 * ones.
 */
package app.firestore.mapper

import app.convert.ForwardConverter
import app.model.ClientConfiguration
import app.model.FeatureFlags
import com.veltavik.kit.fire.getBoolean
import com.google.firebase.firestore.DocumentSnapshot

internal class ConfigSnapshotMapper(
    private val key: String,
) : ForwardConverter<DocumentSnapshot, ClientConfiguration> {

    override fun convert(input: DocumentSnapshot): ClientConfiguration {
        val config = input[key] as? Map<String, Any?> ?: emptyMap()
        val flags = config["flags"] as? Map<String, Any?> ?: emptyMap()
        val blacklist = config["blacklist"] as? List<*> ?: emptyList<String>()
        return ClientConfiguration(
            isEnabled = config["isEnabled"] == true,
            minVersion = config["minVersion"].toInteger(),
            suggestedVersion = config["suggestedVersion"].toInteger(),
            blacklistVersions = blacklist.mapNotNull { it.toInteger() },
            features = FeatureFlags(
                newBackendRollout = (flags["newBackendRollout"] as? Number)?.toFloat() ?: 0f,
                internalNavigation = flags.getBoolean("inAppNavigation") ?: false,
            ),
        )
    }

    /**
     * Numbers are truncated, so 3.9 gives 3; strings must be whole integers, so "3.0" gives null.
     */
    private fun Any?.toInteger(): Int? {
        return when (this) {
            is Number -> toInt()
            is String -> toIntOrNull()
            else -> null
        }
    }
}
