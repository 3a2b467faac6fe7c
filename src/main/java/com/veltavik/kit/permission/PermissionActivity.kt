package com.veltavik.kit.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import permissions.PermissionResult

/**
 * Hosts a single runtime-permission request and resumes the continuation stored by
 * PermissionManager with the outcome.
 */
internal class PermissionActivity : AppCompatActivity() {

    // State handed over by PermissionManager before the activity is started
    companion object {
        var pendingContinuation: CancellableContinuation<PermissionResult>? = null
        var requested = false
        var pendingPermissions: List<String>? = null
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val permissions = pendingPermissions
        // Prompts only once per handoff. A recreated instance sees requested set and stays to receive
        // the result of the prompt already shown; it finishes when the continuation is missing or no
        // longer active.
        val hasValidPermissions = !requested && pendingContinuation?.isActive == true && permissions != null

        if(hasValidPermissions) {
            requested = true
            requestPermissions(permissions!!.toTypedArray(), 1)
        } else if (savedInstanceState == null || pendingContinuation?.isActive != true) {
            this.finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty array comes back when the request is interrupted; it is reported as the handed-over
        // permissions with none granted.
        val requestedPermissions = permissions.toList().ifEmpty { pendingPermissions.orEmpty() }
        val granted = mutableListOf<String>()
        for (index in permissions.indices) {
            // Only entries reported as PERMISSION_GRANTED are counted. The requested list keeps
            // every permission asked for.
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                granted += permissions[index]
            }
        }

        pendingContinuation?.resume(PermissionResult(requestedPermissions, granted))
        // Cleared after resuming so a later result cannot resume the same continuation again.
        pendingContinuation = null
        pendingPermissions = null
        finish()
    }
}
