/*
 * Every event carries the photo's Uri except Add, which has no photo yet. Handlers tell the events
 * apart by type.
 */
package com.veltavik.components.stops.details

import android.net.Uri

/** What a package photo carousel hands on: a photo opened or deleted, or a photo to add. */
sealed class PackagePhotoEvent {
    data class Open(val uri: Uri) : PackagePhotoEvent()
    data class Delete(val uri: Uri) : PackagePhotoEvent()
    object Add : PackagePhotoEvent()
}
