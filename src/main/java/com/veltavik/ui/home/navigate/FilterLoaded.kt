package com.veltavik.ui.home.navigate

import app.route.RouteSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** The snapshots that carry their stops (a newly selected route's first snapshot has none yet). */
fun filterLoaded(snapshots: Flow<RouteSnapshot>): Flow<RouteSnapshot> = snapshots.filter { it.stops != null }
