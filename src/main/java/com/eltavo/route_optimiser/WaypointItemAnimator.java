/*
 * An item animator for the waypoint list that adds nothing to DefaultItemAnimator.
 */
package com.eltavo.route_optimiser;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class WaypointItemAnimator extends DefaultItemAnimator {
}
