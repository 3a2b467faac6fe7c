package com.google.android.libraries.navigation.internal.lq;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.az;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.Duration;

/**
 * Formats durations, clock times and time comparisons for display.
 */
public class m_2 {
  /** Cached clock-time formatter, replaced when it no longer fits the given context. */
  private static final AtomicReference<k> a = new AtomicReference<>();

  /** One locale-aware number formatter per thread. */
  private static final ThreadLocal<c_2> b;

  static {
    TimeUnit.MINUTES.toSeconds(5L);
    b = new p_2();
  }

  /**
   * Rounding and formatting styles for durations.
   */
  public static final class a_2 {
    public static final int a;
    public static final int b;
    public static final int c;
    public static final int d;
    public static final int e;
    /** Keeps exact seconds instead of rounding to whole minutes. */
    public static final int f;
    public static final int g;
    public static final int h;
    public static final int i;
    private static final int[] j;

    static {
      a = 1;
      b = 2;
      c = 3;
      d = 4;
      e = 5;
      f = 6;
      g = 7;
      h = 8;
      i = 9;
      j = b();
    }

    /** Returns a copy of all style values. */
    public static int[] a() {
      // A copy is returned so callers cannot change the shared table.
      return (int[]) j.clone();
    }

    private static int[] b() {
      return new int[] {a, b, c, d, e, f, g, h, i};
    }
  }

  /**
   * Result of a time comparison.
   */
  public static final class e {
    /** Earlier than expected. */
    public static final int a;
    /** On time. */
    public static final int b;
    /** Later than expected. */
    public static final int c;
    private static final int[] d;

    static {
      a = 1;
      b = 2;
      c = 3;
      d = b();
    }

    /** Returns a copy of all comparison values. */
    public static int[] a() {
      // A copy is returned so callers cannot change the shared table.
      return (int[]) d.clone();
    }

    private static int[] b() {
      return new int[] {a, b, c};
    }
  }

  /**
   * Keeps a number formatter for the most recently requested locale, so that it is only rebuilt
   * when the locale changes.
   */
  public static final class c_2 {
    /**
     * Starts with the default locale's formatter, so requests for the default locale never rebuild
     * it.
     */
    private NumberFormat a = NumberFormat.getInstance();
    private Locale b = Locale.getDefault();

    public final NumberFormat a(Locale requestedLocale) {
      // Only the last locale is kept. Alternating between locales rebuilds the formatter on every
      // switch.
      if (!requestedLocale.equals(b)) {
        b = requestedLocale;
        a = NumberFormat.getInstance(requestedLocale);
      }
      return a;
    }
  }

  /**
   * Splits a number of seconds into days, hours, minutes and seconds and rounds them according to
   * a style.
   */
  public static final class b_2 {
    private static final int e = (int) TimeUnit.MINUTES.toSeconds(1L);
    private static final int f;
    private static final int g;

    // These fields are public so that callers can read the raw time parts.
    public int a;
    public int b;
    public int c;
    public int d;

    static {
      f = (int) TimeUnit.HOURS.toSeconds(1L);
      g = (int) TimeUnit.DAYS.toSeconds(1L);
      TimeUnit.HOURS.toMinutes(1L);
      TimeUnit.DAYS.toMinutes(1L);
    }

