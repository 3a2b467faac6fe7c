/*
 * Builds the app's User from a signed-in Firebase account plus that user's Firestore document.
 * Identity fields come from the account first and fall back to the stored values. Subscription,
 * roles and settings are handed to the injected mappers, and the active route reference is decoded
 * by toRouteId. Any exception while reading is rethrown as an IllegalArgumentException that keeps
 * the cause.
 */
package app.firestore.mapper

import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.data.mapper.SettingsValuesMapper
import com.veltavik.kit.extensions.getNumber
import com.veltavik.kit.extensions.getString
import com.veltavik.kit.extensions.nullIfBlank
import com.veltavik.kit.fire.getBoolean
import com.veltavik.kit.fire.getDocumentReference
import com.veltavik.kit.fire.getMap
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.collections.emptyMap
import org.threeten.bp.Instant
import app.model.TeamMembership
import app.model.User
import com.veltavik.core.entity.Profile

class UserMapper internal constructor(
    val subscriptionMapper: UniversalSubscriptionMapper,
    val roleMapper: RoleMapper,
    internal val platformSettingsMapper: SettingsValuesMapper
) {

    fun toUser(input: FirebaseUser, other: DocumentSnapshot): User {
        try {
            val map = other.data
            val teamId = map?.getString("teamId")
            // Membership exists only when the document has data and a teamId. Roles keep only
            // string entries, dropping any the role mapper turns into null.
            val team = if (map != null && teamId != null) {
                TeamMembership(
                    id = teamId,
                    trialExpired = map.getBoolean("trialExpired") ?: false,
                    roles = (map["roles"] as? List<*>)?.filterIsInstance<String>()?.mapNotNull { roleMapper.convert(it) } ?: listOf()
                )
            } else {
                null
            }

            // Email is lowercased before the blank check. A missing profile, or one whose type
            // isn't "team", gives Profile.Personal. A first_install_ms of zero or below gives no
            // install time.
            return User(
                uid = input.uid,
                name = input.displayName?.nullIfBlank() ?: map?.getString("name"),
                email = input.email?.lowercase()?.nullIfBlank() ?: map?.getString("email"),
                phone = input.phoneNumber?.nullIfBlank() ?: map?.getString("phoneNumber"),
                imageUrl = input.photoUrl?.toString()?.nullIfBlank(),
                activeTeam = team,
                activeRouteId = map?.getDocumentReference("activeRouteRef")?.let { toRouteId(it) },
                referringUserId = map?.getDocumentReference("referringUserRef")?.id,
                memberId = map?.getDocumentReference("member")?.id,
                subscription = map?.getMap("subscriptionV2")?.let { subscriptionMapper.convert(it) },
                settings = platformSettingsMapper.convert((map?.getMap("settings") ?: emptyMap()).filterValues { it != null } as Map<String, Any>),
                firstInstallTime = map?.getNumber("first_install_ms")?.toLong()?.takeIf { it > 0 }?.let { ms ->
                    Instant.ofEpochMilli(ms)
                },
                externalId = map?.getString("externalId"),
                profile = (map?.getMap("profile"))?.takeIf { it["type"] == "team" }
                    ?.let { Profile.Team(it["teamId"] as String) } ?: Profile.Personal,
            )

        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid schema for user", e)
        }
    }

    fun toRouteId(documentReference: DocumentReference): RouteId {
        // Only the first path segment picks the layout. For example, teams/t1/routes/r1 yields
        // "teams" and users/u1/routes/r1 yields "users".
        val rootCollection = documentReference.path.split("/").first()
        return when (rootCollection) {
            "teams" -> {
                // The team document is the parent of the collection holding the route
                val teamDoc = documentReference.parent.parent!!
                // For teams/t1/routes/r1, the parent is the routes collection and its parent is
                // the t1 document, so the id pairs r1 with t1.
                RouteId.of(documentReference.id, teamDoc.id)
            }
            "users" -> {
                 // Routes under a user keep only the route's document id and the default
                 // collection; the owning user isn't recorded.
                 RouteId(documentReference.id, RouteCollection.Default)
            }
            else -> {
                // When called from toUser, this is wrapped again as the invalid-schema error.
                throw IllegalArgumentException("Invalid active route reference")
            }
        }
    }
}
