/*
 * Turns domain values into text, string resources and drawable or theme-attribute ids for the UI:
 * addresses, times, distances, durations, package states, stop colours, subscription offers,
 * vehicle positions, navigation apps and road sides. Text comes from the Context and its
 * resources, and the distance unit is read from the settings repository on each call. Time and
 * date patterns are passed in, while the month-day and month-year formatters are built here with
 * the system zone. Several methods build on others: formatTimeWindowStatus uses formatTime and
 * formatDuration, formatDuration hands short spans to formatMinutes, and formatSubscriptionOffer
 * uses formatResource. Distances are formatted with ICU measures on API 24 and above, and with
 * plural or string resources below that.
 */
package com.veltavik.components.formatters

import android.content.Context
import android.icu.text.DecimalFormat
import android.icu.text.MeasureFormat
import android.icu.text.NumberFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import app.model.Stop
import app.settings.SettingsRepository
import app.ui.text.SubscriptionTexts
import billing.model.SubscriptionListing
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.DistanceUnitSystem
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopActivity
import com.veltavik.kit.utils.DurationUtils
import com.eltavo.route_optimiser.R
import java.util.Locale
import kotlin.math.roundToLong
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor
import routes.StopEta
import app.text.ResourceString
import app.text.TextResource
import util.Rounding

/**
 * All fields are read-only, but the distance unit is fetched from settingsProvider on every
 * formatDistance call, so a changed setting shows on the next call without building a new
 * instance.
 */
