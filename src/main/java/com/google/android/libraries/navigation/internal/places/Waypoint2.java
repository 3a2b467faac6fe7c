/*
 * Defines a waypoint message with a ParkingDetails in location, a Category in timestamp, an int
 * index, an untyped payload and flags. Its dispatch follows RouteRequest: a per-instance byte
 * starts at 2 and is set to 1 or 0 from the argument's nullness, and a static default instance
 * seeds both the builder and a parser that is created once under the class lock.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.routing2.Category;

public final class Waypoint2 extends ap_2<Waypoint2, Waypoint2.WaypointBuilder> implements cf_2 {
    public ParkingDetails location;
    public Category timestamp;
    public int index;
    /**
     * Declared as Object, so any value can be stored here, and readers must check its type before
     * casting.
     */
    public Object payload;
    public int flags;

    private Waypoint2() {
    }

    public static final class WaypointBuilder extends ap_2.b_2<Waypoint2, WaypointBuilder> implements cf_2 {
        public WaypointBuilder() {
            super(defaultInstance);
        }
    }

    // Generated-message operations, selected by operation index.
    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Returns 2 until case 1 has run on this instance, and 1 or 0 after that.
                return this.memoizedIsInitialized;
            case 1:
                // The stored value depends only on whether obj is null; the object is not
                // retained.
                this.memoizedIsInitialized = (byte)((obj == null) ? 0 : 1);
                return null;
            case 2:
                return a(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new Waypoint2();
            case 4:
                return new WaypointBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The lock is taken only while the volatile field is still null, and the re-check
                // inside stops a second parser from replacing the first.
                cn_2<Waypoint2> parser = Waypoint2.parser;
                if (parser == null) {
                    synchronized (Waypoint2.class) {
                        parser = Waypoint2.parser;
                        if (parser == null) {
                            parser = new a_2<>(defaultInstance);
                            Waypoint2.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private byte memoizedIsInitialized = 2;
    private static volatile cn_2<Waypoint2> parser;
    public static final Waypoint2 defaultInstance;

    static {
        // Runs when the class is first initialised, so defaultInstance is set before
        // WaypointBuilder's constructor or case 6 can read it.
        defaultInstance = new Waypoint2();
        ap_2.a(Waypoint2.defaultInstance.getClass(), Waypoint2.defaultInstance);
    }
}
