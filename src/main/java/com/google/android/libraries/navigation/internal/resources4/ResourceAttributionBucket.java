/*
 * Maps each bucket constant to a fixed number and back. The numbers run without gaps from 0 to 39
 * in declaration order, so getNumber equals the ordinal. fromNumber inverts this with a switch,
 * and BucketValidator builds its range check on fromNumber returning non-null.
 */
package com.google.android.libraries.navigation.internal.resources4;

import com.google.android.libraries.navigation.internal.message.ColorResolver;
import com.google.android.libraries.navigation.internal.message.EnumLite;

/**
 * Buckets of resources, each identified by a fixed number.
 */
public enum ResourceAttributionBucket implements EnumLite {
    /**
     * A new constant needs a matching case in fromNumber; otherwise fromNumber returns null for it
     * and the validator rejects its number.
     */
    UNKNOWN_RESOURCE_ATTRIBUTION_BUCKET(0),
    DIRECTIONS(1),
    SHARED_UI(2),
    PLACES(3),
    EXPLORE(4),
    SMART_MAPS(5),
    GOLDFINGER(6),
    PASSIVE_ASSIST(7),
    SHARED_INFRA(8),
    TIMELINE(9),
    LOC_PIPELINE_NAV(10),
    MY_LOCATION(11),
    GMM_STORAGE(12),
    LOC_PIPELINE_ORIENT(13),
    NETWORK(14),
    NAVIGATION(15),
    LOC_PIPELINE_OTHER(16),
    LOC_PIPELINE_EVENTS(17),
    I_AM_HERE(18),
    TRAFFIC(19),
    GCORE_HELPER(20),
    UGC(21),
    GMM_MAP(22),
    LOCATION_SHARING(23),
    DEV_TOOLS(24),
    TUTORIAL(25),
    TAXI(26),
    CAR(27),
    MADDEN(28),
    INDOOR(29),
    OFFLINE(30),
    PARKING(31),
    PERSONAL_PLACES(32),
    RIDDLER(33),
    START_PAGE(34),
    INDIA_START_SCREEN(35),
    TRANSIT(36),
    PASSENGER_INTERACTION(37),
    SYSTEM(38),
    STREET_VIEW(39),
    ;

    /**
     * Returned by getNumber and matched by fromNumber; it is stored explicitly, so reordering the
     * constants wouldn't change it.
     */
    public final int number;

    private ResourceAttributionBucket(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }

    /**
     * Returns the class name, identity hash code, number and name of this constant.
     */
    @Override
    public final String toString() {
        // The identity hash isn't stable across runs, so this text suits debugging, not parsing or
        // persistence.
        return
            "<" + ResourceAttributionBucket.class.getName()
                + "@" + Integer.toHexString(System.identityHashCode(this))
                + " number=" + number
                + " name=" + name()
                + ">";
    }

    /**
     * Returns the constant for the integer, or null if there's no constant with that number.
     */
    public static ResourceAttributionBucket fromNumber(int number) {
        // Each case returns the constant whose number is the case label, e.g. 15 gives NAVIGATION.
        switch (number) {
        case 0: return UNKNOWN_RESOURCE_ATTRIBUTION_BUCKET;
        case 1: return DIRECTIONS;
        case 2: return SHARED_UI;
        case 3: return PLACES;
        case 4: return EXPLORE;
        case 5: return SMART_MAPS;
        case 6: return GOLDFINGER;
        case 7: return PASSIVE_ASSIST;
        case 8: return SHARED_INFRA;
        case 9: return TIMELINE;
        case 10: return LOC_PIPELINE_NAV;
        case 11: return MY_LOCATION;
        case 12: return GMM_STORAGE;
        case 13: return LOC_PIPELINE_ORIENT;
        case 14: return NETWORK;
        case 15: return NAVIGATION;
        case 16: return LOC_PIPELINE_OTHER;
        case 17: return LOC_PIPELINE_EVENTS;
        case 18: return I_AM_HERE;
        case 19: return TRAFFIC;
        case 20: return GCORE_HELPER;
        case 21: return UGC;
        case 22: return GMM_MAP;
        case 23: return LOCATION_SHARING;
        case 24: return DEV_TOOLS;
        case 25: return TUTORIAL;
        case 26: return TAXI;
        case 27: return CAR;
        case 28: return MADDEN;
        case 29: return INDOOR;
        case 30: return OFFLINE;
        case 31: return PARKING;
        case 32: return PERSONAL_PLACES;
        case 33: return RIDDLER;
        case 34: return START_PAGE;
        case 35: return INDIA_START_SCREEN;
        case 36: return TRANSIT;
        case 37: return PASSENGER_INTERACTION;
        case 38: return SYSTEM;
        case 39: return STREET_VIEW;
      // Any number outside 0 to 39, such as -1 or 40, yields null, so callers must check for it,
      // as BucketValidator.isInRange does.
      default: return null;
        }
    }

    /** Returns the validator that accepts the numbers of this enum's constants. */
    public static ColorResolver getValidator() {
        // Shared singleton that accepts exactly the numbers 0 to 39.
        return BucketValidator.INSTANCE;
    }
}
