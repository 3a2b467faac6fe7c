/*
 * Turns stops, routes, package states and subscription listings into localized display text using
 * Android string and plural resources, three injected time and date formatters, and user settings.
 * Most methods are direct lookups. The composite ones reuse smaller helpers: formatDuration falls
 * back to formatMinutes, getNavigationInformation joins a finish time, a stop count and a
 * distance, and buildStopItems wraps formatted text in chips. Arrival text comes from
 * ArrivalEstimator estimates and deviations. No method changes state, so calls can come in any
 * order once the object is built.
 */
package com.veltavik.utils.formatters

import android.content.Context
import androidx.annotation.StringRes
import billing.model.SubscriptionListing
import app.stop.detail.ChipDescription
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.DistanceUnit
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.Priority
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.Stops
import com.veltavik.domain.utils.ArrivalEstimator
import com.veltavik.domain.utils.ArrivalStatus
import com.veltavik.kit.di.qualifiers.DateFormat
import com.veltavik.kit.holders.toTextHolder
import com.veltavik.kit.utils.DurationUtils
import com.veltavik.ui.home.navigate.NavigationInfo
import com.veltavik.components.AppPredicate
import com.eltavo.route_optimiser.R
import settings.SettingsProvider
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor
import java.util.Locale
import kotlin.math.roundToLong

/**
 * The three DateTimeFormatter parameters differ only by their DateFormat qualifier, so the
 * injector must supply a separate formatter for each type. settingsProvider supplies the distance
 * unit and the default stop duration.
 */
