package app.providers;

import org.threeten.bp.ZoneId;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;

/**
 * Builds a formatter with ISO chronology and the device zone; the zone is read each time get runs.
 */
public final class IsoDateFormatter implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // Reading the static field forces DateTimeFormatter's class initialization
        DateTimeFormatter staticFormatter = DateTimeFormatter.h;
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.b(new DateTimeFormatterBuilder.i_2());
        return builder.toFormatter().withChronology(IsoChronology.INSTANCE).withZone(ZoneId.systemDefault());
    }

    public static final class InstanceHolder {
        public static final IsoDateFormatter instance = new IsoDateFormatter();
    }
}
