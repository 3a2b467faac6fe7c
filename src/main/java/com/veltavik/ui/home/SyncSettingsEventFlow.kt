package com.veltavik.ui.home

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.veltavik.di.initializers.AppThemeInitializer
import com.veltavik.domain.interactors.SyncSettings
import com.veltavik.kit.di.qualifiers.AppLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class SyncSettingsEventFlow @Inject constructor(
    private val syncSettings: SyncSettings,
    private val appThemeInitializer: AppThemeInitializer,
    private val application: Application,
    @AppLifecycle private val appLifecycle: Lifecycle,
) {
    fun asFlow(): Flow<Hints> = syncSettings().transform { change ->
        appThemeInitializer.apply(application)
        val themeChanged = change.old.appTheme != change.new.appTheme
        val landingPageChanged = change.old.landingPage != change.new.landingPage
        // Only theme or landing page changes produce a hint; other setting changes emit nothing.
        if (themeChanged || landingPageChanged) {
            emit(Hints.SyncChanged)
        }
    }
        .flowWithLifecycle(appLifecycle)
}