open class UiFormatters(
  private val context: Context,
  private val timeFormatter: DateTimeFormatter,
  private val dateFormatter: DateTimeFormatter,
  val dayFormatter: DateTimeFormatter,
  private val settingsProvider: SettingsRepository
) {
  /**
   * An Instant has no month or day fields of its own, so the zone lets formatCalendarDate work out
   * both; the zone is fixed when the object is built.
   */
  private val monthDayFormatter =
    DateTimeFormatter.ofPattern("MMM dd").withZone(ZoneId.systemDefault())
  /**
   * Prints a short month name and a four-digit year for formatYearMonth.
   */
  private val monthYearFormatter =
    DateTimeFormatter.ofPattern("MMM yyyy").withZone(ZoneId.systemDefault())

  fun formatAddress(address: Address): String = address.line1() + ", " + address.line2()

  /**
   * The accessor must supply every field the injected pattern uses; formatTimeWindow passes
   * LocalTime and formatTimeWindowStatus passes Instant, and ThreeTen cannot format an Instant
   * with calendar or clock fields unless the formatter has a zone.
   */
  fun formatTime(time: TemporalAccessor): String = timeFormatter.format(time)

  fun formatDate(date: TemporalAccessor): String = dateFormatter.format(date)

  fun formatCalendarDate(date: Instant): String = monthDayFormatter.format(date)

  fun formatYearMonth(yearMonth: org.threeten.bp.YearMonth): String = monthYearFormatter.format(yearMonth)

  /**
   * Arguments fill the resource's format placeholders in order, so their count and types must
   * match the string.
   */
  fun formatResource(@StringRes res: Int, vararg args: Any): String = context.getString(res, *args)

  /**
   * Long distances are shown with at most one decimal and short ones are rounded to roundingStep;
   * in KM, 1234 m becomes 1.234 km and prints "1.2 km", while 300 m stays in meters.
   */
  fun formatDistance(meters: Double): String {
    return when (settingsProvider.getDistanceUnits()) {
      DistanceUnitSystem.MILES -> {
        if (Build.VERSION.SDK_INT >= 24) {
          // In this branch shortDistanceLimit is compared with feet, so the switch to miles
          // happens at about 152 m rather than 500 m.
          val feet = meters * 3.28084
          if (feet > shortDistanceLimit) {
            // For example, 1000 m is 3280.84 ft, which is over the limit, and becomes 0.62137 mi,
            // printed as 0.6 with the WIDE unit name. The short branches use SHORT width.
            MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE, createNumberFormat())
              .formatMeasures(Measure(meters * 0.00062137273, MeasureUnit.MILE))
          } else {
            // Feet are passed through Rounding.roundToStep with roundingStep before they are
            // shown.
            MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT, createNumberFormat())
              .formatMeasures(Measure(Rounding.roundToStep(feet, roundingStep), MeasureUnit.FOOT))
          }
        } else {
          // measures not available before API 24
          val miles = (meters * 0.00062137273).roundToLong()
          // The count is rounded to whole miles and also chooses the plural form: 1000 m gives
          // 0.621 mi, which rounds to 1, and anything under about 805 m rounds to 0.
          context.resources.getQuantityString(R.plurals.count_miles, miles.toInt(), miles)
        }
      }
      DistanceUnitSystem.KM -> {
        if (Build.VERSION.SDK_INT >= 24) {
          // Here the limit is compared with meters directly.
          if (meters > shortDistanceLimit) {
            MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT, createNumberFormat())
              .formatMeasures(Measure(meters * 0.001, MeasureUnit.KILOMETER))
          } else {
            MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT, createNumberFormat())
              .formatMeasures(Measure(Rounding.roundToStep(meters.roundToLong(), roundingStep), MeasureUnit.METER))
          }
        } else {
          // measures not available before API 24
          val km = (meters * 0.001).roundToLong()
          // roundToLong rounds halves up, so 1499 m prints 1 km and 1500 m prints 2 km.
          context.getString(R.string.distance_km, km)
        }
      }
    }
  }

  /**
   * ICU DecimalFormat with "#.#" gives at most one fraction digit and drops a trailing zero, so
   * 2.0 prints "2". Callers check for API 24 before using it, as the annotation requires.
   */
  @RequiresApi(Build.VERSION_CODES.N)
  private fun createNumberFormat(): NumberFormat {
    return DecimalFormat("#.#")
  }

  /**
   * Only whole seconds count. For example, 3725 s is 1 hour, and its remainder of 125 s gives 2
   * minutes for the one-hour string; 7500 s gives 2 hours 5 minutes; 59 s gives 0 minutes through
   * formatMinutes.
   */
  fun formatDuration(duration: Duration): String {
    val durationInSeconds = duration.seconds
    // A span of exactly one whole hour has its own string; longer spans take the hour count as an
    // argument.
    return if (duration.toHours() == 1L) {
      val minutes = (durationInSeconds % 3600 ) / 60
      context.getString(R.string.one_hr_x_mins, minutes)
    } else if (duration.toHours() > 1L) {
      val hours = durationInSeconds / 3600
      val minutes = (durationInSeconds % 3600 ) / 60
      context.getString(R.string.x_hrs_x_mins, hours, minutes)
    } else {
      formatMinutes((durationInSeconds / 60).toInt())
    }
  }

  fun formatMinutes(minutes: Int): String {
    // The same minute count picks the plural form and fills the placeholder.
    return context.resources.getQuantityString(R.plurals.count_mins, minutes, minutes)
  }

  @DrawableRes
  fun getPackageIconRes(packageState: PackageState): Int = when (packageState) {
    PackageState.DELIVERED_TO_RECIPIENT -> R.drawable.person_24px
    PackageState.DELIVERED_TO_THIRD_PARTY -> R.drawable.people_24px
    PackageState.DELIVERED_TO_MAILBOX -> R.drawable.mailbox_open_up
    PackageState.DELIVERED_TO_SAFE_PLACE -> R.drawable.home_outline
    PackageState.DELIVERED_OTHER -> R.drawable.more_horiz_24px

    PackageState.PICKED_UP_FROM_CUSTOMER -> R.drawable.person_24px
    PackageState.PICKED_UP_UNMANNED -> R.drawable.home_apartment
    PackageState.PICKED_UP_FROM_LOCKER -> R.drawable.locker
    PackageState.PICKED_UP_OTHER -> R.drawable.more_horiz_24px

    PackageState.FAILED_NOT_HOME -> R.drawable.recipient_not_in
    PackageState.FAILED_CANT_FIND_ADDRESS -> R.drawable.not_listed_location_24px
    PackageState.FAILED_NO_PARKING -> R.drawable.no_parking
    PackageState.FAILED_NO_TIME -> R.drawable.timer_off_24px
    PackageState.FAILED_PACKAGE_NOT_AVAILABLE -> R.drawable.recipient_not_in
    PackageState.FAILED_OTHER -> R.drawable.more_horiz_24px

    PackageState.UNATTEMPTED -> R.drawable.person_24px
  }

  /**
   * Only FAILED_NOT_HOME depends on stopActivity, with a separate title for pickups; UNATTEMPTED
   * has no title and returns EmptyText.
   */
  fun getPackageStateTitle(packageState: PackageState, stopActivity: StopActivity): TextResource = when (packageState) {
    PackageState.DELIVERED_TO_RECIPIENT -> ResourceString(R.string.delivery_to_recipient_title)
    PackageState.DELIVERED_TO_THIRD_PARTY -> ResourceString(R.string.delivery_to_third_party_title)
    PackageState.DELIVERED_TO_MAILBOX -> ResourceString(R.string.delivery_to_mailbox_title)
    PackageState.DELIVERED_TO_SAFE_PLACE -> ResourceString(R.string.delivery_to_safe_place_title)
    PackageState.DELIVERED_OTHER -> ResourceString(R.string.succeeded_other_title)
    PackageState.PICKED_UP_FROM_CUSTOMER -> ResourceString(R.string.picked_up_from_customer_title)
    PackageState.PICKED_UP_UNMANNED -> ResourceString(R.string.picked_up_unmanned_title)
    PackageState.PICKED_UP_FROM_LOCKER -> ResourceString(R.string.picked_up_from_locker_title)
    PackageState.PICKED_UP_OTHER -> ResourceString(R.string.picked_up_other_title)
    PackageState.FAILED_NOT_HOME -> when (stopActivity) {
      StopActivity.PICKUP -> ResourceString(R.string.failed_picked_up_not_home_title)
      else -> ResourceString(R.string.failed_not_home_title)
    }
    PackageState.FAILED_CANT_FIND_ADDRESS -> ResourceString(R.string.failed_no_address_title)
    PackageState.FAILED_NO_PARKING -> ResourceString(R.string.failed_no_parking_title)
    PackageState.FAILED_NO_TIME -> ResourceString(R.string.failed_no_time_title)
    PackageState.FAILED_PACKAGE_NOT_AVAILABLE -> ResourceString(R.string.failed_package_not_available_title)
    PackageState.FAILED_OTHER -> ResourceString(R.string.failed_other_title)
    PackageState.UNATTEMPTED -> TextResource.EmptyText
  }

  /**
   * Parts are always ordered row, then side, then level, whatever order the fields are in. Null
   * parts are dropped, so a back-row, left-side place with no level gives the back and left
   * strings joined by a space, and with all three null the result is an empty string.
   */
  fun formatPlaceInVehicle(placeInVehicle: PlaceInVehicle): String {
    val side = when (placeInVehicle.side) {
      PlaceInVehicle.X.LEFT -> R.string.place_in_vehicle_left
      PlaceInVehicle.X.RIGHT -> R.string.place_in_vehicle_right
      null -> null
    }
    val position = when (placeInVehicle.row) {
      PlaceInVehicle.Y.FRONT -> R.string.place_in_vehicle_front
      PlaceInVehicle.Y.MIDDLE -> R.string.place_in_vehicle_middle
      PlaceInVehicle.Y.BACK -> R.string.place_in_vehicle_back
      null -> null
    }
    val height = when (placeInVehicle.level) {
      PlaceInVehicle.Z.FLOOR -> R.string.place_in_vehicle_floor
      PlaceInVehicle.Z.SHELF -> R.string.place_in_vehicle_shelf
      null -> null
    }
    return listOfNotNull(
      position,
      side,
      height
    )
      .joinToString(" ") { context.getString(it) }
  }

  fun formatSubscriptionOffer(offer: SubscriptionListing): SubscriptionTexts {
    // Any non-zero trial period counts as a trial. The button shows the period's days component,
    // and pricing text is yearly only when the subscription period has at least one year; every
    // other period gets the monthly strings.
    val hasTrial = !offer.trialPeriod.isZero
    return SubscriptionTexts(
      buttonText = if (hasTrial) {
        formatResource(R.string.start_x_day_free_trial, offer.trialPeriod.days)
      } else {
        if (offer.subscriptionPeriod.years > 0) {
          formatResource(R.string.subscribe_for_year, offer.priceFormatted)
        } else {
          formatResource(R.string.subscribe_for_month, offer.priceFormatted)
        }
      },
      pricingText = if (hasTrial) {
        if (offer.subscriptionPeriod.years > 0) {
          formatResource(R.string.price_year_after_trial_cancel_anytime, offer.priceFormatted)
        } else {
          formatResource(R.string.price_month_after_trial_cancel_anytime, offer.priceFormatted)
        }
      } else {
        formatResource(R.string.cancel_anytime)
      }
    )
  }

  /** A waypoint's time window: after its earliest, before its latest, or the range; "" with neither. */
  fun formatTimeWindow(earliest: LocalTime?, latest: LocalTime?): String = when {
    earliest != null && latest == null ->
      formatResource(R.string.edit_time_window_after_time, formatTime(earliest))
    earliest == null && latest != null ->
      formatResource(R.string.edit_time_window_before_time, formatTime(latest))
    earliest != null && latest != null -> formatTime(earliest) + " - " + formatTime(latest)
    else -> ""
  }

  /**
   * Only a time strictly after the arrival counts as late, so 20 minutes after arrival reads as 20
   * mins late. A time equal to the arrival takes the early branch with a zero duration, which
   * formatDuration prints as 0 minutes.
   */
  internal fun formatTimeWindowStatus(time: Instant, eta: StopEta): String {
    return if (time > eta.arrival) {
      "${formatTime(time)} (${
        context.getString(
          R.string.time_window_x_late,
          formatDuration(Duration.between(eta.arrival, time))
        )
      })"
    } else {
      "${formatTime(time)} (${
        context.getString(
          R.string.time_window_x_early,
          formatDuration(Duration.between(time, eta.arrival))
        )
      })"
    }
  }

  @AttrRes
  fun getStopColorAttr(
    stop: Stop,
    muted: Boolean = false,
    includeSkipped: Boolean = false
  ) = when {
    // Branch order matters. A muted, attempted pickup gets the purple muted colour before the
    // pickup rule applies, any other pickup is purple even if skipped, and skipped colours apply
    // only to non-pickups when includeSkipped is true.
    stop.isAttempted() && muted -> if (stop.isPickup) R.attr.accentsPurpleMuted else R.attr.fgBrandMuted
    stop.isPickup -> R.attr.accentsPurpleNeutral
    // A skip for an impossible time window gets the warning colour; every other skip reason gets
    // the critical colour.
    stop.isSkipped() && includeSkipped ->
      if (stop.skippedReason == SkippedReason.IMPOSSIBLE_TIME_WINDOW) R.attr.fgWarningNeutral
      else R.attr.fgCriticalNeutral
    else -> R.attr.fgBrandNeutral
  }

  fun getStopButtonLabel(stop: Stop): TextResource = if (stop.isPickup) {
    ResourceString(R.string.picked_up_button)
  } else {
    ResourceString(R.string.delivered_button)
  }

  // The wizard's texts, as the utils copy of these formatters has them.

  fun getString(@StringRes res: Int, vararg args: Any): String = context.getString(res, *args)

  /** Under a minute shows whole seconds: 0.75 min gives 45 seconds, 1.9 min truncates to 1 minute. */
  fun formatShortDuration(duration: Duration): String {
    val mins = DurationUtils.toFractionalMinutes(duration)
    return if (mins < 1) {
      // toInt truncates, so 0.999 minutes gives 59 seconds rather than 60.
      val n = (mins * 60).toInt()
      context.resources.getQuantityString(R.plurals.count_secs_long, n, n)
    } else {
      context.resources.getQuantityString(R.plurals.count_mins_long, mins.toInt(), mins.toInt())
    }
  }

  fun formatNavigationApp(navigationApp: NavigationApp): String = when (navigationApp) {
    NavigationApp.GOOGLE -> getString(R.string.google_maps)
    NavigationApp.WAZE -> getString(R.string.waze)
    NavigationApp.YANDEX -> getString(R.string.yandex_navigator)
    NavigationApp.OTHER -> getString(R.string.navigation_app_other)
    NavigationApp.INTERNAL -> getString(R.string.circuit_internal_navigation)
  }

  /** At most four fraction digits, no trailing zeros: 3.14159 gives 3.1416 and 2.0 gives 2. */
  fun formatNumber(number: Number): String = java.text.DecimalFormat("##.####").format(number)

  fun formatRoadSide(roadSide: RoadSide): String = when (roadSide) {
    RoadSide.ANY -> getString(R.string.wizard_any_side_yes)
    RoadSide.RIGHT_ONLY -> getString(R.string.wizard_right_side_only_title)
    RoadSide.LEFT_ONLY -> getString(R.string.wizard_left_side_only_title)
  }

  /**
   * The KM branch reads this as meters and the MILES branch reads it as feet.
   */
  private val shortDistanceLimit: Int = 500
  /**
   * The step used to round short distances, in feet for miles and in meters for kilometers.
   */
  private val roundingStep: Int = 50
}
