package app.viewmodel.scoped

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.DisposableEffectResult
import com.sebaslogen.resaca.ScopedViewModelContainer

/**
 * On dispose, records on the container whether the activity is only changing configuration.
 */
class ConfigChangeDisposable(private val container: ScopedViewModelContainer, private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        // Unwrap the ContextWrapper chain to find the original activity
        var activityContext = context
        // Compose contexts may wrap the activity; follow baseContext until an Activity appears.
        while (activityContext is ContextWrapper) {
            activityContext = if (activityContext is Activity) {
                // Find out if the activity is being destroyed because of a configuration change
                container.isChangingConfiguration = activityContext.isChangingConfigurations
                // Returning skips the throw; ending the chain without an Activity is an error.
                return
            } else activityContext.baseContext
        }
        throw IllegalStateException("Expected an activity context for detecting configuration changes for a NavBackStackEntry" +
                                    " but instead found: $activityContext")
    }
}
