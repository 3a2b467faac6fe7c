/*
 * Holds the update interactor, app predicate, intent source and app lifecycle together as one
 * constructor-passed bundle.
 */
package app.injection

import androidx.lifecycle.Lifecycle
import app.intents.IntentSource
import com.veltavik.components.AppPredicate
import com.veltavik.domain.interactors.GetAppUpdates

class AppUpdateDependencies(
    val getAppUpdates: GetAppUpdates,
    val predicate: AppPredicate,
    val packageManager: IntentSource,
    val appLifecycle: Lifecycle
)
