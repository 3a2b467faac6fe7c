package com.veltavik.background.externalnavigation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.veltavik.background.navigation.NavigationService as ExternalNavigationService

/**
 * An Activity that forwards the intent it was started with to [ExternalNavigationService]
 * for processing.
 */
internal class ExternalNavigationHandlerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // enterPictureInPictureMode() is only available from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            enterPictureInPictureMode()
            moveTaskToBack(false)
        }
        // Started from the application context so the service outlives this activity, which
        // finishes right away.
        application.startService(
            Intent(this, ExternalNavigationService::class.java)
                .putExtras(intent)
                .setAction(intent.action)
        )
        finish()
    }
}
