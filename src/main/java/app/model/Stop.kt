package app.model

import app.units.Distance
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.core.entity.OrderInfo
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.Recipient
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopActivity
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.entity.Point
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

/**
 * Equality covers every field, including polyline and timestamps, so two stops with the same id
 * can compare unequal.
 */
data class Stop(

  /**
   * The stop-id for a stop defines the identity of that stop across
   * optimizations. Note that an address may appear in multiple stops
   * for a given route. Every stop must have a unique id.
   */
  val id: StopId,
  val address: Address,
  val type: StopType,
  val delivery: Delivery = Delivery(),
  val recipient: Recipient = Recipient(),

  val estimatedTimeAtStop: Duration?,
  val actualTimeAtStop: Duration?,

  val distanceFromPreviousStop: Distance?,
  val travelTimeFromPreviousStop: Duration?,

  val timeWindowEarliest: LocalTime?,
  val timeWindowLatest: LocalTime?,

  /**
   * The estimated arrival time at this stop.
   */
  val arrivalTime: Instant?,

  /**
   * The estimated departure time from this stop.
   */
  val departureTime: Instant?,

  /**
   * If a stop is being tracked or not.
   */
  val tracked: Boolean,

  /**
   * If a stop has been optimized or not.
   */
  val optimized: Boolean,

  /**
   * The polyline that occurs before this stop, starting at the previous stop.
   */
  val polyline: List<Point> = emptyList(),

  /**
   * Arbitrary text the driver can add to the stop.
   */
  val notes: String = "",

  /**
   * The estimated arrival time for the next stop.
   */
  val nextStopArrivalTime: Instant?,

  /**
   * The user-set time to stop at.
   */
  val nextStopChosenTime: Instant?,

  /**
   * The time a stop was added to the route.
   */
  val addedTime: Instant,

  val skippedReason: SkippedReason?,
  val optimizationOrder: OptimizationOrder = OptimizationOrder.DEFAULT,
  val previouslyDone: Boolean,
  val packageCount: Int?,
  val placeInVehicle: PlaceInVehicle?,
  /**
   * This is the currently known last edit time for this instance of persisted stop.
   */
  val lastEdited: Instant,

  /**
   * This is the moment in time when the stop was optimized
   */
  val optimizedAt: Instant?,

  /**
   * Information about the order.
   */
  val orderInfo : OrderInfo = OrderInfo(),
  val optimizationPlacement: OptimizationPlacement = OptimizationPlacement.FLEXIBLE,
  val activity: StopActivity = StopActivity.DELIVERY,
  val optimizationFlags: StopOptimizationFlags?,
  val packageLabel: String? = null,
  val internalNavigationInfo: StopInternalNavigationInfo
) {

  /**
   * Any attempt state other than PENDING counts as attempted, whatever its outcome.
   */
  fun isAttempted() = delivery.attempt != Attempt.PENDING
  /**
   * Skipping is keyed solely on a reason being present; clearing the reason un-skips the stop.
   */
  fun isSkipped() = skippedReason != null
  /**
   * A stop counts as pending only when it is neither attempted nor skipped, and a START stop is
   * never pending even when untouched. Skipped and attempted are independent, so a stop can be
   * both.
   */
  val isPending get() = !isAttempted() && !isSkipped() && type != StopType.START
  /**
   * Only the activity field decides this; the stop type is not consulted.
   */
  val isPickup get() = activity == StopActivity.PICKUP

  /** The id under the name the interactors read. */
  val stopId: StopId get() = id

}
