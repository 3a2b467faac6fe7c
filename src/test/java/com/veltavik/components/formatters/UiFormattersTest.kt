/*
 * Checks ApplicationUiFormatters' text and colour choices with a settings proxy that answers only
 * the distance unit. Distances snap to 50 m steps up to 500 m and switch to km above that, with
 * the imperial limit compared in feet. Durations drop leftover seconds. Vehicle places read row,
 * side, then level. Subscription offers name either the trial or the period price. Stop colours
 * depend on activity, on muting, and on the skip reason only when that is asked for.
 */
package com.veltavik.components.formatters

import android.app.Application
import app.model.Delivery
import app.model.Stop
import app.model.StopInternalNavigationInfo
import app.settings.SettingsRepository
import app.ui.text.ApplicationUiFormatters
import billing.model.SubscriptionListing
import com.eltavo.route_optimiser.R
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.DistanceUnitSystem
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopActivity
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.entity.Point
import java.lang.reflect.Proxy
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class UiFormattersTest {
    private val application: Application = RuntimeEnvironment.getApplication()

    private fun formatters(units: DistanceUnitSystem = DistanceUnitSystem.KM): UiFormatters {
        // Only the distance unit is read by the formatters.
        val settings = Proxy.newProxyInstance(
            SettingsRepository::class.java.classLoader,
            arrayOf(SettingsRepository::class.java),
        ) { _, method, _ ->
            if (method.name == "getDistanceUnits") units else throw UnsupportedOperationException(method.name)
        } as SettingsRepository
        // One HH:mm formatter fills all three formatter slots, since these tests format no times.
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        return ApplicationUiFormatters(application, formatter, formatter, formatter, settings)
    }

    @Test
    fun metricDistancesSnapToFiftyMetresUpToFiveHundredThenShowKilometres() {
        val formatters = formatters(DistanceUnitSystem.KM)
        // 230 m snaps to the 50 m step of 250.
        assertEquals("250 m", formatters.formatDistance(230.0))
        assertEquals("500 m", formatters.formatDistance(500.0))
        // 1500 m is past 500 m, so it shows in kilometres as 1.5 km.
        assertEquals("1.5 km", formatters.formatDistance(1500.0))
    }

    @Test
    fun imperialDistancesCompareFeetAgainstTheLimit() {
        val formatters = formatters(DistanceUnitSystem.MILES)
        // 100 m is 328 ft, snapped to 350 ft; 200 m is 656 ft, past the limit, so miles.
        assertEquals("350 ft", formatters.formatDistance(100.0))
        // 200 m is about 0.124 miles, which shows with one decimal as 0.1.
        assertEquals("0.1 miles", formatters.formatDistance(200.0))
    }

    @Test
    fun durationsShowHoursAndMinutesAndDropLeftoverSeconds() {
        val formatters = formatters()
        // 95 minutes is 1 hour 35 minutes, and the singular hr is used for one hour.
        assertEquals("1 hr 35 mins", formatters.formatDuration(Duration.ofMinutes(95)))
        // 2 h 59 m 59 s drops the 59 seconds instead of rounding up to 3 hrs.
        assertEquals("2 hrs 59 mins", formatters.formatDuration(Duration.ofSeconds(2 * 3600 + 59 * 60 + 59)))
        // 119 s is 1 min 59 s, which shows as 1 min, singular.
        assertEquals("1 min", formatters.formatDuration(Duration.ofSeconds(119)))
    }

    @Test
    fun placeInVehicleReadsRowThenSideThenLevelAndSkipsUnsetParts() {
        val formatters = formatters()
        // The constructor takes side, row, then level, but the text reads row first: Back Left
        // Shelf.
        assertEquals(
            "Back Left Shelf",
            formatters.formatPlaceInVehicle(PlaceInVehicle(PlaceInVehicle.X.LEFT, PlaceInVehicle.Y.BACK, PlaceInVehicle.Z.SHELF)),
        )
        // Unset row and level are left out, so only the side shows.
        assertEquals("Right", formatters.formatPlaceInVehicle(PlaceInVehicle(PlaceInVehicle.X.RIGHT, null, null)))
    }

    @Test
    fun subscriptionOfferNamesTheTrialOrThePeriodPrice() {
        val formatters = formatters()
        // Only the trial and billing period vary; the price text is always $9.99.
        fun listing(trial: Period, period: Period) =
            SubscriptionListing("sku", "$9.99", trial, period, 9.99, Currency.getInstance("USD"), true, null)

        val trial = formatters.formatSubscriptionOffer(listing(Period.ofDays(7), Period.ofYears(1)))
        // A 7-day trial puts the trial length on the button.
        assertEquals("Start 7-day free trial", trial.buttonText)
        // The yearly period appears in the pricing line as "a year", shown after the trial.
        assertEquals("$9.99 a year after the trial. Cancel anytime.", trial.pricingText)

        // Period.ZERO means no trial, so the button carries the monthly price and the pricing line
        // keeps only the cancel note.
        val monthly = formatters.formatSubscriptionOffer(listing(Period.ZERO, Period.ofMonths(1)))
        assertEquals("Subscribe for $9.99 a month", monthly.buttonText)
        assertEquals("Cancel anytime.", monthly.pricingText)
    }

    /**
     * Builds a waypoint with every optional field null, so only activity, attempt and skip reason
     * affect the colour.
     */
    private fun stop(
        activity: StopActivity = StopActivity.DELIVERY,
        attempt: Attempt = Attempt.PENDING,
        skipped: SkippedReason? = null,
    ) = Stop(
        id = StopId.EMPTY,
        address = GeocodedAddress("1 High St", "Town", null, null, null, Point(0.0, 0.0)),
        type = StopType.WAYPOINT,
        delivery = Delivery(attempt = attempt),
        estimatedTimeAtStop = null, actualTimeAtStop = null, distanceFromPreviousStop = null,
        travelTimeFromPreviousStop = null, timeWindowEarliest = null, timeWindowLatest = null,
        arrivalTime = null, departureTime = null, tracked = false, optimized = false,
        nextStopArrivalTime = null, nextStopChosenTime = null, addedTime = Instant.EPOCH,
        skippedReason = skipped, previouslyDone = false, packageCount = null, placeInVehicle = null,
        lastEdited = Instant.EPOCH, optimizedAt = null, activity = activity, optimizationFlags = null,
        internalNavigationInfo = StopInternalNavigationInfo(null, null),
    )

    @Test
    fun stopColourMutesDoneStopsMarksPickupsAndShowsSkipReasonsOnlyWhenAsked() {
        val formatters = formatters()
        val pickup = stop(activity = StopActivity.PICKUP)
        // A pending delivery uses the brand neutral colour, and a pickup uses purple.
        assertEquals(R.attr.fgBrandNeutral, formatters.getStopColorAttr(stop()))
        assertEquals(R.attr.accentsPurpleNeutral, formatters.getStopColorAttr(pickup))
        // Muting switches a succeeded delivery to the brand muted colour.
        assertEquals(R.attr.fgBrandMuted, formatters.getStopColorAttr(stop(attempt = Attempt.SUCCEEDED), muted = true))
        // A failed pickup that is muted uses purple muted, so muting keeps the pickup's colour
        // family.
        assertEquals(R.attr.accentsPurpleMuted, formatters.getStopColorAttr(pickup.copy(delivery = Delivery(Attempt.FAILED)), muted = true))

        val missedWindow = stop(skipped = SkippedReason.IMPOSSIBLE_TIME_WINDOW)
        // Without includeSkipped, a skip reason leaves the normal colour.
        assertEquals(R.attr.fgBrandNeutral, formatters.getStopColorAttr(missedWindow))
        // With includeSkipped, an impossible time window shows as warning and an impossible
        // navigation as critical.
        assertEquals(R.attr.fgWarningNeutral, formatters.getStopColorAttr(missedWindow, includeSkipped = true))
        assertEquals(
            R.attr.fgCriticalNeutral,
            formatters.getStopColorAttr(stop(skipped = SkippedReason.IMPOSSIBLE_NAVIGATION), includeSkipped = true),
        )
    }
}
