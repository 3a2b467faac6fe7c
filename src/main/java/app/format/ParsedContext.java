/*
 * Prepares a temporal for formatting. The constructor applies the formatter's override chronology
 * and zone. It converts the temporal to a zoned date-time when an instant is available, and
 * otherwise wraps it in a ZonedTemporal; it also copies the locale and decimal style. Later
 * lookups go through getLongOrNull and extract, which throw when depth is 0 and return null when
 * depth is above 0.
 */
package app.format;

import app.util.Objects2;

import app.temporal.TemporalAccessor;
import app.temporal.TemporalField;
import app.temporal.TemporalQueries;
import app.temporal.TemporalQuery;

import java.util.Locale;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.zone.ZoneRules;
import org.threeten.bp.zone.ZoneRulesException;

public final class ParsedContext {
    /** The temporal being read. */
     public TemporalAccessor temporal;
    /** The decimal style to use. */
     public DecimalStyle decimalStyle;
    /** The locale to use. */
     public Locale locale;
    
    /** Optional section depth. */
    public int depth = 0;

     public ParsedContext(TemporalAccessor temporal,  DateTimeFormatter context) {
        
		 Chronology overrideChrono = context.f;
         ZoneId overrideZone = context.g;
        
        // An override that equals the temporal's own chronology or zone is dropped, so when both
        // match, the temporal is kept unchanged.
        if (overrideChrono != null || overrideZone != null) {
            Chronology effectiveChrono = temporal.query(TemporalQueries.CHRONOLOGY);
            ZoneId effectiveZone = temporal.query(TemporalQueries.ZONE_ID);
            if (Objects2.equal(effectiveChrono, overrideChrono)) {
                overrideChrono = null;
            }
            if (Objects2.equal(effectiveZone, overrideZone)) {
                overrideZone = null;
            }
            if (overrideChrono != null || overrideZone != null) {
            	
                // If we have a zone - see if we can resolve as an instant
                Chronology chrono = (overrideChrono != null ? overrideChrono : effectiveChrono);
                ZoneId zone = (overrideZone != null ? overrideZone : effectiveZone);
                if (overrideZone != null) {
                	// When an instant is available, the temporal is rebuilt in the override zone,
                	// using ISO if neither side has a chronology, and the constructor returns
                	// here.
                	if (temporal.isSupported(ChronoField.INSTANT_SECONDS)) {
                		if (chrono == null) chrono = IsoChronology.w0;
                		temporal = chrono.zonedDateTime(Instant.from(temporal), overrideZone);
                		this.temporal = temporal;
                		this.locale = context.b;
                		this.decimalStyle = context.c;
                		return;

					}
                	ZoneId resolvedZone = overrideZone;
                	
                	// If rules.e() holds, the zone is replaced by rules.a(Instant.w0); a
                	// ZoneRulesException leaves the override zone unchanged.
                	try {
						final ZoneRules rules = overrideZone.n();
						if (rules.e()) {
							resolvedZone = rules.a(Instant.w0);
						}
					} catch (ZoneRulesException e) {}
                	
                	
                	final ZoneOffset zoneOffOffset = temporal.query(TemporalQueries.OFFSET);
                	// An offset override must match any offset the temporal already has; for
                	// example, an override of +02:00 on a temporal at +01:00 throws.
                	if (resolvedZone instanceof ZoneOffset //
                			&& zoneOffOffset != null //
                			&& !resolvedZone.equals(zoneOffOffset)) {
                		throw new DateTimeException("Invalid override zone for temporal: " + overrideZone + " " + temporal);
                	}
                	
                }
                
                org.threeten.bp.chrono.a_2 cDate = null;
                
            	if (overrideChrono != null) {
                    // A chronology override converts the date when EPOCH_DAY is available.
                    // Otherwise any supported date-based field throws, unless the override is ISO
                    // and the temporal had no chronology, so a time-only temporal passes with a
                    // null date.
                    if (temporal.isSupported(ChronoField.EPOCH_DAY)) {
                    	cDate = chrono.b(temporal);
					} else {
						if (overrideChrono != IsoChronology.w0 || effectiveChrono != null) {
							for (ChronoField f : ChronoField.values()) {
								if (f.isDateBased()) {
									if (temporal.isSupported(f)) {
										throw new DateTimeException("Invalid override chronology for temporal: " + overrideChrono + " " + temporal);
                            		}
                        		}
                    		}
                		}
                    }
				}
            	
            	// The wrapper reads date-based fields from cDate when it is non-null, and answers
            	// chronology and zone queries with chrono and zone.
            	temporal = new ZonedTemporal(cDate, temporal, chrono, zone);
            }
        }
        this.temporal = temporal;
        this.locale = context.b;
        this.decimalStyle = context.c;
    }

	 public final Long getLongOrNull(TemporalField field) {
        try {
            return temporal.getLong(field);
        } catch (DateTimeException ex) {
            // Inside an optional section, a missing field returns null instead of throwing.
            if (depth > 0) {
                return null;
            }
            throw ex;
        }
    }
	 
	 public final <R> R extract(TemporalQuery<R> query) {
		 R result = temporal.query(query);
		 // A null query result counts as an error only outside optional sections.
		 if (result == null && depth == 0) {
			 throw new DateTimeException(android.support.v4.media.c_2.f("Unable to extract value: ").append(temporal.getClass()).toString());
		 }
		 return result;
	 }

	 public final void popOptional() {
		 depth--;
	 }
	 
	@Override
	public final String toString() {

		return temporal.toString();
	}
}
