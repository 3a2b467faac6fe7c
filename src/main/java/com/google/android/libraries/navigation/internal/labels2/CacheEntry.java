/*
 * Holds a feature's location and sample sections, plus a mutable update time. Equality and hashing
 * use only the feature id, and ordering uses only lastUpdated, so two entries for different ids
 * with equal times compare as 0.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.polyline.Segment;

import java.util.Collection;

import org.joda.time.DateTime;

/** A feature with its location and samples, ordered by its last update time. */
final class CacheEntry implements Comparable {
    private final FeatureId key;

    public final LatLng2 location;
    public DateTime lastUpdated;
    public final Collection<Segment.Section.Entry> samples;

    public CacheEntry(FeatureId key, LatLng2 location, Collection<Segment.Section.Entry> samples) {
        this.key = key;
        this.location = location;
        // Starts at the Joda epoch instant, so the entry sorts before any entry whose time was
        // later set to a later instant.
        this.lastUpdated = new DateTime(0);
        this.samples = samples;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CacheEntry)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Entries are equal when their feature ids are equal.
        var res = (CacheEntry) o;
        return key.equals(res.key);
    }

    private final int compareByTime(CacheEntry o) {
        return lastUpdated.compareTo(o.lastUpdated);
    }

    @Override
    public final int compareTo(Object o) {
        // The argument is cast, so comparing with anything other than a CacheEntry throws
        // ClassCastException.
        return compareByTime((CacheEntry) o);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
