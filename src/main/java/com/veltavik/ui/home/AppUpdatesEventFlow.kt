package com.veltavik.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.veltavik.domain.interactors.GetAppUpdates
import com.veltavik.kit.di.qualifiers.AppLifecycle
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.system.PackageManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.transform

class AppUpdatesEventFlow @Inject constructor(
    private val getAppUpdates: GetAppUpdates,
    private val predicate: AppPredicate,
    private val packageManager: PackageManager,
    @AppLifecycle private val appLifecycle: Lifecycle,
) {

    fun asFlow(): Flow<Hints> = getAppUpdates().transform {
        if (predicate.shouldPromptOptionalUpdate(it)) {
            emit(Hints.Show(it.info(), packageManager.isPaidSku))
        } else {
            emit(Hints.HintPosition)
        }
    }
        .flowWithLifecycle(appLifecycle)
        .distinctUntilChangedBy { (it as? Hints.Show)?.enableImmediateAction }
}
