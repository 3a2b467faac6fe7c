/*
 * Immutable snapshot of one stop's delivery: text resources, visibility flags, the chosen package
 * state, loading flag, and captured signature and photo Uris.
 */
package app.ui.callbacks

import android.net.Uri
import app.model.Stop
import app.text.TextResource
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.StopId

/**
 * stop may be null while stopId is always present; signature may also be null, and photos may be
 * empty.
 */
data class DeliveryState(
    val title: TextResource,
    val signeeNameLabel: TextResource,
    val stopId: StopId,
    val success: Boolean,
    val via: TrackedViaType,
    val stop: Stop?,
    val options: List<PackageState>,
    val subtitle: String,
    val showOptions: Boolean,
    val showInputFields: Boolean,
    val signature: Uri?,
    val photos: List<Uri>,
    val showTitle: Boolean,
    val showSigneeName: Boolean,
    val dropdownItem: PackageState,
    val loading: Boolean,
    val showAddPhoto: Boolean,
)
