package app.format;

import app.temporal.TemporalAccessor;
import app.temporal.TemporalField;
import app.temporal.TemporalQueries;
import app.temporal.TemporalQuery;

import app.base.BaseChronology;

import org.threeten.bp.ZoneId;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.temporal.ValueRange;

/**
 * A temporal that reads date-based fields from the given date when one is set and
 * all other fields from the wrapped temporal.
 *
 * <p>Queries for the chronology and the zone return the passed in chronology and zone.</p>
 */
public final class ZonedTemporal extends BaseChronology {


    /** The temporal to wrap. */
     public final TemporalAccessor temporal;
    /** The chronology to use. */
     public final Chronology chronology;
    /** The zone to use. */
     public final ZoneId zone;
    /** The date to read date-based fields from, may be null. */
     public final org.threeten.bp.chrono.a_2 date;

     public ZonedTemporal(
			 org.threeten.bp.chrono.a_2 date,
			 TemporalAccessor temporal,
             Chronology chronology,
			 ZoneId zone) {
        
		this.date = date;
		this.temporal = temporal;
		this.chronology = chronology;
		this.zone = zone;
    }

     
	@Override
	public final ValueRange range(TemporalField field) {
        // Date-based fields come from the date only when it is non-null. With a null date, every
        // field falls through to the wrapped temporal.
        if (date != null && field.isDateBased()) {
            return date.a(field);
        }
        return temporal.range(field);
	}
	
	@Override
	public final boolean isSupported(TemporalField field) {
		if (date != null && field.isDateBased()) {
            return date.c(field);
		}
		return temporal.isSupported(field);
	}
	
	@Override
	public final long getLong(TemporalField field) {
		if (date != null && field.isDateBased()) {
			return date.j(field);
		}
        return temporal.getLong(field);
	}
     
	@SuppressWarnings("unchecked")
	@Override
	public final <R> R query(TemporalQuery<R> query) {
		// Chronology and zone are answered from this wrapper's fields, so a null chronology or
		// zone here yields null, not the wrapped temporal's value.
		if (query == TemporalQueries.CHRONOLOGY) {
            return (R) chronology;
        }
        if (query == TemporalQueries.ZONE_ID) {
            return (R) zone;
        }
        // Precision is passed straight to the wrapped temporal. Every other query runs against
        // this wrapper, so it sees the replaced date fields.
        if (query == TemporalQueries.PRECISION) {
            return temporal.query(query);
		}
		
		return query.queryFrom(this);
	}
	
	
	
}
