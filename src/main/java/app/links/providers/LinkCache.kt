/*
 * Turns an incoming deep-link Uri into a DeepLinkAction, or null when it cannot be read. The first
 * path segment picks the form: "open-on-phone" reads an action query parameter, while "upgrade",
 * "routes" and "referrals" take arguments from later path segments.
 */
package app.links.providers

import android.net.Uri
import com.veltavik.core.DeepLinkAction
import com.veltavik.core.DeepLinkAction.EnableInternalNavigation
import com.veltavik.core.DeepLinkAction.ImportRoute
import com.veltavik.core.DeepLinkAction.Install
import com.veltavik.core.DeepLinkAction.OpenMainScreen
import com.veltavik.core.DeepLinkAction.OpenNewRoute
import com.veltavik.core.DeepLinkAction.OpenReferralScreen
import com.veltavik.core.DeepLinkAction.ReferralLink
import com.veltavik.core.DeepLinkAction.RouteDistributed
import com.veltavik.core.DeepLinkAction.UpgradeLink
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId

class LinkCache {

  fun parse(uri: Uri): DeepLinkAction? {
    val path = uri.pathSegments
    // The `?: return null` leaves the whole function, so a Uri with no path segments yields null.
    return when (path.getOrNull(0) ?: return null) {
      "open-on-phone" -> when (uri.getQueryParameter("action") ?: return null) {
        "import_shared_route" -> {
          // Both ids are required, and the user id names the shared collection that holds the
          // route.
          val routeId = uri.getQueryParameter("routeId") ?: return null
          val userId = uri.getQueryParameter("userId") ?: return null
          ImportRoute(RouteId(routeId, RouteCollection.SharedUser(userId)))
        }
        "open_referral_screen" -> OpenReferralScreen
        "open_upgrade_screen" -> {
          // The value "annual" is swapped for one fixed SKU name, and any other value, including
          // null, passes through unchanged.
          var sku = uri.getQueryParameter("sku")
          if (sku == "annual") {
            sku = "unlimited_late_oct_2021_annual"
          }
          UpgradeLink(sku, false)
        }
        "launch_subscription" -> {
          UpgradeLink(null, true)
        }
        "open_main_screen" -> {
          OpenMainScreen
        }
        "route_distributed" -> {
          val docId = uri.getQueryParameter("routeId") ?: return null
          RouteDistributed(docId)
        }
        "open_search_new_route" -> {
          OpenNewRoute
        }
        "enable_in_app_nav" -> EnableInternalNavigation
        "install" -> {
          val email = uri.getQueryParameter("email")
          val phone = uri.getQueryParameter("phone")
          val password = uri.getQueryParameter("password")
          // Email wins when both are present, and the optional password only travels with email. A
          // link with neither yields null.
          when {
            email != null -> Install.Email(email, password)
            phone != null -> Install.Phone(phone)
            else -> null
          }
        }
        else -> null
      }
      "upgrade" -> {
        UpgradeLink(path.getOrNull(1) ?: return null, false)
      }
      "routes" -> {
        // For example, /routes/u1/r9 gives route r9 in u1's shared collection, and a missing
        // segment yields null.
        val routeUserId = path.getOrNull(1) ?: return null
        val routeId = path.getOrNull(2) ?: return null
        ImportRoute(RouteId(routeId, RouteCollection.SharedUser(routeUserId)))
      }
      "referrals" -> {
        ReferralLink(path.getOrNull(1) ?: return null)
      }
      else -> null
    }
  }
}
