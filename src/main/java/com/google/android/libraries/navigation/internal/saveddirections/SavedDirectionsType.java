/*
 * Names the saved-directions slots, each paired with its storage file name.
 */
package com.google.android.libraries.navigation.internal.saveddirections;

public enum SavedDirectionsType {
    NAVIGATION_RESTORE("saved_directions.data"),
    OFFLINE_NAVIGATION_RESTORE("offline_saved_directions.data"),
    SAVE_THIS_ROUTE("save_this_route.data"),
    DIRECTIONS_AS_CHANGED_IN_NAVIGATION("directions_as_changed_in_navigation.data"),
    DIRECTIONS_FETCHED_IN_BACKGROUND("directions_fetched_in_background.data");
    
    /**
     * Renaming a value points its store at a different file, so data saved under the old name is
     * not read back.
     */
    public final String fileName;

    private SavedDirectionsType(String str) {
        this.fileName = str;
    }
}
