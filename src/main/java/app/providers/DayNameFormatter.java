/*
 * Factory that builds a formatter printing the full day-of-week name (pattern "EEEE"), in the
 * system default zone as read when get runs.
 */
package app.providers;

import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public final class DayNameFormatter implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return DateTimeFormatter.ofPattern("EEEE").withZone(ZoneId.systemDefault());
    }

    public static final class InstanceHolder {
        public static final DayNameFormatter instance = new DayNameFormatter();
    }
}
