package com.eltavo.route_optimiser;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Uses DefaultItemAnimator behaviour unchanged.
 */
public class WaypointItemAnimator extends DefaultItemAnimator {
}
