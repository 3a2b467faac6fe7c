package com.veltavik.ui.dialogs.timewindowpicker

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalTime
import timefield.TimeFieldValue
import timeinput.TimeInput

/** How the time-window sheet reads a typed time and checks a field that is left. */
class TimeWindowSheetRulesTest {

  @Test
  fun typedDigitsAreReadOnTheFieldsClock() {
    assertEquals(LocalTime.of(15, 15), TimeInput.of("1515").toLocalTime(TimeFormat.TwentyFourHours))
    assertEquals(LocalTime.of(15, 15), TimeInput.of("315").toLocalTime(TimeFormat.TwelveHours.PM))
    assertEquals(LocalTime.of(0, 15), TimeInput.of("1215").toLocalTime(TimeFormat.TwelveHours.AM))
    // Not a whole time yet: no time at all.
    assertEquals(null, TimeInput.of("17").toLocalTime(TimeFormat.TwentyFourHours))
  }

  @Test
  fun aFieldLeftWithPartOfATimeShowsAnErrorAndAnHourAloneIsTheFullHour() {
    val partial = TimeFieldValue(TimeInput.of("173"), TimeFormat.TwentyFourHours).markValidity()
    assertEquals(true, partial.hasError)

    val hour = TimeFieldValue(TimeInput.of("17"), TimeFormat.TwentyFourHours).markValidity()
    assertEquals(false, hour.hasError)
    assertEquals(LocalTime.of(17, 0), hour.time!!.toLocalTime(hour.format))

    val empty = TimeFieldValue(null, TimeFormat.TwentyFourHours).markValidity()
    assertEquals(false, empty.hasError)
  }

  @Test
  fun aStopsWindowOpensAsTheClockShowsIt() {
    val twelveHour = TimeFieldValue(LocalTime.of(15, 5), is24Hour = false)
    assertEquals(TimeFormat.TwelveHours.PM, twelveHour.format)
    assertEquals(LocalTime.of(15, 5), twelveHour.time!!.toLocalTime(twelveHour.format))
  }
}
