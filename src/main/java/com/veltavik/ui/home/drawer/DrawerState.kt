package com.veltavik.ui.home.drawer

import androidx.annotation.DrawableRes
import app.model.Route
import app.model.User
import app.text.TextResource
import com.veltavik.core.entity.RouteId

/**
 * What the routes drawer shows: the signed-in user, the routes grouped by time, the active route
 * and the subscription line of the header.
 */
data class DrawerState(
  val user: User? = null,
  val activeRouteId: RouteId? = null,
  val routeGroups: List<DrawerRouteGroup> = emptyList(),
  val subscriptionStatus: TextResource = TextResource.EmptyText,
  val hasLoadedSubscription: Boolean = false,
  val expanded: Boolean = false,
  /** The icon the account header shows beside the user's name; none while null. */
  @DrawableRes val avatarIcon: Int? = null,
  /** The header with the profile switcher card, for a user in a team; the account header while null. */
  val header: DrawerHeaderUiModel? = null,
)

/**
 * One titled group of routes in the drawer; [hasNoContent] marks the today group when it holds no
 * route, so the drawer offers to create one there.
 */
data class DrawerRouteGroup(
  val title: TextResource,
  val routes: List<Route>,
  val hasNoContent: Boolean,
)
