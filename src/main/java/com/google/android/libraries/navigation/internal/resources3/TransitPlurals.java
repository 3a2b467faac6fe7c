/*
 * Holds plurals resource ids for bike and dock availability and for alert and information item
 * counts.
 */
package com.google.android.libraries.navigation.internal.resources3;

import com.google.android.libraries.navigation.R;

public final class TransitPlurals {
    /**
     * Pass each id with a count to Resources.getQuantityString, which picks the form by the
     * locale's plural rules, for example the one form for 1 and the other form for 5 in English;
     * if the text shows the count, pass it again as a format argument.
     */
    public static final int BIKE_SHARING_BIKES_AVAILABLE = R.plurals.BIKESHARING_BIKES_AVAILABLE;
    public static final int BIKE_SHARING_DOCKS_AVAILABLE = R.plurals.BIKESHARING_DOCKS_AVAILABLE;
    public static final int TRANSIT_PLUS_NUMBER_OF_ALERTS_TITLE = R.plurals.TRANSIT_PLUS_NUMBER_OF_ALERTS_TITLE;
    public static final int TRANSIT_PLUS_NUMBER_OF_ALERTS_TITLE_CONTENT_DESCRIPTION = R.plurals.TRANSIT_PLUS_NUMBER_OF_ALERTS_TITLE_CONTENT_DESCRIPTION;
    public static final int TRANSIT_PLUS_NUMBER_OF_INFORMATION_ITEMS_TITLE = R.plurals.TRANSIT_PLUS_NUMBER_OF_INFORMATION_ITEMS_TITLE;
    public static final int TRANSIT_PLUS_NUMBER_OF_INFORMATION_ITEMS_TITLE_CONTENT_DESCRIPTION = R.plurals.TRANSIT_PLUS_NUMBER_OF_INFORMATION_ITEMS_TITLE_CONTENT_DESCRIPTION;
}
