/*
 * Tells DiffUtil how two route lists differ. Routes count as the same item when their Firebase ids
 * are equal. They count as unchanged when both their titles and their waypoint counts match. Other
 * fields, such as distance or duration, are not compared, so a change only in those produces no
 * content update.
 */
package com.eltavo.route_optimiser.route_browser;

import androidx.recyclerview.widget.DiffUtil;

import com.eltavo.route_optimiser.model.Route;

import java.util.List;

public class RouteDiffCallback extends DiffUtil.Callback {

    private final List<Route> oldRouteList;
    private final List<Route> newRouteList;

    public RouteDiffCallback(List<Route> oldRouteList, List<Route> newRouteList) {
        this.oldRouteList = oldRouteList;
        this.newRouteList = newRouteList;
    }

    @Override
    public int getOldListSize() {
        return oldRouteList.size();
    }

    @Override
    public int getNewListSize() {
        return newRouteList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // getFirebaseId and getTitle must be non-null on the old list's routes, since equals is
        // called on them.
        return oldRouteList.get(oldItemPosition).getFirebaseId().equals(newRouteList.get(newItemPosition).getFirebaseId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldRouteList.get(oldItemPosition).getTitle().equals(newRouteList.get(newItemPosition).getTitle()) && oldRouteList.get(oldItemPosition).getWaypoints().size() == newRouteList.get(newItemPosition).getWaypoints().size();
    }
}