class UiFormatters(
    private val context: Context,
    @DateFormat(DateFormat.Type.TIME_SHORT)
    private val timeFormatter: DateTimeFormatter,
    @DateFormat(DateFormat.Type.DATE_SHORT)
    private val dateFormatter: DateTimeFormatter,
    @DateFormat(DateFormat.Type.DAY_ONLY)
    private val dayFormatter: DateTimeFormatter,
    private val settingsProvider: SettingsProvider,
    private val estimator: ArrivalEstimator,
    private val appPredicate: AppPredicate,
) {
    /**
     * Returns an empty string unless both times are known. Otherwise it shows the done time plus
     * the gap from the planned arrival. For example, arrival 10:00 and done 10:25 gives the done
     * time with a "late" note of formatDuration(25 minutes). Equal times take the early branch
     * with a zero duration.
     */
    fun formatArrivalDelta(stop: Stop): String {
        val doneTime = stop.doneTime ?: return ""
        val arrivalTime = stop.arrivalTime ?: return ""

        return if (doneTime.isAfter(arrivalTime)) {
            formatTime(doneTime) +
                    " (" + context.getString(
                R.string.time_window_x_late,
                formatDuration(Duration.between(arrivalTime, doneTime))
            ) + ")"
        } else {
            formatTime(doneTime) +
                    " (" + context.getString(
                R.string.time_window_x_early,
                formatDuration(Duration.between(doneTime, arrivalTime))
            ) + ")"
        }
    }

    /**
     * Stop notes come first, then recipient notes prefixed by a label. Blank entries are skipped
     * and the rest are separated by a blank line, so a stop with no notes yields an empty string.
     */
    fun formatStopNotes(stop: Stop?): String {
        if (stop == null) return ""
        val texts = mutableListOf<String>()

        stop.notes.also {
            if (it.isNotBlank()) {
                texts += it
            }
        }

        stop.recipient.notes.also {
            if (it.isNotBlank()) {
                texts += context.getString(R.string.via_recipient_notes) + ": " + it
            }
        }

        return texts.joinToString("\n\n")
    }

    /**
     * The comma is always inserted, even when line2 is empty.
     */
    fun formatAddress(address: Address): String {
        return "${address.line1}, ${address.line2}"
    }

    fun formatTime(time: TemporalAccessor): String {
        return timeFormatter.format(time)
    }

    fun formatDate(date: TemporalAccessor): String {
        return dateFormatter.format(date)
    }

    fun formatDay(date: TemporalAccessor): String {
        return dayFormatter.format(date)
    }

    /**
     * monthYearFormatter is declared near the end of the class, but property initializers run
     * during construction, so it is set before any call.
     */
    fun formatYearMonth(yearMonth: YearMonth): String {
        return monthYearFormatter.format(yearMonth)
    }

    fun formatDistance(
        metres: Long,
    ): String {
        // The kilometre branch uses integer division, so 1999 metres shows as 1 km. The mile
        // branch truncates as well: 3000 metres is about 1.86 miles and shows as 1. The same
        // number selects the plural form.
        return if (settingsProvider.distanceUnit == DistanceUnit.KM) {
            getString(R.string.distance_km, metres / 1000)
        } else {
            val actualDistanceInMiles = (metres / 1609.34).toInt()
            context.resources.getQuantityString(
                R.plurals.count_miles,
                actualDistanceInMiles,
                actualDistanceInMiles
            )
        }
    }

    /**
     * Exactly one whole hour uses its own string with the leftover minutes, so 1 h 20 m gives 20.
     * Longer durations pass hours and leftover minutes, so 2 h 5 m gives 2 and 5. Anything under
     * an hour goes to formatMinutes with seconds truncated, so 59 seconds shows as 0 mins.
     */
    fun formatDuration(
        duration: Duration,
    ): String = when {
        duration.toHours() == 1L ->
            getString(
                R.string.one_hr_x_mins,
                duration.minusHours(1).toMinutes()
            )

        duration.toHours() > 1L ->
            getString(
                R.string.x_hrs_x_mins,
                duration.toHours(),
                duration.minusHours(duration.toHours()).toMinutes()
            )

        else -> formatMinutes(duration.toMinutes().toInt())
    }

    private fun formatFinishTime(
        route: Route,
        stops: Stops,
    ): String {
        // remainingTime is the fallback both when the route has no clock times and when there is
        // no last stop.
        val duration = stops.remainingTime
        return if (route.state.hasArrivalTimes || route.departureTime != null) {
            // The route has real departure or arrivals times so we can compute an actual finish time.
            // If there is no end stop, default to the duration method.
            val endStop = stops.lastStop ?: return formatDuration(duration)
            getString(
                R.string.finish_time_x,
                formatTime(estimator.estimateArrivalTime(route, stops, endStop))
            )
        } else {
            formatDuration(duration)
        }
    }

    /**
     * count is passed twice: once to pick the plural form and once as the format argument.
     */
    private fun formatStopCount(count: Int): String {
        return context.resources
            .getQuantityString(R.plurals.count_stops, count, count)

    }

    private fun formatMinutes(mins: Int): String {
        return context.resources
            .getQuantityString(R.plurals.count_mins, mins, mins)
    }

    /**
     * The bracketed default is built even when the stop has its own duration. A null stop or a
     * null duration returns the default text.
     */
    fun formatDurationWithDefault(stop: Stop?): String {
        val default = formatMinutes(settingsProvider.defaultStopDuration.toMinutes().toInt()).let {
            getString(R.string.default_brackets_value, it)
        }
        return stop?.duration?.let {
            formatMinutes(it.toMinutes().toInt())
        } ?: default
    }

    /**
     * START and END stops are checked before the generic one-sided cases. So a START stop with an
     * earliest bound reads as a departure time, while an END stop with only an earliest bound
     * falls through to the "after" text. A regular stop with both bounds set reaches the else
     * branch and shows a range such as 09:00 - 12:00.
     */
    private fun formatTimeWindow(stop: Stop?): String {
        if (stop == null || !stop.hasTimeWindow) return ""
        return when {
            stop.type == StopType.START && stop.timeWindowEarliest != null ->
                getString(R.string.depart_time_x, timeFormatter.format(stop.timeWindowEarliest!!))

            stop.type == StopType.END && stop.timeWindowLatest != null ->
                getString(R.string.finish_by_x, timeFormatter.format(stop.timeWindowLatest!!))

            stop.timeWindowEarliest != null && stop.timeWindowLatest == null ->
                getString(R.string.edit_time_window_after_time, timeFormatter.format(stop.timeWindowEarliest!!))

            stop.timeWindowEarliest == null && stop.timeWindowLatest != null ->
                getString(R.string.edit_time_window_before_time, timeFormatter.format(stop.timeWindowLatest!!))

            else ->
                timeFormatter.format(stop.timeWindowEarliest!!) + " - " + timeFormatter.format(stop.timeWindowLatest!!)
        }
    }

    /**
     * A latest bound wins over ASAP priority; a null stop gives the "anytime" text.
     */
    fun formatTargetTime(stop: Stop?): String {
        return when {
            stop?.timeWindowLatest != null -> formatTime(stop.timeWindowLatest!!)
            stop?.priority == Priority.ASAP -> getString(R.string.asap)
            else -> getString(R.string.anytime)
        }
    }

    /**
     * With no stop or no earliest bound, the "now" text is shown.
     */
    fun formatEarliestTime(stop: Stop?): String {
        return stop?.timeWindowEarliest?.let { formatTime(it) } ?: getString(
            R.string.now
        )
    }

    fun formatCalendarDate(date: Instant): String {
        return calendarDateFormatter.format(date)
    }

    // Package states.

    fun getPackageTitle(packageState: PackageState): String = getString(
        when (packageState) {
            PackageState.DELIVERED_TO_RECIPIENT -> R.string.delivery_to_recipient_title
            PackageState.DELIVERED_TO_THIRD_PARTY -> R.string.delivery_to_third_party_title
            PackageState.DELIVERED_TO_MAILBOX -> R.string.delivery_to_mailbox_title
            PackageState.DELIVERED_TO_SAFE_PLACE -> R.string.delivery_to_safe_place_title
            PackageState.DELIVERED_OTHER -> R.string.succeeded_other_title
            PackageState.FAILED_NOT_HOME -> R.string.failed_not_home_title
            PackageState.FAILED_CANT_FIND_ADDRESS -> R.string.failed_no_address_title
            PackageState.FAILED_NO_PARKING -> R.string.failed_no_parking_title
            PackageState.FAILED_NO_TIME -> R.string.failed_no_time_title
            PackageState.FAILED_OTHER -> R.string.failed_other_title
            // This return exits the whole function with an empty string, so getString is never
            // called for unattempted packages.
            PackageState.UNATTEMPTED -> return ""
        }
    )

    fun getPackageIconRes(packageState: PackageState): Int {
        // This when is an expression over an enum and must cover every case, so adding a
        // PackageState value forces an icon choice here. Unattempted packages share the recipient
        // icon.
        return when (packageState) {
            PackageState.DELIVERED_TO_RECIPIENT,
            PackageState.UNATTEMPTED -> R.drawable.person_24px

            PackageState.DELIVERED_TO_THIRD_PARTY -> R.drawable.people_24px
            PackageState.DELIVERED_TO_MAILBOX -> R.drawable.mailbox_open_up
            PackageState.DELIVERED_TO_SAFE_PLACE -> R.drawable.home_outline
            PackageState.FAILED_NOT_HOME -> R.drawable.recipient_not_in
            PackageState.FAILED_CANT_FIND_ADDRESS -> R.drawable.not_listed_location_24px
            PackageState.FAILED_NO_PARKING -> R.drawable.no_parking
            PackageState.FAILED_NO_TIME -> R.drawable.timer_off_24px
            PackageState.DELIVERED_OTHER,
            PackageState.FAILED_OTHER -> R.drawable.more_horiz_24px
        }
    }

    // Navigation summary text

    fun getString(@StringRes res: Int, vararg args: Any): String {
        // The varargs are spread into the resource's format arguments. Every string lookup in the
        // class that takes arguments goes through here.
        return context.getString(res, *args)
    }

    /**
     * Returns empty when either input is null. Before the route starts, it shows the total stop
     * count. Once no stops remain, it shows the zero-remaining plural. Otherwise it joins the
     * finish time, the remaining stop count and the total distance.
     */
    fun getNavigationInformation(
        route: Route?,
        stops: Stops?,
    ): String {
        if (route == null || stops == null) return ""
        // The distance is formatted even in the branches that do not use it.
        val totalDistance = formatDistance(stops.totalDistance)
        return if (!route.state.isStarted) {
            // Route isn't started yet
            formatStopCount(stops.stopCount)
        } else if (!stops.hasRemainingStops) {
            // Route finished
            context.resources
                .getQuantityString(R.plurals.count_stops_remaining, 0, 0)
        } else {
            // Each part has its spaces replaced with non-breaking spaces, and the separator starts
            // with an ordinary space. A line can therefore wrap only just before a bullet, never
            // inside a part.
            listOf(
                formatFinishTime(route, stops),
                formatStopCount(stops.remainingStopCount),
                totalDistance
            ).joinToString(
                separator = " •$nonBreakingSpace"
            ) { it.replace(" ", nonBreakingSpace) }
        }
    }

    /**
     * Under one minute, the fractional minutes are shown as whole seconds, so 0.5 becomes 30 secs.
     * Otherwise the minutes are truncated, so 2.7 becomes 2 mins.
     */
    fun formatShortDuration(duration: Duration): String {
        val mins = DurationUtils.toFractionalMinutes(duration)

        return if (mins < 1) {
            val n = (mins * 60).toInt()
            context.resources
                .getQuantityString(R.plurals.count_secs_long, n, n)
        } else {
            context.resources
                .getQuantityString(R.plurals.count_mins_long, mins.toInt(), mins.toInt())
        }
    }

    fun buildNavigationInfo(
        route: Route,
        stops: Stops,
    ): NavigationInfo {
        val started = route.state.startedAt
        val finished = route.state.finishedAt
        val startStop = stops.startStop
        val endStop = stops.endStop
        val departure = route.departureTime
        val arrival = route.finishTime

        // Stops are checked only after the fields are read; an empty stop list returns a default
        // NavigationInfo.
        if (!stops.hasStops) return NavigationInfo()
        val timesStr = mutableListOf<String>()

        // The start phrase prefers the actual start time, then the planned departure, and
        // otherwise says the route starts right now.
        timesStr += when {
            started != null -> getString(
                R.string.started_time_x,
                formatTime(started)
            )

            departure != null -> getString(
                R.string.start_time_x,
                formatTime(departure)
            )

            else -> getString(R.string.start_right_now)
        }

        when {
            // The finish phrase prefers the actual finish time. A started route with an arrival
            // gets "finish by", and an unstarted one with an arrival gets "finish time". With
            // neither a finish nor an arrival, no second phrase is added.
            finished != null -> timesStr += getString(
                R.string.finished_x,
                formatTime(finished)
            )

            started != null && arrival != null -> timesStr += getString(
                R.string.finish_by_x,
                formatTime(arrival)
            )

            arrival != null -> timesStr += getString(
                R.string.finish_time_x,
                formatTime(arrival)
            )
        }

        val hasTimeWindow = route.state.isStarted && !stops.isComplete
        // The start stop row is hidden only on a one-way route that has an end stop but no start
        // stop.
        val showStartStop = route.roundTrip || startStop != null || endStop == null
        val showEndStop = stops.endStop != null && !route.roundTrip

        val stopIcon = if (route.roundTrip) R.drawable.roundtrip else R.drawable.start_team

        // The empty else case covers exactly that one-way, end-only layout, which matches
        // showStartStop being false.
        val startAddressText = when {
            route.roundTrip && startStop != null ->
                getString(
                    R.string.roundtrip_from_x,
                    startStop.address.line1
                )

            route.roundTrip ->
                getString(R.string.roundtrip_from_current)

            startStop != null && endStop == null ->
                getString(
                    R.string.oneway_trip_from_x,
                    startStop.address.line1
                )

            startStop != null && endStop != null ->
                getString(
                    R.string.start_from_x,
                    startStop.address.line1
                )

            startStop == null && endStop == null ->
                getString(R.string.oneway_trip_from_current)

            else -> ""
        }

        // A round trip never shows a return address, even when an end stop exists.
        val endAddressText = if (endStop != null && !route.roundTrip) {
            getString(
                R.string.return_to_x,
                endStop.address.line1
            )
        } else {
            ""
        }

        // timesText is lowercased and then only its first character is capitalized. For example,
        // "Started 08:00, Finish by 17:00" becomes "Started 08:00, finish by 17:00". Letters
        // inside formatted times, such as AM, are lowercased too.
        return NavigationInfo(
            hasTimeWindow = hasTimeWindow,
            showStartStop = showStartStop,
            showEndStop = showEndStop,
            stopIcon = stopIcon,
            startAddressText = startAddressText,
            endAddressText = endAddressText,
            timesText = timesStr.joinToString(", ")
                .lowercase(Locale.getDefault())
                .replaceFirstChar { if (it.isLowerCase()) it.toString().uppercase(Locale.getDefault()) else it.toString() },
            showPlanningRoute =
                departure == null && arrival == null && started == null,
            hasGpsPermission = true,
            isFirstRoute = !appPredicate.hasOpenedMelmeVan(),
            isConnectedToNetwork = true
        )
    }

    /**
     * Savings are a flat 20 percent of the total distance and the remaining time. For example,
     * 50,000 metres and 3600 seconds give 10,000 metres and 720 seconds, which display as 10 km
     * and 12 mins.
     */
    fun formatSavings(stops: Stops?): String {
        if (stops == null) return ""
        val distanceSaved = (stops.totalDistance * 0.2).toLong()
        val timeSaved = stops.remainingTime.seconds * 0.2
        return context.getString(
            R.string.route_saved_x_y,
            formatDistance(distanceSaved),
            formatDuration(Duration.ofSeconds(timeSaved.roundToLong()))
        )
    }

    fun formatNavigationApp(navigationApp: NavigationApp): String {
        return when (navigationApp) {
            NavigationApp.GOOGLE -> getString(R.string.google_maps)
            NavigationApp.WAZE -> getString(R.string.waze)
            NavigationApp.OTHER -> getString(R.string.navigation_app_other)
        }
    }

    /**
     * The pattern keeps up to four decimal places and drops trailing zeros, so 3.14159 becomes
     * 3.1416 and 2.50 becomes 2.5. A new DecimalFormat using the default locale is built on each
     * call.
     */
    fun formatNumber(number: Number): String {
        val df = java.text.DecimalFormat("##.####")
        return df.format(number)
    }

    /**
     * Positions are always joined in the order front/back, then left/right, then floor/shelf,
     * separated by spaces; unset axes are skipped. For example, BACK, LEFT and SHELF give the
     * back, left and shelf strings in that order.
     */
    fun formatPlaceInVehicle(placeInVehicle: PlaceInVehicle): String {
        val orderedStrings = mutableListOf<Int>()

        placeInVehicle.y?.also {
            val placeString = when (it) {
                PlaceInVehicle.Y.FRONT -> R.string.place_in_vehicle_front
                PlaceInVehicle.Y.MIDDLE -> R.string.place_in_vehicle_middle
                PlaceInVehicle.Y.BACK -> R.string.place_in_vehicle_back
            }
            orderedStrings.add(placeString)
        }

        placeInVehicle.x?.also {
            val placeString = when (it) {
                PlaceInVehicle.X.LEFT -> R.string.place_in_vehicle_left
                PlaceInVehicle.X.RIGHT -> R.string.place_in_vehicle_right
            }
            orderedStrings.add(placeString)
        }

        placeInVehicle.z?.also {
            val placeString = when (it) {
                PlaceInVehicle.Z.FLOOR -> R.string.place_in_vehicle_floor
                PlaceInVehicle.Z.SHELF -> R.string.place_in_vehicle_shelf
            }
            orderedStrings.add(placeString)
        }

        return orderedStrings.joinToString(" ") { context.getString(it) }
    }

    fun formatRoadSide(roadSide: RoadSide): String {
        return when (roadSide) {
            RoadSide.ANY -> getString(R.string.wizard_any_side_yes)
            RoadSide.RIGHT_ONLY -> getString(R.string.wizard_right_side_only_title)
            RoadSide.LEFT_ONLY -> getString(R.string.wizard_left_side_only_title)
        }
    }

    fun formatArrivalText(
        route: Route,
        stops: Stops,
        stop: Stop,
    ): String {
        // The comparison is strict, so a deviation of exactly one hour shows the plain time with
        // no early or late note.
        val threshold = Duration.ofHours(1)
        val computedTime = estimator.estimateArrivalTime(route, stops, stop)
        val deviation = estimator.estimateDeviation(route, stops, stop)

        return when {
            deviation is ArrivalStatus.Deviation.EarlyDeviation && deviation.duration > threshold -> {
                formatTime(computedTime) +
                        " (${getString(R.string.time_window_x_early, formatDuration(deviation.duration))})"
            }

            deviation is ArrivalStatus.Deviation.LateDeviation && deviation.duration > threshold -> {
                formatTime(computedTime) +
                        " (${getString(R.string.time_window_x_late, formatDuration(deviation.duration))})"
            }

            else -> formatTime(computedTime)
        }
    }

    /**
     * Chips are added in a fixed order. The vehicle place is added when set. The time window is
     * added when it formats to non-empty text. The duration is added only when it is non-null and
     * differs from the route's default stop duration.
     */
    fun buildStopItems(route: Route, stop: Stop): List<ChipDescription> = buildList {
        stop.placeInVehicle
            ?.takeIf { it.isSet }
            ?.let { add(ChipDescription.VehicleItem(formatPlaceInVehicle(it).toTextHolder())) }

        formatTimeWindow(stop)
            .takeIf {
                it.isNotEmpty()
            }?.let {
                add(ChipDescription.NoteItem(it.toTextHolder()))
            }

        stop.duration
            ?.takeIf { it != route.defaultStopDuration }
            ?.let { add(ChipDescription.DurationItem(formatMinutes(it.toMinutes().toInt()).toTextHolder())) }
    }

    fun formatSubscriptionPrices(listing: SubscriptionListing): PurchaseMessage {
        // An unused trial means the trial offer is shown instead of a plain subscription price.
        val isInFreeTrial = !listing.trial.isUsed
        val quantityString = when {
            isInFreeTrial -> getString(
                R.string.start_x_day_free_trial,
                listing.trial.days
            )

            // A period with at least one year uses the yearly strings; any other period uses the
            // monthly ones.
            listing.period.years > 0 -> getString(R.string.subscribe_for_year, listing.price)
            else -> getString(R.string.subscribe_for_month, listing.price)
        }
        // Without a trial the subtitle just says the user can cancel anytime. With a trial it
        // states the price that applies after the trial.
        val messageString = when {
            !isInFreeTrial -> getString(R.string.cancel_anytime)
            listing.period.years > 0 -> getString(R.string.price_year_after_trial_cancel_anytime, listing.price)
            else -> getString(R.string.price_month_after_trial_cancel_anytime, listing.price)
        }
        return PurchaseMessage(
            quantityString,
            messageString,
        )
    }

    /**
     * The pattern is built with the default locale and the system zone as they are at
     * construction, so an Instant can be formatted; later zone or locale changes are not picked
     * up.
     */
    private val calendarDateFormatter = DateTimeFormatter
        .ofPattern("MMM dd")
        .withZone(ZoneId.systemDefault())

    private val monthYearFormatter = DateTimeFormatter
        .ofPattern("MMM yyyy")
        .withZone(ZoneId.systemDefault())

    /** Non-breaking space. */
    private val nonBreakingSpace = "\u00a0"
}
