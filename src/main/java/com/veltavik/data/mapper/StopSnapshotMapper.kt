/*
 * Turns a Firestore stop document into a Stop and turns a Stop back into a field map. fromSnapshot
 * reads each field with a fallback, so a missing document, field or unknown name still yields a
 * complete Stop. convertBack writes sentinels such as -1 where a value is absent; the reader drops
 * some of these, like a negative distance. Nested parts go to the injected mappers, and the four
 * two-way name tables at the end serve both directions. The route is stored as an encoded polyline
 * string, read back in place and written through encodeSigned.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopActivity
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.entity.DistanceUnit
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.getNumber
import com.veltavik.kit.extensions.getString
import android.net.Uri
import com.veltavik.kit.fire.getBoolean
import com.veltavik.kit.fire.getInteger
import com.veltavik.kit.fire.getList
import com.veltavik.kit.fire.getMap
import com.google.firebase.firestore.DocumentSnapshot
import app.core.ReadOnlyBiMap
import app.model.Delivery
import app.model.Stop
import app.duration.DurationConverter
import org.threeten.bp.Instant
import app.convert.ReverseConverter
import app.firestore.mapper.AddressMapper
import app.firestore.mapper.AttemptMapper
import app.firestore.mapper.InstantMapper
import app.firestore.mapper.LocalTimeMapper
import app.firestore.mapper.NavigatedTaskMapper
import app.firestore.mapper.OrderInfoMapper
import app.firestore.mapper.PackageStateMapper
import app.firestore.mapper.PlaceInVehicleMapper
import app.firestore.mapper.RecipientMapper
import app.firestore.mapper.TimeWindowExpansionMapper
import app.units.Distance

/**
 * Both directions go through the same injected mappers and the same name tables, so a key or name
 * changed on one side must also change on the other.
 */