    /**
     * Creates the time parts from a second count.
     *
     * @param s time in seconds
     * @param style rounding rules for the object
     */
    public b_2(int s, int style) {
      if (style != a_2.f) {
        // Round to whole minutes up front; only style f keeps exact seconds.
        s = Math.round(s / 60.0F) * 60;
      }

      // Count time units in the value.
      int days = s / g;
      a = days;
      int rest = s % g;
      int hours = rest / f;
      b = hours;
      rest = rest % f;
      c = rest / e;
      // Seconds are kept only for style f. Every other style leaves d at 0, even though the minute
      // rounding above already removed them.
      d = (style == a_2.f) ? (rest % e) : 0;

      // Apply style rounding rules.
      switch (style - 1) {
        case 3: // a_2.d: whole days once past a day, else whole hours.
          if (days > 0) {
            // Only more than 12 hours rounds the day up. One day 12 h stays one day, while one day
            // 13 h becomes two days. Minutes are dropped without rounding.
            if (hours > 12) {
              a = days + 1;
            }
            b = 0;
            c = 0;
          } else if (hours > 0) {
            // With roundHalfDown, exactly 30 minutes stays in the current hour.
            roundHoursPlaceholder(true);
          }
          return;

        case 5: // a_2.f: exact, no rounding.
          return;

        case 6: // a_2.g: from ten hours on, shows hours only, days folded into hours.
          // Values under ten hours with no days keep their hours and minutes as they are.
          if (days <= 0 && hours < 10) {
            return;
          }
          roundHoursPlaceholder(false);
          // Folds days into hours after rounding, so one day 3 h 40 min becomes 28 h. Any carry
          // from the rounding lands in a first.
          b = a * 24 + b;
          a = 0;
          return;

        case 7: // a_2.h
          if (days > 0) {
            a();
          } else if (hours >= 12) {
            roundHoursPlaceholder(false);
          }
          return;

        case 8: // a_2.i
          if (days > 0) {
            a();
          } else if (hours >= 5) {
            roundHoursPlaceholder(false);
          }
          return;

        default:
          // Styles a, b, c and e round minutes away only once the value reaches a day. Shorter
          // values keep their minutes.
          if (days > 0) {
            roundHoursPlaceholder(true);
          }
      }
    }

    private void roundHoursPlaceholder(boolean roundHalfDown) {
      a(roundHalfDown);
    }

    /**
     * Rounds the value to the nearest whole day and drops hours and minutes.
     */
    private final void a() {
      // Minutes are ignored here. Adding half a day before the integer division rounds half up: 1
      // day 12 h gives 2 days, and 1 day 11 h 59 min gives 1 day.
      int totalSeconds = a * g + b * f;
      totalSeconds += 12 * f;
      a = totalSeconds / g;
      b = 0;
      c = 0;
    }

    /**
     * Rounds the minutes into the hours, carrying into days when the hours reach 24.
     *
     * @param roundHalfDown whether exactly 30 minutes rounds down instead of up
     */
    private final void a(boolean roundHalfDown) {
      // 31 minutes or more always rounds up. Exactly 30 rounds up only when roundHalfDown is
      // false.
      if (c > (roundHalfDown ? 30 : 29)) {
        b++;
        // The carry keeps hours in 0..23. For example, 23 h 45 min becomes 1 day 0 h.
        if (b == 24) {
          b = 0;
          a++;
        }
      }
      c = 0;
    }
  }

  public static Spanned a(Resources res, int seconds, int style) {
    return a(res, seconds, style, null);
  }

  public static Spanned a(Resources res, int seconds, int style, j_2.c_2 options) {
    // If options are not specified, use the default ones.
    return a(res, seconds, style, options == null ? new j_2.c_2().a() : options, false);
  }

