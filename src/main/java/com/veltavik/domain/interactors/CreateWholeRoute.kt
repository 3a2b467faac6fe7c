/*
 * Creates a new active route and all of its stops inside one commit on the edit-stop host. Package
 * labels are generated first, then the route is created with the stop and package counts. Each
 * input stop is then added as a waypoint through the same batch writer, following the list order.
 */
package com.veltavik.domain.interactors

import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.commit
import labels.PackageLabelGenerator
import app.navigation.EditStopHost
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import app.repository.StopRepository

class CreateWholeRoute(
  private val stopRepository: StopRepository,
  private val createRoute: CreateRoute,
  private val repositoryManager: EditStopHost,
  private val packageLabelGenerator: PackageLabelGenerator,
) {
  suspend operator fun invoke(
    routeName: String,
    stops: List<CreateStopInfo>,
  ) {
    repositoryManager.commit(null) { batchWriter ->
      val labels = packageLabelGenerator.generateLabels(0, stops.size)
      val route = createRoute(routeName, makeActive = true, stopCount = stops.size, packageCount = labels.packageLabelCount)
      val time = Instant.now()
      stops.forEachIndexed { i, stop ->
        // Each stop is ordered i seconds after the start time, keeping the list order
        val orderedTime = time + Duration.ofSeconds(i.toLong())
        // A missing note or session becomes an empty string.
        stopRepository.addStop(
          route.routeId,
          stop.address,
          StopType.WAYPOINT,
          stop.notes ?: "",
          labels.labels[i],
          orderedTime,
          stop.session?.internalNavigationTaskId ?: "",
          batchWriter
        )
      }
    }
  }

  data class CreateStopInfo(
    val address: GeocodedAddress,
    val session: PlaceLookupSession?,
    val notes: String?,
  )
}
