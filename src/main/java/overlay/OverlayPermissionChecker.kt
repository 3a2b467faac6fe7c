/*
 * Reports whether the host application currently holds the system permission to draw overlays.
 */
package overlay

import android.app.Application
import android.provider.Settings

class OverlayPermissionChecker(
    val hostApplication: Application
) {

    fun canDrawOverlays(): Boolean {
        return Settings.canDrawOverlays(hostApplication)
    }

}
