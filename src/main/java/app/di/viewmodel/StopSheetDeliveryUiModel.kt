/*
 * Immutable delivery section of a stop sheet, with icon, type, title, subtitle, both kinds of
 * notes and optional signature and photo URIs.
 */
package app.di.viewmodel

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import app.text.TextResource
import com.veltavik.ui.home.navigate.components.detailsheet.StopSheetDeliveryType

@Immutable
data class StopSheetDeliveryUiModel(
    @DrawableRes val icon: Int,
    val type: StopSheetDeliveryType,
    val title: TextResource,
    val subtitle: TextResource,
    val internalNotes: String?,
    val recipientNotes: String?,
    val signature: Uri?,
    val photos: List<Uri>
) {
    /**
     * Set once at construction; true when there is a signature or at least one photo.
     */
    val hasSignatureOrPhotos: Boolean = signature != null || photos.isNotEmpty()
}