  /**
   * Returns a formatted string for the duration.
   *
   * @param res The application resources object
   * @param departsInSec Time in seconds
   * @param style Type of rounding rules to use.
   * @param options Text formatting options.
   * @param preferStackedStrings Not used.
   * @return Formatted string
   */
  private static Spanned a(
      Resources res,
      int departsInSec,
      int style,
      j_2.c_2 options,
      boolean preferStackedStrings) {
    // Chop up the timer.
    b_2 timeObj = new b_2(departsInSec, style);

    // Style a becomes style b once the value reaches whole days.
    int effectiveStyle = style == a_2.a && timeObj.a > 0 ? a_2.b : style;

    j_2 textJoiner = new j_2(res);
    // An empty starting text. In style f it is the result when every part is zero, and seconds
    // alone are appended to it.
    j_2.d joinerZero = textJoiner.a((Object) "");

    // Unit strings used for a single part and for ranges of two parts.
    int strDay = com.google.android.libraries.navigation.internal.s.e.a;
    int strHour = com.google.android.libraries.navigation.internal.s.e.e;
    int strMinutes = com.google.android.libraries.navigation.internal.s.e.h;

    Locale locale = res.getConfiguration().locale;

    int strDays;
    int strMinute;
    switch (effectiveStyle - 1) {
      // Hours and minutes are both passed even when zero. Reaching a day switches to style b
      // before this switch.
      case 0: // a_2.a below one day: hours and minutes in one string.
        return textJoiner
            .a(com.google.android.libraries.navigation.internal.s.h_2.C)
            .a(
                textJoiner.a(Integer.valueOf(timeObj.b)).b(options),
                textJoiner.a(Integer.valueOf(timeObj.c)).b(options))
            .a("%s");
      case 1: // a_2.b
      case 3: // a_2.d
        strDay = com.google.android.libraries.navigation.internal.s.e.b;
        strHour = com.google.android.libraries.navigation.internal.s.e.f;
        strMinute = com.google.android.libraries.navigation.internal.s.e.i;
        strDays = strDay;
        strMinutes = strMinute;
        break;
      case 2: // a_2.c
        strDay = com.google.android.libraries.navigation.internal.s.e.c;
        strHour = com.google.android.libraries.navigation.internal.s.e.g;
        strMinute = com.google.android.libraries.navigation.internal.s.e.j;
        strDays = strDay;
        strMinutes = strMinute;
        break;
      // The days string id is used for every day count here, not a separate plural form.
      case 5: // a_2.f: every non-zero part, including seconds.
        {
          boolean simplifyWhenStacked = false;
          int days = timeObj.a;
          boolean hasDay = days > 0;
          boolean hasHour = timeObj.b > 0;
          boolean hasMinute = timeObj.c > 0;
          boolean hasSecond = timeObj.d > 0;

          // Print days, if present.
          j_2.d displayStr =
              hasDay
                  ? a(textJoiner, options, locale, strDay, simplifyWhenStacked, days)
                  : joinerZero;

          // Output hours, if present.
          if (hasHour) {
            // If there is another unit, append after it.
            if (hasDay) {
              displayStr
                  .a((CharSequence) " ")
                  .a(a(textJoiner, options, locale, strHour, simplifyWhenStacked, timeObj.b));
            } else {
              displayStr =
                  a(textJoiner, options, locale, strHour, simplifyWhenStacked, timeObj.b);
            }
          }
          // Output minutes, if present.
          if (hasMinute) {
            if (!hasDay && !hasHour) {
              displayStr =
                  a(textJoiner, options, locale, strMinutes, simplifyWhenStacked, timeObj.c);
            } else {
              displayStr
                  .a((CharSequence) " ")
                  .a(a(textJoiner, options, locale, strMinutes, simplifyWhenStacked, timeObj.c));
            }
          }

          // Output seconds, if present.
          if (hasSecond) {
            // With no earlier part, displayStr is still joinerZero, so the seconds are appended to
            // the empty text without a separating space.
            if (!hasDay && !hasHour && !hasMinute) {
              displayStr.a(
                  a(
                      textJoiner,
                      options,
                      locale,
                      com.google.android.libraries.navigation.internal.s.e.l,
                      simplifyWhenStacked,
                      timeObj.d));
            } else {
              displayStr
                  .a((CharSequence) " ")
                  .a(
                      a(
                          textJoiner,
                          options,
                          locale,
                          com.google.android.libraries.navigation.internal.s.e.l,
                          simplifyWhenStacked,
                          timeObj.d));
            }
          }
          return displayStr.a("%s");
        }
      case 6: // a_2.g
      case 7: // a_2.h
      case 8: // a_2.i
        strDay = com.google.android.libraries.navigation.internal.s.e.d;
        strDays = com.google.android.libraries.navigation.internal.s.e.b;
        strHour = com.google.android.libraries.navigation.internal.s.e.f;
        strMinute = com.google.android.libraries.navigation.internal.s.e.i;
        strMinutes = com.google.android.libraries.navigation.internal.s.e.k;
        break;
      default:
        // Styles a and e use one string per unit for both the single-part and the two-part forms.
        strDays = strDay;
        strMinute = strMinutes;
        break;
    }

    j_2.d displayStr;
    if (timeObj.a > 0) {
      // Minutes are not shown once there are days: only days, or days with hours.
      if (timeObj.b == 0) {
        displayStr = a(textJoiner, options, locale, strDay, false, timeObj.a);
      } else {
        // Print days and hours, e.g. 12 days 2 hrs
        displayStr =
            a(textJoiner, options, locale,
                com.google.android.libraries.navigation.internal.s.h_2.D, false, strDays,
                timeObj.a, strHour, timeObj.b);
      }
    } else if (timeObj.b > 0) {
      if (timeObj.c == 0) {
        displayStr = a(textJoiner, options, locale, strHour, false, timeObj.b);
      } else {
        // Print hours and minutes.
        displayStr =
            a(textJoiner, options, locale,
                com.google.android.libraries.navigation.internal.s.h_2.E, false, strHour,
                timeObj.b, strMinutes, timeObj.c);
      }
    } else {
      // Reached for anything under an hour, including zero, which shows as zero minutes.
      displayStr = a(textJoiner, options, locale, strMinute, false, timeObj.c);
    }
    return displayStr.a("%s");
  }

