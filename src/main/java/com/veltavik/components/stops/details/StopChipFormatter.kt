/*
 * Turns a stop's detail items into chip descriptions for display. convertRequiredPropertiesToChips
 * narrows the properties to a fixed set of item kinds and hands them to formatChips. formatChips
 * maps each item to at most one chip and drops some kinds outright. It builds the van chip's label
 * from short string resources looked up through the Application, then sorts the whole list with
 * ChipOrdering.
 */
package com.veltavik.components.stops.details

import android.app.Application
import com.veltavik.core.entity.PlaceInVehicle
import com.eltavo.route_optimiser.R
import app.text.LabelFactory
import app.stop.detail.ChipDescription
import app.stop.detail.ChipDescription.AfterEndTimeChip
import app.stop.detail.ChipDescription.DurationChip
import app.stop.detail.ChipDescription.IdChip
import app.stop.detail.ChipDescription.NoteChip
import app.stop.detail.ChipDescription.OrderFirstChip
import app.stop.detail.ChipDescription.OrderLastChip
import app.stop.detail.ChipDescription.ParcelChip
import app.stop.detail.ChipDescription.PickupChip
import app.stop.detail.ChipDescription.RecipientNotesChip
import app.stop.detail.ChipDescription.TimeWindowChip
import app.stop.detail.ChipDescription.VanChip
import app.stop.detail.ChipOrdering
import app.stop.detail.StopDetailItem
import app.stop.detail.StopProperties

/**
 * The Application is used only to resolve the short place-in-vehicle strings into text.
 */
class StopChipFormatter(private val application: Application) {
  fun convertRequiredPropertiesToChips(properties: StopProperties): List<ChipDescription> {
    // Only these eight kinds pass the filter. RecipientProvidedNotes, Notes and PackageCount,
    // which formatChips would turn into chips, therefore produce no chip on this path.
    return formatChips(properties.filter {
      it is StopDetailItem.OptimizationOrderFirst ||
        it is StopDetailItem.OptimizationOrderLast ||
        it is StopDetailItem.WarningStopAfterEndTime ||
        it is StopDetailItem.DurationItem ||
        it is StopDetailItem.PackageLabel ||
        it is StopDetailItem.Pickup ||
        it is StopDetailItem.PlaceInVehicleItem ||
        it is StopDetailItem.TimeWindow
    })
  }

  /**
   * Chips are added in item order, and the final order comes only from ChipOrdering, so reordering
   * the branches below has no visible effect. Each item adds at most one chip.
   */
  fun formatChips(properties: StopProperties): List<ChipDescription> {
    return buildList {
      for (item in properties.items) {
        // Recipient contact, seller and product items have empty branches and add nothing.
        // PackageCount builds its label by prefixing the count with "x", so a count of 3 gives
        // "x3".
        when(item) {
          is StopDetailItem.PackageLabel -> add(IdChip(item.description))
          is StopDetailItem.Pickup -> add(PickupChip)
          is StopDetailItem.OptimizationOrderFirst -> add(OrderFirstChip)
          is StopDetailItem.OptimizationOrderLast -> add(OrderLastChip)
          is StopDetailItem.PlaceInVehicleItem -> {
            val placeInVehicle = item.placeInVehicle
            // Each axis of the place may be null. A null axis maps to null and is then dropped by
            // listOfNotNull. For example, row BACK, side null and level SHELF joins the back and
            // shelf short strings. If all three axes are null, a VanChip is still added, just with
            // nothing joined into its label.
            val side = when(placeInVehicle.side) {
              PlaceInVehicle.X.LEFT -> R.string.place_in_vehicle_left_short
              PlaceInVehicle.X.RIGHT -> R.string.place_in_vehicle_right_short
              null -> null
            }
            val row = when(placeInVehicle.row) {
              PlaceInVehicle.Y.FRONT -> R.string.place_in_vehicle_front_short
              PlaceInVehicle.Y.MIDDLE -> R.string.place_in_vehicle_middle_short
              PlaceInVehicle.Y.BACK -> R.string.place_in_vehicle_back_short
              null -> null
            }

            val level = when(placeInVehicle.level) {
              PlaceInVehicle.Z.FLOOR -> R.string.place_in_vehicle_floor_short
              PlaceInVehicle.Z.SHELF -> R.string.place_in_vehicle_shelf_short
              null -> null
            }

            // Short labels of the known parts, in row, side, level order, joined without a separator
            add(VanChip(LabelFactory.create(listOfNotNull(
              row,
              side,
              level).joinToString("") { application.getString(it) })))
            }
            is StopDetailItem.TimeWindow -> add(TimeWindowChip(item.description))
            is StopDetailItem.DurationItem -> add(DurationChip(item.description))
            is StopDetailItem.WarningStopAfterEndTime -> add(AfterEndTimeChip)
            is StopDetailItem.RecipientName -> {}
            is StopDetailItem.RecipientEmail -> {}
            is StopDetailItem.RecipientPhone -> {}
            is StopDetailItem.RecipientExternalId -> {}
            is StopDetailItem.RecipientProvidedNotes -> add(RecipientNotesChip)
            is StopDetailItem.Notes -> add(NoteChip)
            is StopDetailItem.SellerName -> {}
            is StopDetailItem.SellerWebsite -> {}
            is StopDetailItem.SellerOrderId -> {}
            is StopDetailItem.PackageCount -> add(ParcelChip(LabelFactory.create("x${item.count}")))
            is StopDetailItem.Products -> {}
          }
        }
      }.sortedWith(ChipOrdering)
  }
}
