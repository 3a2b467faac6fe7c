/*
 * Holds one row of imported values that could not be turned into a waypoint, together with any
 * candidate waypoints offered in its place.
 */
package com.eltavo.route_optimiser.import_export;

import com.eltavo.route_optimiser.model.Waypoint;

import java.util.ArrayList;

public class FailedImport {
    String[] data;
    ArrayList<Waypoint> suggestions;

    /**
     * Leaves suggestions null, so callers of getSuggestions must allow for there being no list.
     */
    public FailedImport(String[] data){
        this.data = data;
    }

    public FailedImport(String[] data, ArrayList<Waypoint> suggestions){
        this.data = data;
        this.suggestions = suggestions;
    }

    public String[] getData() {
        return data;
    }

    public ArrayList<Waypoint> getSuggestions() {
        return suggestions;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    public void setSuggestions(ArrayList<Waypoint> suggestions) {
        this.suggestions = suggestions;
    }
}