  // Puts a formatted number into a unit string. If the unit string starts with the number
  // placeholder, the rest of it is appended to the number directly.
  private static j_2.d a(j_2 textJoiner, String leading, j_2.d formattedTime) {
    // Dropping two characters keeps the space, so "%s min" appends " min" directly to the
    // formatted number.
    if (leading.startsWith("%s ")) {
      return formattedTime.a((CharSequence) leading.substring(2));
    }
    return textJoiner.a(leading).a(new Object[] {formattedTime});
  }

  // Formats a duration with two units, like "2 hr 10 min".
  private static j_2.d a(
      j_2 textJoiner,
      j_2.c_2 options,
      Locale locale,
      int rangeStringId,
      boolean useStacking,
      int bigUnitStringId,
      int bigUnit,
      int littleUnitStringId,
      int littleUnit) {
    // First format each time unit.
    j_2.d bigTimeUnit = a(textJoiner, options, locale, bigUnit);
    j_2.d littleTimeUnit = a(textJoiner, options, locale, littleUnit);

    // Next, format each part with units.
    j_2.a_2 bigUnitPart =
        textJoiner.a(bigUnitStringId, bigUnit).a(new Object[] {bigTimeUnit});
    j_2.a_2 littleUnitPart =
        textJoiner.a(littleUnitStringId, littleUnit).a(new Object[] {littleTimeUnit});

    // Finally, join the two parts of the range.
    if (useStacking) {
      return a(bigUnitPart, littleUnitPart);
    }
    return textJoiner.a(rangeStringId).a(bigUnitPart, littleUnitPart);
  }

  /**
   * Formats a single time part with its unit, e.g. "2 hr" or "10 min".
   *
   * @param textJoiner helper object to get the string resources from.
   * @param options Text formatting options.
   * @param locale The client locale.
   * @param stringId Unit string id.
   * @param useStacking Put the unit on its own line after the number.
   * @param value The time part in the units of {@code stringId}.
   * @return A formatted number with units
   */
  private static j_2.d a(
      j_2 textJoiner,
      j_2.c_2 options,
      Locale locale,
      int stringId,
      boolean useStacking,
      int value) {
    j_2.d formattedNumber = a(textJoiner, options, locale, value);
    // Put the number in the unit string.
    String fullString = textJoiner.a(stringId, value).a("%s").toString();
    // Stacking drops the placeholder and its space, and puts the remaining unit text on its own
    // line.
    if (useStacking
        && (fullString.startsWith("%s ") || fullString.startsWith("%d "))) {
      return a(formattedNumber, textJoiner.a((Object) fullString.substring(3)));
    }
    return a(textJoiner, fullString, formattedNumber);
  }

  /**
   * Joins two values on two lines.
   */
  private static j_2.d a(j_2.d firstLine, j_2.d secondLine) {
    // Only the first line gets the 1.4 factor, applied before the line break is added.
    return firstLine.a(1.4F).a((CharSequence) "\n").a(secondLine);
  }

  /**
   * Formats a number according to the given locale's rules.
   */
  private static j_2.d a(j_2 textJoiner, j_2.c_2 options, Locale locale, int number) {
    // Each thread has its own formatter, because NumberFormat is not safe for concurrent use.
    return textJoiner.a((Object) b.get().a(locale).format(number)).b(options);
  }

