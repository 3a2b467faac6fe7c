/*
 * Holds a user's account data. Every field except uid, settings and profile is nullable. When
 * profile is not given, it defaults to Profile.Personal.
 */
package app.model

import com.veltavik.core.entity.Profile
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.UniversalSubscription
import org.threeten.bp.Instant

data class User(
    val uid: String,
    val name: String?,
    val email: String?,
    val phone: String?,
    val imageUrl: String?,
    val activeTeam: TeamMembership?,
    val activeRouteId: RouteId?,
    val subscription: UniversalSubscription?,
    val settings: Settings,
    val firstInstallTime: Instant?,
    val externalId: String?,
    val memberId: String?,
    val referringUserId: String?,
    val profile: Profile = Profile.Personal,
)
