/*
 * Builds the Android view intent that opens an address in the user's chosen navigation app, either
 * to navigate there or just to show the place. createNavigationIntent reads the vehicle type and
 * app from settings, then branches to Google Maps, Waze, Yandex or a generic geo intent.
 * googleMapsIntent and geoUri also serve as fallbacks for the other branches. The intent source
 * decides whether an app is usable, and connectivity chooses between web URLs and offline schemes.
 * Every result gets the same task flags.
 */
package navigation

import android.content.Intent
import android.net.Uri
import com.veltavik.Secrets
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.VehicleType
import com.veltavik.kit.extensions.formatCoordinate
import com.veltavik.kit.extensions.nullIfBlank
import connection.ConnectionMonitor
import app.intents.IntentSource
import app.settings.SettingsRepository
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

class NavigationIntentFactory(
    val settingsProvider: SettingsRepository,
    val packageManager: IntentSource,
    val connectionHelper: ConnectionMonitor
) {

    fun createNavigationIntent(address: GeocodedAddress, navigate: Boolean): Intent {
        val vehicleType = settingsProvider.getVehicleType()
        val navigationApp = settingsProvider.getNavigationApp() ?: NavigationApp.GOOGLE

        // && binds tighter than ||, so BIKE always goes to Google Maps whatever app is chosen, and
        // Google or internal go there unless the vehicle is TRUCK. For example, Google with TRUCK
        // falls through to the last branch, while Waze with BIKE still opens Google Maps.
        return when {
            (navigationApp == NavigationApp.GOOGLE || navigationApp == NavigationApp.INTERNAL) &&
                    vehicleType != VehicleType.TRUCK || vehicleType == VehicleType.BIKE -> {
                googleMapsIntent(address, vehicleType, navigate)
            }

            navigationApp == NavigationApp.WAZE -> {
                Intent(Intent.ACTION_VIEW).apply {
                    // When isSupported returns false, the intent carries only the Uri that
                    // buildUri makes for the package, and no package is set. Otherwise it targets
                    // Waze with ll=lat,lng and navigate=yes or no.
                    if (!packageManager.isSupported(WAZE_PACKAGE)) {
                        data = packageManager.buildUri(WAZE_PACKAGE)
                    } else {
                        val (lat, lng) = address.point
                        setPackage(WAZE_PACKAGE)
                        data = Uri.parse(WAZE_BASE).buildUpon()
                            .appendQueryParameter("ll", "$lat,$lng")
                            .appendQueryParameter(
                                "navigate",
                                if (navigate) "yes" else "no"
                            )
                            .build()
                    }
                }
            }

            navigationApp == NavigationApp.YANDEX -> {
                Intent(Intent.ACTION_VIEW).apply {
                    if (!packageManager.isSupported(YANDEX_PACKAGE)) {
                        data = packageManager.buildUri(YANDEX_PACKAGE)
                    } else {
                        val (lat, lng) = address.point
                        setPackage(YANDEX_PACKAGE)

                        // Navigating builds a signed route URL with formatted lat_to and lon_to.
                        // Just showing uses the geo Uri, still aimed at the Yandex package.
                        data = if (navigate) {
                            val url =
                                Uri.parse(YANDEX_BUILD_ON_MAP_SCHEME).buildUpon()
                                    .appendQueryParameter(
                                        "lat_to",
                                        lat.formatCoordinate()
                                    )
                                    .appendQueryParameter("lon_to", lng.formatCoordinate())
                                    .build()
                            val key = Secrets().getYandexPrivateKey("com.veltavik")
                            val signature = try {
                                // The PEM text is reduced to bare Base64 by dropping its BEGIN/END
                                // lines and all whitespace. It is then decoded as a PKCS#8 RSA key
                                // and used to sign the URL's string bytes with SHA256withRSA.
                                val pemPrivateKey = key
                                    .replace("-----\\w+ PRIVATE KEY-----".toRegex(), "")
                                    .replace("\\s".toRegex(), "")
                                val privateKeyBytes =
                                    android.util.Base64.decode(pemPrivateKey, android.util.Base64.DEFAULT)
                                val keySpec = PKCS8EncodedKeySpec(privateKeyBytes)
                                val keyFactory = KeyFactory.getInstance("RSA")
                                val privateKey = keyFactory.generatePrivate(keySpec)

                                val signature = Signature.getInstance("SHA256withRSA")
                                signature.initSign(privateKey)
                                signature.update(url.toString().toByteArray())
                                val signedData = signature.sign()
                                android.util.Base64.encodeToString(signedData, android.util.Base64.NO_WRAP)
                            } catch (e: Exception) {
                                null
                            }

                            // The signature covers the URL without this parameter, so the
                            // parameter can only be appended after signing.
                            url.buildUpon().appendQueryParameter("signature", signature).build()
                        } else {
                            geoUri(address)
                        }
                    }
                }
            }

            else -> {
                // Reached for TRUCK with Google or internal, and for any other app value. The geo
                // intent is used if some activity can handle it; otherwise Google Maps opens in
                // show mode.
                val vehicleType = settingsProvider.getVehicleType()
                val geoIntent = Intent(Intent.ACTION_VIEW, geoUri(address))
                if (packageManager.canHandle(geoIntent)) {
                    geoIntent
                } else {
                    googleMapsIntent(address, vehicleType, false)
                }
            }
        }.apply {
            // Start in a new, cleared task
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
    }

    /**
     * Produces geo:0,0?q= followed by the percent-encoded text lat,lng(label), so spaces, commas
     * and brackets in the label survive. For point 52.5,13.4 and label A, the encoded text is
     * 52.5,13.4(A).
     */
    fun geoUri(address: GeocodedAddress): Uri {
        val (lat, lng) = address.point
        val latLng = "$lat,$lng(${address.addressLabel()})"
        return Uri.parse("$GEO_URI?q=${Uri.encode(latLng)}")
    }

    /**
     * When Google Maps is unsupported, return@apply leaves buildUri's data and also skips
     * setPackage. Navigating uses google.navigation:q=lat,lng offline, or the directions URL
     * online with bicycling for BIKE and driving for every other type. Showing uses geoUri offline
     * or the search URL online.
     */
    fun googleMapsIntent(address: GeocodedAddress, vehicleType: VehicleType, navigate: Boolean): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            when {
                !packageManager.isSupported(GOOGLE_MAPS_PACKAGE) -> {
                    data = packageManager.buildUri(GOOGLE_MAPS_PACKAGE)
                    return@apply
                }

                navigate -> {
                    val (lat, lng) = address.point
                    if (!connectionHelper.isConnected) {
                        data = Uri.parse("google.navigation:q=$lat,$lng")
                    } else {
                        val uri = Uri.parse(BASE_URI).buildUpon()
                            .appendQueryParameter(
                                "travelmode",
                                if (vehicleType == VehicleType.BIKE) "bicycling" else "driving"
                            )
                        // Without a place id, the destination is the raw lat,lng. A Google place
                        // id adds destination_place_id beside the label, while a locally made id
                        // sends the label alone.
                        when (val placeId = address.placeId) {
                            null -> uri.appendQueryParameter("destination", "$lat,$lng")
                            else -> when {
                                !placeId.isLocal -> {
                                    uri.appendQueryParameter("destination", address.addressLabel())
                                    uri.appendQueryParameter("destination_place_id", placeId.id)
                                }
                                else -> uri.appendQueryParameter("destination", address.addressLabel())
                            }
                        }
                        data = uri.build()
                    }
                }

                else -> {
                    val (lat, lng) = address.point
                    if (!connectionHelper.isConnected) {
                        data = geoUri(address)
                    } else {

                        val uri = Uri.parse(GMAPS_BASE_URI).buildUpon()
                        // Same choice as for directions, using query and query_place_id.
                        when (val placeId = address.placeId) {
                            null -> uri.appendQueryParameter("query", "$lat,$lng")
                            else -> when {
                                !placeId.isLocal -> {
                                    uri.appendQueryParameter("query", address.addressLabel())
                                    uri.appendQueryParameter("query_place_id", placeId.id)
                                }
                                else -> uri.appendQueryParameter("query", address.addressLabel())
                            }

                        }

                        data = uri.build()
                    }
                }
            }

            setPackage(GOOGLE_MAPS_PACKAGE)
        }
    }

    /**
     * Uses the address text unless nullIfBlank turns it into null, then falls back to line1 and
     * line2 joined by a comma and space.
     */
    fun Address.addressLabel(): String =
        address?.let {
            it.nullIfBlank()
        } ?: "$line1, $line2"

    /** A place id made on this device, not Google's (long ids starting with "E"). */
    private val PlaceId.isLocal: Boolean get() = id.startsWith("E") && id.length > 50

    /**
     * Package names passed to setPackage and the intent source, plus base URIs that the builders
     * extend with query parameters. GEO_URI uses 0,0 so that the q parameter sets the place shown.
     */
    companion object {
        private const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"
        private const val WAZE_PACKAGE = "com.waze"
        private const val YANDEX_PACKAGE = "ru.yandex.yandexnavi"
        private const val WAZE_BASE = "https://waze.com/ul"
        private const val YANDEX_BUILD_ON_MAP_SCHEME = "yandexnavi://build_route_on_map"
        private const val BASE_URI = "https://www.google.com/maps/dir/?api=1&dir_action=navigate"
        private const val GMAPS_BASE_URI = "https://www.google.com/maps/search/?api=1"
        private const val GEO_URI = "geo:0,0"
    }

}
