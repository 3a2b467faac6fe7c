/*
 * Parses sample deep links through LinkCache.parse and checks the DeepLinkAction each one yields,
 * or null when the link is incomplete or unknown.
 */
package app.links.providers

import android.net.Uri
import com.veltavik.core.DeepLinkAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkCacheTest {

    private val links = LinkCache()

    private fun parse(link: String) = links.parse(Uri.parse(link))

    @Test
    fun openOnPhoneLinksPickTheActionFromTheQuery() {
        // The query form maps sku=annual to a fixed full product id, while the /upgrade path form
        // passes its segment through unchanged.
        assertEquals(
            DeepLinkAction.UpgradeLink("unlimited_late_oct_2021_annual", false),
            parse("https://example.test/open-on-phone?action=open_upgrade_screen&sku=annual")
        )
        // launch_subscription gives an upgrade link with no product id and with the flag set.
        assertEquals(DeepLinkAction.UpgradeLink(null, true), parse("https://example.test/open-on-phone?action=launch_subscription"))
        assertEquals(
            DeepLinkAction.Install.Email("a@b.test", null),
            parse("https://example.test/open-on-phone?action=install&phone=123&email=a@b.test")
        )
        // An install link needs an email and gives null without one. The shared-route import
        // action is not accepted through open-on-phone.
        assertNull(parse("https://example.test/open-on-phone?action=install"))
        assertNull(parse("https://example.test/open-on-phone?action=import_shared_route&routeId=r1"))
        assertNull(parse("https://example.test/open-on-phone"))
    }

    @Test
    fun pathLinksCarryTheirArgumentsAndUnknownOrEmptyPathsGiveNothing() {
        assertEquals(DeepLinkAction.ReferralLink("CODE42"), parse("https://example.test/referrals/CODE42"))
        assertEquals(DeepLinkAction.UpgradeLink("monthly", false), parse("https://example.test/upgrade/monthly"))
        assertNull(parse("https://example.test/"))
        assertNull(parse("https://example.test/settings"))
    }

    @Test
    fun aSharedRouteLinkWithoutItsRouteIdGivesNothing() {
        // The link ends one segment below routes, so nothing is returned.
        assertNull(parse("https://example.test/routes/u1"))
    }
}
