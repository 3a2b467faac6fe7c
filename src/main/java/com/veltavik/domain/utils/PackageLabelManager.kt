/*
 * Decides whether package labels, their settings entry and their one-time introduction appear,
 * from a locally fetched feature flag, the user's settings and two stored preferences, and builds
 * padded number text for batches of labels.
 */
package com.veltavik.domain.utils

import com.veltavik.core.entity.AppFeature
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.StopId
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.kit.repository.Freshness
import labels.PackageLabelBatch
import preferences.PreferenceDataSource
import preferences.preference
import result.getOrDefault
import com.veltavik.kit.result.map
import settings.SettingsProvider

class PackageLabelManager(
    dataSource: PreferenceDataSource,
    private val settingsProvider: SettingsProvider,
    private val getFeatures: GetFeatures
) {
    private var hasSeenPackageLabelIntroduction by dataSource.preference(
        name = "has_seen_package_id_introduction",
        default = false
    )

    private var packageLabelsVisible by dataSource.preference(
        name = "package_labels_visible",
        default = true
    )

    /**
     * The introduction is offered only while the feature is available, labels are still switched
     * off in settings and it hasn't been seen.
     */
    suspend fun canShowPackageLabelIntroduction(): Boolean {
        if (!canShowPackageLabelSetting()) return false
        if (settingsProvider.isPackageLabelsEnabled()) return false
        if (hasSeenPackageLabelIntroduction) return false
        return true
    }

    suspend fun canShowPackageLabelSetting(): Boolean {
        // Any failed feature fetch becomes false through getOrDefault, which hides the setting.
        return getFeatures
            .fetch(Freshness.LOCAL)
            .map { featureAccess ->
                val packageLabelState = featureAccess.get(AppFeature.PackageLabel, null)
                packageLabelState.isAvailable()
            }
            .getOrDefault(false)
    }

    fun shouldShowPackageLabel(stopId: StopId): Boolean {
        // Only personal route collections get labels, and both the visibility preference and the
        // settings toggle must be on.
        return stopId.routeId.collection is RouteCollection.Personal &&
                packageLabelsVisible &&
                settingsProvider.isPackageLabelsEnabled()
    }

    companion object {
        // Labels for the next `count` packages, together with the index to continue from.
        fun buildPackageLabels(start: Int, count: Int): PackageLabelBatch {
            return PackageLabelBatch(
                (start until start + count).map { it.plus(1).toString().padStart(2) },
                start + count
            )
        }
    }
}
