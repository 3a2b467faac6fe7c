/*
 * Starts the system's details screen for this app's own package, from any context; the host
 * interface hands speech error dialogs their activity.
 */
package com.veltavik.ui.dialogs.speech

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens this app's page in the system settings, where its permissions can be changed. */
object AppSettings {
  fun openAppSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    // Starting an activity from a non-activity context without a new task throws, so the flag is
    // added only in that case.
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }
}

/** What a speech error dialog acts on: the activity that shows it. */
interface SpeechErrorHost {
  val activity: android.app.Activity
}