  /**
   * Classifies a time difference in seconds as one of the {@link e} values. Differences under a
   * minute count as on time.
   *
   * @param actual the difference in seconds
   * @param treatedAsDeltas whether any negative difference counts as earlier; otherwise only
   *     differences below -179 seconds do
   */
  public static int a(int actual, boolean treatedAsDeltas) {
    // The dead band is open on both ends: -59..59 seconds is on time, and ±60 is not.
    if (Math.abs(actual) < 60) {
      return e.b;
    }
    if (treatedAsDeltas) {
      if (actual < 0) {
        return e.a;
      }
      return e.c;
    }
    // Without deltas, -60..-179 seconds still counts as on time, while any positive value from 60
    // up counts as later.
    if (actual < -179) {
      return e.a;
    }
    if (actual > 0) {
      return e.c;
    }
    return e.b;
  }

  /**
   * Formats a timestamp as a clock time in the default time zone.
   */
  public static String a(Context context, long when) {
    return a(context, when, TimeZone.getDefault());
  }

  @Deprecated
  public static String a(Context context, long when, TimeZone timeZone) {
    AtomicReference<k> ref = m_2.a;
    k instant = ref.get();
    // The cached formatter is reused only while it still accepts the context. Concurrent callers
    // may each build one, and the last set wins.
    if (instant == null || !instant.a(context)) {
      instant = new k(context);
      ref.set(instant);
    }
    return instant.a(when, timeZone);
  }

  /**
   * Formats the given duration, or the comparison it describes, as one line and an optional second
   * line.
   */
  public static String[] a(
      Context context,
      int deviationSeconds,
      boolean serverTimesAreAbsolute,
      boolean treatedAsDeltas,
      boolean useTimeFormat,
      int style) {
    String multiLine = null;
    String singleLine;
    if (!serverTimesAreAbsolute) {
      singleLine = a(context.getResources(), deviationSeconds, style, null).toString();
      if (useTimeFormat) {
        singleLine =
            context.getString(
                com.google.android.libraries.navigation.internal.lr.a_2.d, singleLine);
      }
    } else {
      String singleString;
      // o_2.b turns the comparison value into a case number. Unmapped values read 0 and fall to
      // the default, which logs and leaves the text null.
      switch (o_2.b[a(deviationSeconds, treatedAsDeltas) - 1]) {
        case 1: // e.b
          singleString =
              context.getResources()
                  .getString(com.google.android.libraries.navigation.internal.s.h_2.w);
          break;
        case 2: // e.a
          singleString =
              context.getResources()
                  .getString(
                      com.google.android.libraries.navigation.internal.s.h_2.x,
                      a(context.getResources(), Math.abs(deviationSeconds), style, null));
          break;
        case 3: // e.c
          singleString =
              context.getResources()
                  .getString(
                      com.google.android.libraries.navigation.internal.s.h_2.y,
                      a(context.getResources(), Math.abs(deviationSeconds), style, null));
          break;
        default:
          com.google.android.libraries.navigation.internal.lg.o_2.b(
              "Unknown type of route time-comparison.");
          singleString = null;
          break;
      }
      // A newline in the resource text splits the result into the first line and the optional
      // second line.
      String[] items = az.a(singleString).split("\\n");
      singleLine = items[0];
      if (items.length > 1) {
        multiLine = ax.b(items[1]);
      }
    }
    return new String[] {singleLine, multiLine};
  }

  /** A formatted clock time, labelled with its time zone when that differs from the device's. */
  public static final class d {
    public final CharSequence a;

    private d(CharSequence c, boolean sameZone) {
      a = c;
    }

    public static d a(Context context, long timestamp, TimeZone zone, String zoneLabel) {
      TimeZone defaultZone = TimeZone.getDefault();
      long timeMs = Duration.c(timestamp).u0;
      // Zones are compared by their offset at this instant, so a different zone with the same
      // current offset counts as the same. A null zone means the default.
      boolean sameZone = zone == null || (defaultZone.getOffset(timeMs) == zone.getOffset(timeMs));
      final String time = m_2.a(context, timestamp, sameZone ? defaultZone : zone);
      final String result;

      // The zone label is added only when the offsets differ.
      if (!sameZone) {
        result =
            context.getString(
                com.google.android.libraries.navigation.internal.lr.a_2.c, time, zoneLabel);
      } else {
        result = time;
      }

      return new d(result, sameZone);
    }
  }
}
