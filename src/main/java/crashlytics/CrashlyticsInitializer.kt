/*
 * Decides at app start whether Crashlytics keeps collecting crash reports. As a route client, it
 * also tags reports with the organisation id whenever a route is fetched. Collection is only ever
 * switched off here, never on, so a device that passes both checks keeps the SDK's own setting.
 * The connect and disconnect hooks do nothing.
 */
package crashlytics

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import app.convert.ApplicationInitializer
import app.convert.RemoteRouteClient
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsInitializer(
    private val crashlytics: FirebaseCrashlytics,
    private val packageManager: PackageManager,
    private val application: Application
) : ApplicationInitializer, RemoteRouteClient {

    override fun initialize(application: Application) {
        // Collection is turned off on this device model and on installs not from the Play Store
        val isPossiblyWeirdTablet =
            Build.VERSION.RELEASE == "6.0.1" && Build.MODEL == "Nexus 4"

        // The lookup uses the constructor's application, not the method parameter. A null
        // installer name fails the comparison below, so collection is disabled.
        val installerPackage = packageManager.getInstallerPackageName(this.application.packageName)
        val isPlayStoreInstall = installerPackage == "com.android.vending"

        val enabled = !isPossiblyWeirdTablet && isPlayStoreInstall

        if (!enabled) {
            crashlytics.setCrashlyticsCollectionEnabled(false)
        }
    }


    override suspend fun fetchRoute(orgId: String, orgSlug: String, teamName: String, placeName: String) {
        // Only orgId reaches Crashlytics; the slug, team and place arguments are ignored.
        crashlytics.setUserId(orgId)
    }

    override fun connect() {

    }

    override fun disconnect() {

    }


}
