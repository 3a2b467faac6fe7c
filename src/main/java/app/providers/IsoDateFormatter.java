/*
 * Factory that builds a formatter for the short localized time style of the current locale. It is
 * fixed to the ISO chronology and to the system default zone as read when get runs.
 */
package app.providers;

import org.threeten.bp.ZoneId;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;

public final class IsoDateFormatter implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // The device's short localized time, as DateTimeFormatter.ofLocalizedTime builds it.
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        // A null date style together with a SHORT time style makes the formatter print the time
        // only.
        builder.appendLocalized(null, FormatStyle.SHORT);
        return builder.toFormatter().withChronology(IsoChronology.INSTANCE).withZone(ZoneId.systemDefault());
    }

    public static final class InstanceHolder {
        public static final IsoDateFormatter instance = new IsoDateFormatter();
    }
}
