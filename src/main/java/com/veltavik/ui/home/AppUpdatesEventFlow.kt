/*
 * Turns app-update observations into startup effects: a ShowAppUpdate carrying the forced flag
 * when the predicate asks for a prompt, and Cancel otherwise. The effects are collected only while
 * appLifecycle is at least started.
 */
package com.veltavik.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.veltavik.domain.interactors.GetAppUpdates
import com.veltavik.components.AppPredicate
import app.injection.StartupEffect
import app.intents.IntentSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.transform

class AppUpdatesEventFlow @Inject constructor(
    private val getAppUpdates: GetAppUpdates,
    private val predicate: AppPredicate,
    private val packageManager: IntentSource,
    private val appLifecycle: Lifecycle,
) {

    fun asFlow(): Flow<StartupEffect> = getAppUpdates.observe().transform {
        if (predicate.shouldPromptOptionalUpdate(it)) {
            emit(StartupEffect.ShowAppUpdate(it.isForced, packageManager.createIntent()!!))
        } else {
            emit(StartupEffect.Cancel)
        }
    }
        .flowWithLifecycle(appLifecycle)
        .distinctUntilChangedBy { (it as? StartupEffect.ShowAppUpdate)?.forced }
}
