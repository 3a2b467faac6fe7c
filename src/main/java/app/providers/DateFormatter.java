/*
 * Factory that builds a formatter for the pattern "EE MMM dd": abbreviated day name, abbreviated
 * month and two-digit day. It uses the system default zone as read when get runs.
 */
package app.providers;

import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public final class DateFormatter implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return DateTimeFormatter.ofPattern("EE MMM dd").withZone(ZoneId.systemDefault());
    }

    public static final class InstanceHolder {
        public static final DateFormatter instance = new DateFormatter();
    }
}
