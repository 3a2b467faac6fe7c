/*
 * Builds the permission state that a composable uses to request several runtime permissions. Each
 * permission gets its own MutablePermissionState and a single-permission launcher, whose result
 * makes that state call refreshPermissionStatus. One more launcher requests the whole list and
 * hands its result map to the combined state's updatePermissionsStatus. Every launcher is attached
 * to its state inside a DisposableEffect and set back to null on dispose, so a state holds no
 * launcher once it leaves composition.
 */
package com.google.accompanist.permissions

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.MultiplePermissionsState
import permissionstate.MutablePermissionState

/**
 * Creates and remembers a [MultiplePermissionsState] for requesting [permissions].
 *
 * @param permissions The list of permissions to request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberMultiplePermissionsState(
    permissions: List<String>
): MultiplePermissionsState {
    val onPermissionsResult: (Map<String, Boolean>) -> Unit = {}
    val context = LocalContext.current
    val activity = context.findActivity()

    // Keyed on the list, so recomposing with an equal list reuses these state objects, while a
    // changed list builds new ones.
    val permissionStates = remember(permissions) {
        permissions.map { MutablePermissionState(it, context, activity) }
    }

    // One single-permission launcher per permission, keyed by the permission name
    for (permissionState in permissionStates) {
        // Keying by name keeps each launcher tied to its own permission when the list is
        // reordered, not to its position in the loop.
        key(permissionState.permission) {
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {
                permissionState.refreshPermissionStatus()
            }
            DisposableEffect(permissionLauncher) {
                permissionState.launcher = permissionLauncher
                onDispose { permissionState.launcher = null }
            }
        }
    }

    PermissionsLifecycleCheckerEffect(permissionStates)

    // Keyed on the same list as permissionStates, so the combined state always wraps the current
    // per-permission objects.
    val state = remember(permissions) { MutableMultiplePermissionsState(permissionStates) }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { result ->
            state.updatePermissionsStatus(result)
            onPermissionsResult(result)
        }
    )

    // Both state and launcher are keys, so replacing either one disposes the old link before the
    // new launcher is assigned.
    DisposableEffect(state, launcher) {
        state.launcher = launcher
        onDispose { state.launcher = null }
    }

    return state
}
