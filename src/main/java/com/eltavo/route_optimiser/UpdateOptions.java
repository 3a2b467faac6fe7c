/*
 * A mutable holder for three independent flags (redraw the map, refresh polylines, update the
 * camera position), set in the constructor or through setters and read back through getters. It
 * has no logic, so callers decide what each flag triggers.
 */
package com.eltavo.route_optimiser;

public class UpdateOptions {

    private boolean redrawMap;
    private boolean refreshPolylines;
    private boolean updateCameraPosition;

    public UpdateOptions(boolean redrawMap, boolean refreshPolylines, boolean updateCameraPosition) {
        this.redrawMap = redrawMap;
        this.refreshPolylines = refreshPolylines;
        this.updateCameraPosition = updateCameraPosition;
    }

    public boolean isRedrawMap() {
        return redrawMap;
    }

    public boolean isRefreshPolylines() {
        return refreshPolylines;
    }

    public boolean isUpdateCameraPosition() {
        return updateCameraPosition;
    }

    public void setRedrawMap(boolean redrawMap) {
        this.redrawMap = redrawMap;
    }

    public void setRefreshPolylines(boolean refreshPolylines) {
        this.refreshPolylines = refreshPolylines;
    }

    public void setUpdateCameraPosition(boolean updateCameraPosition) {
        this.updateCameraPosition = updateCameraPosition;
    }
}