class StopSnapshotMapper(
  val instantMapper: InstantMapper,
  val deliveryInfoMapper: AttemptMapper,
  val recipientMapper: RecipientMapper,
  val durationMapper: DurationConverter,
  val localTimeMapper: LocalTimeMapper,
  val addressMapper: AddressMapper,
  val placeInVehicleMapper: PlaceInVehicleMapper,
  val orderInfoMapper: OrderInfoMapper,
  val optimizationOrderMapper: OptimizationOrderAndPriorityMapper,
  val optimizationFlagsMapper: TimeWindowExpansionMapper,
  val internalNavigationInfoMapper: NavigatedTaskMapper,
) : ReverseConverter<Map<String, Any?>, Stop> {

  /** Reads a delivery's state name; the names are the ones [AttemptMapper] writes. */
  private val packageStateMapper = PackageStateMapper()

  /**
   * Only reads the document and builds a value. When the snapshot has no data, every field takes
   * its default: a WAYPOINT stop, a pending delivery, an empty path and EPOCH for addedTime and
   * lastEdited.
   */
  fun fromSnapshot(snapshot: DocumentSnapshot, id: StopId): Stop {
    val data = snapshot.data
    // Try fallbacks when something is missing.
    return Stop(
      id = id,
      address = addressMapper.convert(data ?: emptyMap()),
      type = stopTypeByName[data?.getString("type")] ?: StopType.WAYPOINT,
      delivery = run {
        // A missing deliveryInfo becomes an empty map, so every delivery field below falls to its
        // own default.
        val deliveryInfo = data?.getMap("deliveryInfo") ?: emptyMap()
        val attempted = deliveryInfo["attempted"] as? Boolean
        val succeeded = deliveryInfo["succeeded"] as? Boolean
        val lat = (deliveryInfo["attemptedLocation"] as? Map<*, *>)?.get("latitude") as Double?
        val long = (deliveryInfo["attemptedLocation"] as? Map<*, *>)?.get("longitude") as Double?
        val photoUrl = (deliveryInfo["photoUrl"] as? String)?.let(Uri::parse)
        // A non-empty photoUrls list wins. Otherwise the single photoUrl is wrapped in a list, and
        // with neither the result is an empty list.
        val photoUrls = deliveryInfo.getList<String>("photoUrls")?.map(Uri::parse)
        val legacyPhoto = listOfNotNull(photoUrl)
        val photoUris = photoUrls?.takeUnless { it.isEmpty() } ?: legacyPhoto
        val done = data?.getBoolean("done") ?: false
        // Branches are checked in order, and && binds tighter than ||. So with attempted absent
        // and done true the result is SUCCEEDED, but with attempted false and done true it stays
        // PENDING.
        val attempt = when {
          attempted == false -> Attempt.PENDING
          attempted == true && succeeded == false -> Attempt.FAILED
          attempted == true && succeeded == true || done -> Attempt.SUCCEEDED
          else -> Attempt.PENDING
        }
        // convertBack writes doneTime from delivery.attemptedAt, so this value usually stands in
        // for an older record's attemptedAt.
        val doneTime = instantMapper.toInstant(data?.getNumber("doneTime"))
        // Falls back to the stop's doneTime when attemptedAt is missing
        val attemptedAt = instantMapper.toInstant(deliveryInfo.getNumber("attemptedAt"))
          ?: doneTime
        // An absent state name becomes UNATTEMPTED, and an absent recipient note becomes an empty
        // string rather than null.
        Delivery(
          state = (deliveryInfo["state"] as? String)?.let(packageStateMapper::convert)
            ?: PackageState.UNATTEMPTED,
          attempt = attempt,
          attemptedAt = attemptedAt,
          location = if (lat != null && long != null) Point(lat, long) else null,
          notesForDriver = deliveryInfo["recipientProvidedNotes"] as? String ?: "",
          signeeName = deliveryInfo["signeeName"] as? String,
          internalNotesByDriver = deliveryInfo["driverProvidedInternalNotes"] as? String,
          recipientNotesByDriver = deliveryInfo["driverProvidedRecipientNotes"] as? String,
          photoUrls = photoUris,
          signatureUrl = deliveryInfo.getString("signatureUrl")?.let(Uri::parse),
        )
      },
      recipient = recipientMapper.convert(data?.getMap("recipient") ?: emptyMap()),
      estimatedTimeAtStop = durationMapper.render(data?.getNumber("estimatedTimeAtStop")),
      actualTimeAtStop = durationMapper.render(data?.getNumber("actualTimeAtStop")),
      distanceFromPreviousStop = data?.getNumber("distanceMeters")?.toDouble()
        ?.takeIf { it >= 0 }
        ?.let {
          // convertBack writes -1 for a missing distance, and the takeIf above turns that back
          // into null.
          Distance(it, DistanceUnit.Meters)
        },
      travelTimeFromPreviousStop = durationMapper.render(data?.getNumber("durationSeconds")),
      timeWindowEarliest = localTimeMapper.convert(data?.getNumber("timeWindowEarliestTime")?.toLong()),
      timeWindowLatest = localTimeMapper.convert(data?.getNumber("timeWindowLatestTime")?.toLong()),
      arrivalTime = instantMapper.toInstant(data?.getNumber("arrivalTime")),
      departureTime = instantMapper.toInstant(data?.getNumber("departureTime")),
      tracked = data?.getBoolean("tracked") ?: false,
      optimized = data?.getBoolean("optimized") ?: false,
      polyline = run {
        // An absent string yields an empty path, because the loop never runs.
        val polyLineString = data?.getString("polyLineString") ?: ""
        // Decodes the encoded polyline format (deltas of coordinates scaled by 1e5)
        val length = polyLineString.length
        val path = ArrayList<Point>()
        var index = 0
        var lat = 0
        var lng = 0
        // Each pass reads two varint-like groups, first latitude and then longitude. Each group
        // consumes characters until one falls below the loop bound.
        while (index < length) {
          var result = 1
          var shift = 0
          var b: Int
          do {
            b = polyLineString[index++].code - 63 - 1
            result += b shl shift
            shift += 5
          } while (b >= 0x1f)
          // The lowest bit carries the sign: an odd value is negative and is restored by inverting
          // the shifted value. The result is added to the running latitude, because each point is
          // stored as a change from the previous one.
          lat += if ((result and 1) != 0) (result shr 1).inv() else result shr 1
          result = 1
          shift = 0
          do {
            b = polyLineString[index++].code - 63 - 1
            result += b shl shift
            shift += 5
          } while (b >= 0x1f)
          lng += if ((result and 1) != 0) (result shr 1).inv() else result shr 1
          // The running integers are in units of 1e-5 degrees, so 3850000 becomes 38.5.
          path.add(Point(lat * 1e-5, lng * 1e-5))
        }
        path
      },
      notes = data?.getString("notes") ?: "",
      nextStopArrivalTime = instantMapper.toInstant(data?.getNumber("nextStopTime")),
      nextStopChosenTime = instantMapper.toInstant(data?.getNumber("nextStopClickedTime")),
      addedTime = instantMapper.toInstant(data?.getNumber("addedTime")) ?: Instant.EPOCH,
      skippedReason = skippedReasonByCode[data?.getNumber("skippedReason")?.toInt()],
      optimizationOrder = data?.getMap("optimizationOrder").run {
        val typeString = this?.get("type") as? String

        when {
          // An unrecognised type name gives DEFAULT. The legacy priority number is only consulted
          // when no type is stored at all.
          typeString != null -> optimizationOrderMapper.optimizationOrders[typeString]
            ?: OptimizationOrder.DEFAULT

          else -> {
            val legacyPriority = data?.getNumber("priority")?.toInt()
            OptimizationOrderAndPriorityMapper.Priority.values()
              .find { legacyPriority != null && it.level == legacyPriority }
              ?.let {
                // Of the legacy priorities, only ASAP maps to FIRST. Every other level, or a
                // missing one, gives DEFAULT.
                if (it == OptimizationOrderAndPriorityMapper.Priority.ASAP) {
                  OptimizationOrder.FIRST
                } else {
                  null
                }
              } ?: OptimizationOrder.DEFAULT
          }
        }
      },
      previouslyDone = data?.getBoolean("previouslyDone") ?: false,
      packageCount = data?.getInteger("packageCount")?.takeIf { it > 0 },
      placeInVehicle = data?.getMap("placeInVehicle")?.let { placeInVehicleMapper.convert(it) },
      lastEdited = instantMapper.toInstant(data?.getNumber("lastEdited")) ?: Instant.EPOCH,
      optimizedAt = instantMapper.toInstant(data?.getNumber("optimizedAt")),
      orderInfo = orderInfoMapper.convert(data?.getMap("orderInfo") ?: emptyMap()),
      optimizationPlacement = placementByName[data?.getString("optimizationPlacement")]
        ?: OptimizationPlacement.FLEXIBLE,
      activity = activityByName[data?.getString("activity")] ?: StopActivity.DELIVERY,
      optimizationFlags = data?.getMap("optimizationFlags")
        ?.let { flagsMap -> optimizationFlagsMapper.convert(flagsMap) },
      packageLabel = data?.getString("packageLabel"),
      internalNavigationInfo = internalNavigationInfoMapper.convert(
        data?.getMap("internalNavigationInfo") ?: emptyMap(),
      ),
    )
  }

  /**
   * Address fields are merged at the top level first, so any later key with the same name replaces
   * the address value.
   */
  override fun convertBack(output: Stop): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    map.putAll(addressMapper.convertBack(output.address))
    map["type"] = stopTypeByName.keyOf(output.type)
    // The stored done flag comes from isAttempted, while the reader derives SUCCEEDED from it only
    // when attempted is absent.
    map["done"] = output.isAttempted()
    map["estimatedTimeAtStop"] = output.estimatedTimeAtStop?.seconds ?: -1L
    map["distanceMeters"] = output.distanceFromPreviousStop?.roundedValueIn(DistanceUnit.Meters) ?: -1L
    map["durationSeconds"] = output.travelTimeFromPreviousStop?.seconds ?: -1L
    map["timeWindowEarliestTime"] = output.timeWindowEarliest?.toSecondOfDay() ?: -1
    map["timeWindowLatestTime"] = output.timeWindowLatest?.toSecondOfDay() ?: -1
    // Absent times are written as -1, and reading them back depends on how instantMapper.toInstant
    // treats that value.
    map["arrivalTime"] = output.arrivalTime?.let { instantMapper.convert(it) } ?: -1L
    map["departureTime"] = output.departureTime?.let { instantMapper.convert(it) } ?: -1L
    map["tracked"] = output.tracked
    map["optimized"] = output.optimized
    map["polyLineString"] = run {
      // Encodes the path in the polyline format (deltas of coordinates scaled by 1e5)
      val path = output.polyline
      val result = StringBuffer()
      var lastLat = 0L
      var lastLng = 0L
      for (point in path) {
        // Coordinates are rounded to 1e-5 degrees, so 38.5 becomes 3850000. Each pair is written
        // as the change from the previous point, starting from zero.
        val lat = Math.round(point.latitude * 100000.0)
        val lng = Math.round(point.longitude * 100000.0)
        encodeSigned(lat - lastLat, result)
        encodeSigned(lng - lastLng, result)
        lastLng = lng
        lastLat = lat
      }
      result.toString()
    }
    map["notes"] = output.notes
    map["doneTime"] = output.delivery.attemptedAt?.let { instantMapper.convert(it) } ?: -1L
    map["addedTime"] = instantMapper.convert(output.addedTime)
    // Unlike the other times, an absent next-stop arrival is written as this large constant and an
    // absent chosen time as 0.
    map["nextStopTime"] = output.nextStopArrivalTime?.let { instantMapper.convert(it) } ?: 9007199254740991L
    map["nextStopClickedTime"] = output.nextStopChosenTime?.let { instantMapper.convert(it) } ?: 0L
    // An absent reason is written as -1. That code has no entry in the table, so it reads back as
    // null.
    map["skippedReason"] = output.skippedReason?.let(skippedReasonByCode::keyOf) ?: -1
    // Kept alongside optimizationOrder so the legacy priority field still holds a level: 4 for
    // FIRST and 2 otherwise.
    map["priority"] = if (output.optimizationOrder == OptimizationOrder.FIRST) 4 else 2
    map["optimizationOrder"] = mapOf(
      "type" to optimizationOrderMapper.optimizationOrders.keyOf(output.optimizationOrder),
    )
    map["previouslyDone"] = output.previouslyDone
    map["deliveryInfo"] = deliveryInfoMapper.convertBack(output.delivery)
    map["placeInVehicle"] = output.placeInVehicle?.let { placeInVehicleMapper.convertBack(it) }
    map["lastEdited"] = instantMapper.convert(output.lastEdited)
    map["orderInfo"] = orderInfoMapper.convertBack(output.orderInfo)
    map["packageCount"] = output.packageCount
    map["optimizationPlacement"] = placementByName.keyOf(output.optimizationPlacement)
    map["recipient"] = recipientMapper.convertBack(output.recipient)
    map["optimizationFlags"] = output.optimizationFlags?.let { optimizationFlagsMapper.convertBack(it) }
    map["packageLabel"] = output.packageLabel
    map["countryCode"] = (output.address as? GeocodedAddress)?.countryCode
    map["internalNavigationInfo"] = internalNavigationInfoMapper.convertBack(output.internalNavigationInfo)
    // The activity is only stored for regular stops
    if (output.type == StopType.WAYPOINT) {
      // Non-waypoint stops carry no activity key, so they read back as DELIVERY.
      map["activity"] = activityByName.keyOf(output.activity)
    }
    return map
  }

  /**
   * The reader maps an unknown or missing name to WAYPOINT, and the writer uses keyOf to get the
   * stored name.
   */
  val stopTypeByName: ReadOnlyBiMap<String, StopType> = ReadOnlyBiMap(
    "start" to StopType.START,
    "end" to StopType.END,
    "stop" to StopType.WAYPOINT,
  )

  /**
   * Numeric codes as stored. Any other code reads back as null.
   */
  val skippedReasonByCode: ReadOnlyBiMap<Int, SkippedReason> = ReadOnlyBiMap(
    1 to SkippedReason.IMPOSSIBLE_TIME_WINDOW,
    2 to SkippedReason.IMPOSSIBLE_NAVIGATION,
  )

  /**
   * A missing name reads back as FLEXIBLE.
   */
  val placementByName: ReadOnlyBiMap<String, OptimizationPlacement> = ReadOnlyBiMap(
    "flexible" to OptimizationPlacement.FLEXIBLE,
    "ordered" to OptimizationPlacement.ORDERED,
    "skipped" to OptimizationPlacement.SKIPPED,
  )

  val activityByName: ReadOnlyBiMap<String, StopActivity> = ReadOnlyBiMap(
    "delivery" to StopActivity.DELIVERY,
    "pickup" to StopActivity.PICKUP,
  )
}

/**
 * Appends one signed value in the encoded polyline format: the value is shifted left with its sign
 * folded into the lowest bit, then written five bits a character, low bits first, each offset by 63
 * and all but the last flagged with 0x20.
 */
private fun encodeSigned(value: Long, out: StringBuffer) {
  // Folds the sign into the lowest bit: 1 becomes 2, and -1 becomes 1 because (-1 shl 1) is -2,
  // whose inverse is 1.
  var v = if (value < 0) (value shl 1).inv() else value shl 1
  // For example, 35 folds to 70. The loop writes 0x20 or 6, plus 63, giving 'e', then 70 shr 5 is
  // 2, which is written as 'A'.
  while (v >= 0x20) {
    out.append(((0x20L or (v and 0x1f)) + 63).toInt().toChar())
    v = v shr 5
  }
  out.append((v + 63).toInt().toChar())
}
