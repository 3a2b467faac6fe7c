/*
 * Stateless static helpers. Several read the default SharedPreferences, where numbers are stored
 * as strings and parsed on every call, so a value that is not a number makes Double.parseDouble
 * throw NumberFormatException. The unit choice comes from usesMiles, which both the distance text
 * and the cost calculation read.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import org.joda.time.DateTime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: screen and API checks, the formatting of times, distances and
 * costs from the user's settings, and text helpers.
 */
public class Utils {

    public static boolean hasAPI21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Uses the system display density, not a context's. The result is rounded: for example, 3 dp
     * at density 2.625 is 7.875 and returns 8.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The default time at a stop in seconds, from the settings' time_at_stop in minutes.
     */
    public static long getServiceTime(Context context) {
        // Example: a time_at_stop of "1.5" gives 1.5 * 60 = 90 seconds. The cast drops any
        // fraction of a second.
        return (long) (Double.parseDouble(getPreferences(context).getString("time_at_stop", "1")) * 60);
    }

    /**
     * One day in seconds when a time window that ends at latestTime (seconds after midnight) has
     * already closed today at the route's start, so that it is taken as tomorrow's; else 0.
     */
    public static long getCurrentDayOffset(long startTimeSeconds, long latestTime) {
        // Midnight is taken in the default time zone. Example: a window ending at 36000 (10:00) on
        // a route that starts at 11:00 today has already passed, so the method returns 86400.
        long latestToday = new DateTime().withTimeAtStartOfDay().getMillis() / 1000 + latestTime;
        return latestToday < startTimeSeconds ? 24 * 60 * 60 : 0;
    }

    /**
     * A duration as "2 hr 5 min", "5 min" or "0 min".
     */
    public static String getTimeString(long seconds) {
        // Rounds to the nearest minute first: 7470 s is 124.5 min, which rounds to 125 and gives
        // "2 hr 5 min". Exactly 7200 s gives "2 hr" with no minutes, and anything under 30 s gives
        // "0 min".
        long minutes = Math.round(seconds / 60d);
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours > 0) {
            return hours + " hr" + (minutes > 0 ? " " + minutes + " min" : "");
        }
        return minutes + " min";
    }

    /**
     * A moment as a clock time in the device's 12 or 24 hour format.
     */
    public static String getRealTimeString(Context context, long time, boolean inSeconds) {
        return DateFormat.getTimeFormat(context).format(new Date(inSeconds ? time * 1000 : time));
    }

    /**
     * The distance in the unit chosen in the settings (distance_unit "0" km, "1" miles).
     */
    public static String metersToCorrectUnit(Context context, double meters) {
        // Example: 5000 m gives "3.1 mi" (5000 / 1609.344 ≈ 3.107), or "5.0" followed by the km
        // string. There is always one decimal, written with the locale's decimal separator.
        if (usesMiles(context)) {
            return String.format(Locale.getDefault(), "%.1f mi", meters / 1609.344);
        }
        return String.format(Locale.getDefault(), "%.1f %s", meters / 1000d, context.getString(R.string.km));
    }

    private static boolean usesMiles(Context context) {
        // Any value other than exactly "1", including a missing key, means kilometres.
        return "1".equals(getPreferences(context).getString("distance_unit", "0"));
    }

    /**
     * The currency symbol saved in the settings, else the one of the device's locale.
     */
    public static String getCurrencyString(Context context) {
        // A saved value is returned as it is, even an empty one; the locale is used only when the
        // key is missing.
        String currency = getPreferences(context).getString("currency", null);
        if (currency == null) {
            try {
                // Currency.getInstance throws IllegalArgumentException for a locale with no
                // supported country, and then the symbol is empty.
                currency = Currency.getInstance(Locale.getDefault()).getSymbol();
            } catch (IllegalArgumentException e) {
                currency = "";
            }
        }
        return currency;
    }

    /**
     * What driving the given time and distance costs: the hourly wage for the time, and the fuel
     * for the distance at the settings' consumption (distance per volume unit) and fuel price.
     */
    public static double calculateCosts(Context context, int seconds, int meters) {
        SharedPreferences preferences = getPreferences(context);
        // Defaults apply only when a key is missing. Example in km with the defaults: 3600 s and
        // 30000 m cost 1 * 13.50 + 30 / 30 * 1.20 = 14.70.
        double wage = Double.parseDouble(preferences.getString("hourly_wage", "13.50"));
        double fuelConsumption = Double.parseDouble(preferences.getString("fuel_consumption", "30"));
        double fuelCost = Double.parseDouble(preferences.getString("fuel_cost", "1.20"));
        double distance = usesMiles(context) ? meters / 1609.344 : meters / 1000d;
        // A consumption of zero or less leaves fuel out of the cost instead of dividing by it.
        return seconds / 3600d * wage + (fuelConsumption > 0 ? distance / fuelConsumption * fuelCost : 0);
    }

    /**
     * The intro step the user has reached, -1 when it has not been shown.
     */
    public static int getIntroPreference(Context context) {
        return getPreferences(context).getInt("intro", -1);
    }

    /**
     * Upper-cases the first character and each character that follows whitespace, and leaves the
     * others as they are, so "hello  wORLD" gives "Hello  WORLD". Null text throws.
     */
    public static String capitalizeWords(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            builder.append(startOfWord ? Character.toUpperCase(c) : c);
            startOfWord = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /**
     * The first count sections of text split by separator, joined again; the whole text when it
     * has fewer.
     */
    public static String firstXSections(String text, String separator, int count) {
        // Null text gives an empty string instead of throwing.
        if (text == null) {
            return "";
        }
        // split reads separator as a regular expression and drops trailing empty sections, while
        // the join appends separator as plain text. Example: "A, B, C" with ", " and 2 gives "A,
        // B".
        String[] sections = text.split(separator);
        StringBuilder builder = new StringBuilder();
        // A count of zero or less appends nothing, so the result is empty.
        for (int i = 0; i < Math.min(count, sections.length); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(sections[i]);
        }
        return builder.toString().trim();
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1, then closes the stream it was given
     * and decodes the bytes as UTF-8.
     */
    public static String readInputStreamAsString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
