/*
 * Hosts a navigation graph as an activity, returning the graph id given to its constructor, or
 * nav_delivery by default, to the base navigation activity.
 */
package com.veltavik.ui.delivery.background

import androidx.annotation.NavigationRes
import navigation.BaseNavigationActivity
import com.eltavo.route_optimiser.R

class DeliveryTransparentActivity(
    @NavigationRes
    @JvmField
    val navigationId: Int = R.navigation.nav_delivery
): BaseNavigationActivity() {
    @NavigationRes
    override fun getNavigationId(): Int = navigationId
}
