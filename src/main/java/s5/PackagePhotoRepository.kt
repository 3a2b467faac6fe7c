/*
 * Copies a stop's photo folder into another stop's folder; each folder is found by route and stop
 * id under the app's files directory.
 */
package s5

import android.content.Context
import com.veltavik.core.entity.StopId
import java.io.File

/**
 * The package photos taken at a stop, kept as files in the app's own storage, one folder a stop
 * (package_photos/<route id>/<stop id>).
 */
class PackagePhotoRepository(private val context: Context) {

  private fun folder(stopId: StopId) =
    File(context.filesDir, "package_photos/${stopId.routeId.id}/${stopId.id}")

  /** Copies every photo of [from] to [to]; a stop with no photos copies nothing. */
  fun copyPhotos(from: StopId, to: StopId) {
    val source = folder(from)
    // overwrite = true replaces same-named files already in the target, other files there stay,
    // and missing target folders are created.
    if (source.isDirectory) source.copyRecursively(folder(to), overwrite = true)
  }
}
