/*
 * Answers IntentSource queries by asking the PackageManager about installed packages and by
 * building Play Store view intents. Each lookup that can fail turns a missing package into null,
 * false or an empty string instead of throwing. buildStoreUri is the one place store links are
 * built; buildUri and createIntent both go through it.
 */
package app.di6

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Telephony
import app.intents.IntentSource

class PackageQueries(
    private val application: Application,
    private val packageManager: PackageManager,
) : IntentSource {

    override fun getIconRes(): Int? {
            // Returns the installed versionCode of the package named in the call, or null when
            // getPackageInfo throws NameNotFoundException because that package is absent.
            return try {

                packageManager.getPackageInfo("com.google.android.apps.maps", 0).versionCode
            } catch (exc: PackageManager.NameNotFoundException) {
                null
            }
        }

    override fun buildUri(packageName: String): Uri {
        return buildStoreUri(packageName)
    }

    override fun createIntent(): Intent {
        // The target package is fixed here, so this intent always opens the same store page.
        val dataUri = buildStoreUri("com.example.route_optimiser")
        return Intent(Intent.ACTION_VIEW, dataUri)
    }

    override fun isSupported(packageName: String): Boolean {
        val applicationInfo = try {
            packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // A missing package gives null, and an installed but disabled one gives enabled false;
        // both give false.
        return applicationInfo?.enabled == true
    }

    override fun canHandle(intent: Intent): Boolean {
        // resolveActivity returns null when no activity on the device matches the intent.
        val resolvedInfo = intent.resolveActivity(packageManager)
        return resolvedInfo != null
    }

    override fun resolveName(packageName: String): String {
        // Loads the app's display label, and gives an empty string when the package isn't
        // installed.
        return try {
            packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }?.loadLabel(packageManager)?.toString().orEmpty()
    }

    override fun createDefaultIntent(): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/account/subscriptions")
        )
    }

    override fun getLabel(): String {
        // Asks which package installed this app; orEmpty turns a null answer into an empty string.
        return packageManager.getInstallerPackageName(application.packageName).orEmpty()
    }

    override fun getDataString(): String {
        // Gives the user's default SMS app package, or an empty string when none is set.
        return Telephony.Sms.getDefaultSmsPackage(application).orEmpty()
    }

    /**
     * Builds a Play Store URI for the specified `packageName`.
     *
     * @param packageName to resolve
     */
    fun buildStoreUri(packageName: String): Uri {
        val uriString = "https://play.google.com/store/apps/details?id=$packageName"
        return Uri.parse(uriString)
    }
}
