/*
 * Holds a route path together with the last recorded float value; LabelPlacer stores the camera
 * zoom here after each placement.
 */
package com.google.android.libraries.navigation.internal.callout;

import geometry.Path;

public class BaseFilter {
	
	public final Path route;
	/**
	 * Null until setLastValue is first called; LabelPlacer reads null as no placement made yet.
	 */
	public Float lastValue;
	
    public BaseFilter (Path route) {
        this.route = route;
        this.lastValue = null;
    }
	
	public final void setLastValue(float value) {
        this.lastValue = value;
    }
	
	
}
