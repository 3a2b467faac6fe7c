package com.veltavik.domain.interactors

import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.OrderInfo
import com.veltavik.core.entity.PackageDetails
import com.veltavik.core.entity.ProofOfDeliveryRequirement
import com.veltavik.core.entity.Recipient
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopActivity
import com.veltavik.core.entity.StopColor
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import labels.PackageLabelGenerator as PackageLabelManager
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.withRepositoryScope
import com.github.michaelbull.result.coroutines.binding.binding
import app.result.ApiError
import kotlin.math.max
import l5.AccessInstructions
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import s5.PackagePhotoRepository
import app.repository.RouteRepository
import app.di2.RouteUpdater as UpdateActiveRoute
import app.repository.StopRepository
import app.navigation.EditStopHost as RepositoryManager
import app.navigation.EditStopAction as RepositoryScope
import com.github.michaelbull.result.Result

/**
 * Copies stops into a route in one repository scope. Labels stay unique against the route's
 * existing stops and earlier stops in the same batch. The route's next expected label then moves
 * past every label used.
 */
class CopyStops(
  private val updateActiveRoute: UpdateActiveRoute,
  private val stopRepository: StopRepository,
  private val updateRoute: UpdateRoute,
  private val repositoryManager: RepositoryManager,
  private val packageLabelManager: PackageLabelManager,
  private val routeRepository: RouteRepository,
  private val packagePhotoRepository: PackagePhotoRepository,
) {
  /**
   * The result reports whether any copied stop needed a new package label, because its label
   * was missing or conflicted with an existing one. Such labels are replaced with new, unused labels.
   */
  suspend operator fun invoke(
    routeId: RouteId,
    stops: List<CopyStopInfo>,
    makeActive: Boolean,
    scope: RepositoryScope,
  ): Result<CopyStopsResult, ApiError> = binding {
    // No need make active or fetch route for no-op
    if (stops.isEmpty()) return@binding CopyStopsResult(conflictingLabels = false)

    // Read from local data before the scope opens. Its nextPackageLabel is the start of label
    // generation and the baseline for conflict detection.
    val route = routeRepository.fetchRoute(routeId, Freshness.LOCAL).bind()

    // Set the scope
    withRepositoryScope(repositoryManager, scope) { repositoryScope ->
      // Set the active route
      if (makeActive) {
        // Runs before the stops are added, so the route is active even if a later add fails. Its
        // result is not bound, so a failure here does not stop the copy.
        updateActiveRoute.updateRoute(routeId, scope)
      }

      // Get the destination's existing stops so we can compare package labels
      val existingStops = stopRepository.fetchStops(routeId, Freshness.LOCAL)

      // All copied stops that are added should increment the `lastModifiedTime` by 1 nanosecond
      val lastModifiedTime = Instant.now()

      // Start with the route's next expected package label for conflict resolution
      var nextLabel = route.packageLabelCount

      // Keep track of the final package labels to determine the final package label number
      val packageLabels = mutableListOf<String>()

      // Collect all stop ids
      val stopIds = mutableListOf<StopId>()

      // Loop through each copy stop and add it to the route
      for ((i, copyStop) in stops.withIndex()) {
        // Increment each stop by one nanosecond
        val modifiedTime = lastModifiedTime + Duration.ofSeconds(0, i.toLong())

        // If the copied label has no conflicts, we want to use that label.
        // If the label exists already, set to null so that a new one can be generated; a generated
        // label that is taken too is passed over for the next one
        val isFree = { label: String? ->
          label !in packageLabels && existingStops.none { it.packageLabel == label }
        }
        val packageLabel = copyStop.packageLabel.takeIf(isFree) ?: generateSequence {
          packageLabelManager.generate(nextLabel, 1).also {
            // A label is generated only when the copied one is null or already taken, so nextLabel
            // moves past route.nextPackageLabel only in that case. The final result relies on this
            // to report conflicts.
            nextLabel = it.packageLabelCount
          }.labels[0]
        }.first(isFree)

        // Now that we've verified or assigned a package label to the copied stop, add it
        packageLabels.add(packageLabel)

        // Add the stop
        val stop = stopRepository.addStop(
          routeId = routeId,
          address = copyStop.address,
          type = StopType.WAYPOINT,
          notes = copyStop.notes ?: "",
          packageLabel = packageLabel,
          lastModifiedTime = modifiedTime,
          sessionID = copyStop.session?.internalNavigationTaskId,
          recipient = Recipient(
            name = copyStop.recipient.name,
            phone = copyStop.recipient.phone,
            email = copyStop.recipient.email,
            company = copyStop.recipient.company,
          ),
          timeWindowEarliest = copyStop.timeWindowEarliest,
          timeWindowLatest = copyStop.timeWindowLatest,
          activity = copyStop.activity,
          estimatedTimeAtStop = copyStop.estimatedTimeAtStop,
          orderInfo = copyStop.orderInfo,
          packageCount = copyStop.packageCount,
          color = copyStop.color,
          packageDetails = copyStop.packageDetails,
          optimizationOrder = copyStop.optimizationOrder,
          proofOfDeliveryRequirement = copyStop.proofOfDeliveryRequirement,
          accessInstructions = copyStop.accessInstructions,
          scope = repositoryScope,
        )

        // Save the stop id
        stopIds += stop.id

        // Copy any photos from the source stop to the new stop
        if (copyStop.sourceStopId != null) {
          // The smart cast works because sourceStopId is a val of a data class. Photos follow the
          // new id, so they must be copied after addStop returns.
          packagePhotoRepository.copyPhotos(copyStop.sourceStopId, stop.id)
        }
      }

      // The max label needs to be at least the value of the route's next expected package label
      val maxPackageLabelNumber = packageLabels
        .maxOfOrNull { it.toIntOrNull() ?: 0 }
        .let { maybeMax -> max(nextLabel, maybeMax ?: 0) }

      // Update the route to adjust the next expected package label; the stops changed, so its
      // optimization is reset and its stop count grows by the copied stops
      updateRoute(
        id = routeId,
        scope = repositoryScope,
        route = route.copy(packageLabelCount = maxPackageLabelNumber),
        recalculate = true,
        typeFlag = stops.size,
      )

      // True only when at least one label was generated, because only generation advances
      // nextLabel. Copies whose original labels were all free leave it unchanged and report false.
      CopyStopsResult(conflictingLabels = nextLabel != route.packageLabelCount)
    }
  }

  /**
   * conflictingLabels is false for an empty input, since nothing is fetched or added then.
   */
  data class CopyStopsResult(val conflictingLabels: Boolean)

  /**
   * A null packageLabel is treated like a conflicting one and is always replaced with a generated
   * label. sourceStopId is optional, and photos are copied only when it is set.
   */
  data class CopyStopInfo(
    val address: Address,
    val notes: String?,
    val session: PlaceLookupSession?,
    val recipient: Recipient,
    val timeWindowEarliest: LocalTime?,
    val timeWindowLatest: LocalTime?,
    val activity: StopActivity,
    val estimatedTimeAtStop: Duration?,
    val orderInfo: OrderInfo,
    val packageCount: Int?,
    val packageLabel: String?,
    val sourceStopId: StopId?,
    val packageDetails: PackageDetails?,
    val color: StopColor?,
    val optimizationOrder: OptimizationOrder,
    val proofOfDeliveryRequirement: ProofOfDeliveryRequirement?,
    val accessInstructions: AccessInstructions?,
  )
}
