/*
 * Lets callers check, request, or wait for runtime permissions using only the Application.
 * requestPermissions hands its continuation and permission list to PermissionActivity through that
 * class's companion fields, then starts it in a new task. The activity prompts and resumes the
 * continuation with a PermissionResult. awaitPermissions never prompts: it uses lifecycle
 * callbacks to wait until some activity resumes while hasPermissions reports everything granted.
 */
package com.veltavik.kit.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import permissions.PermissionResult

class PermissionManager(private val application: Application) {
    companion object {
        val locationPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Returns at once when everything is already granted. Otherwise it suspends until the
     * permissions are granted by other means.
     */
    suspend fun awaitPermissions(permissions: List<String>) {
        if(hasPermissions(permissions)) {
            return
        }

        // Waits until an activity resumes while all permissions are granted
        suspendCancellableCoroutine { continuation: CancellableContinuation<Unit> ->
            val callbacks = object: Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityDestroyed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {
                    // Checking on each resume catches grants made while the app was away. The
                    // isActive guard skips a continuation that was already cancelled.
                    if(hasPermissions(permissions) && continuation.isActive) {
                        application.unregisterActivityLifecycleCallbacks(this)
                        continuation.resume(Unit)
                    }
                }
            }

            application.registerActivityLifecycleCallbacks(callbacks)
            // Cancelling the caller removes the callbacks so they do not outlive the wait.
            continuation.invokeOnCancellation {
                application.unregisterActivityLifecycleCallbacks(callbacks)
            }
        }
    }

    fun hasPermissions(permissions: List<String>): Boolean {
        // This is a shortcut: an empty list counts as granted, which all() would also return.
        if(permissions.isEmpty()) {
            return true
        }

        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    suspend fun requestPermissions(permissions: List<String>): PermissionResult {
        // The activity is shown only if a permission is missing. If none are missing, every permission is
        // reported as granted without showing an activity.
        val notGranted = permissions.filter { ContextCompat.checkSelfPermission(application, it) != PackageManager.PERMISSION_GRANTED }
        if(notGranted.isEmpty()) {
            // Nothing was missing, so the full list is reported as both requested and granted.
            return PermissionResult(permissions, permissions)
        }

        return suspendCancellableCoroutine { continuation: CancellableContinuation<PermissionResult> ->
            PermissionActivity.pendingContinuation = continuation
            // These fields must be set before startActivity, because PermissionActivity reads them
            // in onCreate. Clearing requested lets the new activity prompt once; the activity sets
            // it again after asking.
            PermissionActivity.requested = false

            // The full list is handed over, not only notGranted, so the result covers every
            // requested permission.
            PermissionActivity.pendingPermissions = permissions
            // Starting an activity from an application context requires FLAG_ACTIVITY_NEW_TASK.
            val intent = Intent(application, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        }
    }
}
