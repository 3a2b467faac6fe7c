package com.veltavik.android.navigation

import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.veltavik.Secrets
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.VehicleType
import com.veltavik.kit.extensions.formatCoordinate
import com.veltavik.kit.extensions.nullIfBlank
import com.veltavik.kit.repository.Freshness
import device.PackageManagerHelper
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import network.ConnectionHelper
import route.RouteStop
import settings.SettingsProvider
import setup.SetupRepository

class ExternalNavigationIntentProvider(
    val settingsProvider: SettingsProvider,
    val packageManager: PackageManagerHelper,
    val connectionHelper: ConnectionHelper,
    val setupRepository: SetupRepository
) {

    /**
     * Builds a view intent for the user's chosen navigation app. commit selects turn-by-turn
     * navigation rather than only showing the place. An unset app falls back to Google.
     */
    fun navigationIntent(address: GeocodedAddress, commit: Boolean): Intent {
        val vehicleType = settingsProvider.vehicleType()
        val navigationApp = settingsProvider.navigationApp() ?: NavigationApp.GOOGLE
        val helper = packageManager
        val point = address.point

        // Bikes always use Google Maps; trucks never use the Google or internal navigation
        return (if ((navigationApp != NavigationApp.GOOGLE && navigationApp != NavigationApp.INTERNAL || vehicleType == VehicleType.TRUCK) &&
            vehicleType != VehicleType.BIKE
        ) {
            // Only trucks reach this branch with GOOGLE or INTERNAL, and they fall into the
            // geo-intent else case below.
            when (navigationApp) {
                NavigationApp.WAZE -> {
                    Intent(Intent.ACTION_VIEW).apply {
                        // If the app is missing, the intent opens its store page instead, so the
                        // caller still gets something launchable.
                        if (!helper.isInstalled("com.waze")) {
                            data = helper.storeUri("com.waze")
                        } else {
                            setPackage("com.waze")
                            data = Uri.parse("https://waze.com/ul").buildUpon()
                                .appendQueryParameter("ll", "${point.latitude},${point.longitude}")
                                .appendQueryParameter("navigate", if (commit) "yes" else "no")
                                .build()
                        }
                    }
                }
                NavigationApp.YANDEX -> {
                    Intent(Intent.ACTION_VIEW).apply {
                        if (!helper.isInstalled("ru.yandex.yandexnavi")) {
                            data = helper.storeUri("ru.yandex.yandexnavi")
                        } else {
                            setPackage("ru.yandex.yandexnavi")

                            data = if (commit) {
                                Uri.parse("yandexnavi://build_route_on_map").buildUpon()
                                    .appendQueryParameter("lat_to", point.latitude.formatCoordinate())
                                    .appendQueryParameter("lon_to", point.longitude.formatCoordinate())
                                    .build()
                                    .signAndTrim(Secrets().getYandexPrivateKey("com.veltavik"))
                            } else {
                                // Without commit, Yandex receives the same generic geo URI as
                                // other apps instead of a signed route URI.
                                geoUri(address)
                            }
                        }
                    }
                }
                else -> {
                    val currentVehicleType = settingsProvider.vehicleType()
                    val geoIntent = Intent(Intent.ACTION_VIEW, geoUri(address))
                    // If no installed app handles geo URIs, Google Maps is used in show-only mode,
                    // whatever commit was.
                    if (!helper.canHandle(geoIntent)) {
                        mapsIntent(address, currentVehicleType, false)
                    } else {
                        geoIntent
                    }
                }
            }
        } else {
            mapsIntent(address, vehicleType, commit)
        }).apply {
            // Every returned intent gets NEW_TASK, including the store-page fallbacks.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    fun mapsIntent(address: GeocodedAddress, vehicleType: VehicleType, commit: Boolean): Intent {
        val intent = Intent(Intent.ACTION_VIEW)

        val helper = packageManager
        intent.apply {
            val point = address.point
            if (!helper.isInstalled("com.google.android.apps.maps")) {
                data = helper.storeUri("com.google.android.apps.maps")
            } else {
                // Online, https universal links are used. Offline with commit, the
                // google.navigation scheme is used, and offline without commit, a geo URI is used.
                val webUri = if (commit) {
                    if (connectionHelper.isConnected()) {
                        Uri.parse("https://www.google.com/maps/dir/?api=1&dir_action=navigate")
                            .buildUpon().apply {
                                appendQueryParameter(
                                    "travelmode",
                                    if (vehicleType == VehicleType.BIKE) "bicycling" else "driving"
                                )
                                val placeId = address.placeId
                                // Without a place id the raw "lat,lng" is the destination. With an
                                // id, the label is sent together with the id.
                                if (placeId == null) {
                                    appendQueryParameter(
                                        "destination",
                                        "${point.latitude},${point.longitude}"
                                    )
                                } else if (placeId.id.startsWith("E") && placeId.id.length > 50) {
                                    // Long place ids starting with "E" are not passed on, only the address label
                                    appendQueryParameter("destination", addressLabel(address))
                                } else {
                                    appendQueryParameter("destination", addressLabel(address))
                                    appendQueryParameter("destination_place_id", placeId.id)
                                }
                            }.build()
                    } else {
                        // This URI carries only coordinates, so the place id and the travel mode
                        // are dropped offline.
                        Uri.parse("google.navigation:q=${point.latitude},${point.longitude}")
                    }
                } else if (connectionHelper.isConnected()) {
                    Uri.parse("https://www.google.com/maps/search/?api=1")
                        .buildUpon().apply {
                            val placeId = address.placeId
                            if (placeId == null) {
                                appendQueryParameter(
                                    "query",
                                    "${point.latitude},${point.longitude}"
                                )
                            } else if (placeId.id.startsWith("E") && placeId.id.length > 50) {
                                // Long place ids starting with "E" are not passed on, only the address label
                                appendQueryParameter("query", addressLabel(address))
                            } else {
                                appendQueryParameter("query", addressLabel(address))
                                appendQueryParameter("query_place_id", placeId.id)
                            }
                        }
                        .build()
                } else {
                    geoUri(address)
                }
                data = webUri
                // The package is pinned so the URI opens in Google Maps and not in a browser or
                // another map app.
                setPackage("com.google.android.apps.maps")
            }
        }

        return intent
    }

    /**
     * Returns this URI with a Base64 SHA256withRSA signature of it appended as the
     * "signature" query parameter; the signature is null when signing fails.
     */
    private fun Uri.signAndTrim(secretKey: String): Uri {
        // Strips the PEM header and footer lines and all whitespace, leaving only the Base64 body
        // that PKCS8EncodedKeySpec expects.
        val key = secretKey.replace(Regex("-----\\w+ PRIVATE KEY-----"), "")
            .replace(Regex("\\s"), "")
        val sig = try {
            val privateKeyFactory = KeyFactory.getInstance("RSA")
            val pkcs8KeySpec = PKCS8EncodedKeySpec(Base64.decode(key, 0))

            val signer = Signature.getInstance("SHA256withRSA")
            val privateKey = privateKeyFactory.generatePrivate(pkcs8KeySpec)
            signer.initSign(privateKey)

            // The signed text is the full URI before the signature parameter exists, so the
            // signature has to be appended last.
            val baseUrl = this.toString()
            signer.update(baseUrl.toByteArray())
            val sign = signer.sign()
            Base64.encodeToString(sign, Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }

        return buildUpon().appendQueryParameter("signature", sig).build()
    }

    /**
     * Create an Intent that can be used to start a navigation activity.
     *
     * @param r The stop to be navigated to.
     *
     * @return The [Intent] ready to be launched, or null if the stop has no geocoded address.
     */
    suspend fun getStartNavigationIntent(r: RouteStop): Intent? {
        val task = r.address
        if (task is GeocodedAddress) {
            val intent = navigationIntent(task, true)

            // Other apps always start in a cleared task; Google Maps only when its task should be cleared
            val clearTask =
                intent.getPackage() != "com.google.android.apps.maps" || shouldClearGoogleMapsTask()

            if (!clearTask) {
                return intent
            }

            return intent.apply {
                // Starting in a cleared task as a new document keeps the navigation app from
                // resuming an earlier screen.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
        }
        return null
    }

    /**
     * Returns false when the local setup has no period end. Otherwise it returns true when the
     * Maps timestamp is unknown or falls outside lowerBound..end.
     */
    suspend fun shouldClearGoogleMapsTask(): Boolean {
        val time = packageManager.googleMapsTimestamp()
        val lowerBound = 1067161369
        // Reads only locally cached setup, so this check does not wait on the network.
        val acceptedRange = setupRepository.getSetup(Freshness.LOCAL)
            .period
            .end
            ?.let { lowerBound.toLong()..it }
            ?: return false
        return time == null || time !in acceptedRange
    }

    companion object {
        /**
         * Uses 0,0 as the anchor and puts the coordinates in q with the label in parentheses. The
         * whole query is percent-encoded so commas and spaces in the label survive.
         */
        fun geoUri(address: GeocodedAddress): Uri {
            val point = address.point
            return Uri.parse(
                "geo:0,0?q=${
                    Uri.encode("${point.latitude},${point.longitude}(${addressLabel(address)})")
                }"
            )
        }

        /**
         * A blank place name is treated like a missing one, so the label falls back to "line1,
         * line2".
         */
        fun addressLabel(address: Address): String =
            address.placeName
                ?.nullIfBlank()
                ?: "${address.line1}, ${address.line2}"
    }
}
