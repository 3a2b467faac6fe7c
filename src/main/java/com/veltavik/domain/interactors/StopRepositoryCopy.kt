/*
 * Creates a stop in two writes. The repository's narrower addStop produces the stored stop, then a
 * copy carrying the remaining fields is saved with updateStop. Both writes use the same scope. The
 * caller gets back that copy, not the stop that the first addStop returned.
 */
package com.veltavik.domain.interactors

import app.model.Stop
import app.navigation.EditStopAction
import app.repository.StopRepository
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.OrderInfo
import com.veltavik.core.entity.PackageDetails
import com.veltavik.core.entity.ProofOfDeliveryRequirement
import com.veltavik.core.entity.Recipient
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopActivity
import com.veltavik.core.entity.StopColor
import com.veltavik.core.entity.StopType
import l5.AccessInstructions
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

/**
 * The form of [StopRepository.addStop] that [CopyStops] calls: the stop is added as the repository
 * adds one (notes, label, time and session), then the copied stop's other fields that [Stop] holds
 * are written to it in the same scope. [Stop] has no colour, package details, proof requirement or
 * access instructions, so those are not kept.
 */
internal suspend fun StopRepository.addStop(
  routeId: RouteId,
  address: Address,
  type: StopType,
  notes: String,
  packageLabel: String,
  lastModifiedTime: Instant,
  sessionID: String?,
  recipient: Recipient,
  timeWindowEarliest: LocalTime?,
  timeWindowLatest: LocalTime?,
  activity: StopActivity,
  estimatedTimeAtStop: Duration?,
  orderInfo: OrderInfo,
  packageCount: Int?,
  color: StopColor?,
  packageDetails: PackageDetails?,
  optimizationOrder: OptimizationOrder,
  proofOfDeliveryRequirement: ProofOfDeliveryRequirement?,
  accessInstructions: AccessInstructions?,
  scope: EditStopAction,
): Stop {
  // A null sessionID reaches the repository's addStop as an empty string.
  val stop = addStop(routeId, address, type, notes, packageLabel, lastModifiedTime, sessionID ?: "", scope)
  // copy keeps every field that addStop set except the ones listed here. The copy is handed to
  // updateStop before it is returned, so a caller passing packageCount 3 gets back a stop holding
  // 3 that has already gone through the second write.
  return stop.copy(
    recipient = recipient,
    timeWindowEarliest = timeWindowEarliest,
    timeWindowLatest = timeWindowLatest,
    activity = activity,
    estimatedTimeAtStop = estimatedTimeAtStop,
    orderInfo = orderInfo,
    packageCount = packageCount,
    optimizationOrder = optimizationOrder,
  ).also { updateStop(it, scope) }
}
