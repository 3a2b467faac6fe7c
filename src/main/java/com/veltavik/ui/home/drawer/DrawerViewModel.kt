/*
 * Builds the home drawer's state from two inputs: the signed-in user combined with a paged route
 * list, and the subscription info. Each emission of the first input regroups all routes into dated
 * sections, titles them, and rebuilds the header. The second input sets the plan text and stores
 * the header's subscribe button in a field, and header() reads that field too. Either input can
 * arrive first and the header still ends up with the latest button. The tap handlers each launch a
 * coroutine that changes the active route, asks about privileges before deleting, or sends
 * DrawerEvents.
 */
package com.veltavik.ui.home.drawer

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.RouteUpdater
import app.di2.TeamInteractor
import app.di2.UserInteractor
import app.model.Route
import app.model.SubscriptionInfo
import app.model.User
import app.text.PlainText
import androidx.core.net.toUri
import com.github.michaelbull.result.get
import com.veltavik.core.entity.Profile
import com.veltavik.domain.repository.TeamRepository
import com.veltavik.ui.profileswitcher.dialog.ProfileItem
import com.veltavik.core.entity.SubscriptionJourney
import async.dispatch.TaskResultInterceptor
import app.text.ResourceString
import app.text.TextResource
import app.text.label
import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.domain.interactors.DeleteRoute
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.domain.interactors.GetPagedRoutes
import com.veltavik.domain.interactors.GetSubscriptionInfo
import com.veltavik.domain.privileges.CanDeleteResult
import com.veltavik.domain.privileges.UserPrivilegesManager
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Success
import com.veltavik.kit.result.getOrNull
import com.veltavik.kit.ui.extensions.launchInViewModel
import ui.viewmodel.BaseViewModel
import com.veltavik.kit.ui.viewmodel.whenResumed
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.WeekFields
import java.util.Locale
import routes.RouteTimeProvider

/**
 * Pages are cumulative, not offsets: page 3 asks for 3 * 20 = 60 routes from the start of the
 * list.
 */
private const val DefaultPageSize = 20

internal class DrawerViewModel(
  handle: SavedStateHandle,
  private val application: Application,
  getUser: UserInteractor,
  private val getRoutes: GetPagedRoutes,
  private val deleteRoute: DeleteRoute,
  private val updateActiveRoute: RouteUpdater,
  private val getSubscriptionInfo: GetSubscriptionInfo,
  getActiveTeam: TeamInteractor,
  internal val eventTracking: EventDispatcher,
  private val userPrivilegesManager: UserPrivilegesManager,
  internal val formatters: UiFormatters,
  appLifecycle: Lifecycle,
  private val getFeatures: GetFeatures,
  private val routeGrouper: RouteTimeProvider,
  private val teamRepository: TeamRepository,
) : BaseViewModel<DrawerState, DrawerEvent>(::DrawerState) {

  private val eventBuffer = TaskResultInterceptor(0)

  /**
   * Set on every combined emission; reading it before the first emission throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var routes: List<Route>
  /**
   * Raising this value makes flatMapLatest cancel the previous page's flow and collect the larger
   * one.
   */
  internal val pageNumber = MutableStateFlow(1)

  /** The button the header offers for the last subscription seen: subscribe without a plan, upgrade a trial. */
  private var subscribeButton: DrawerHeaderUiModel.SubscribeButton? = null

  init {
    // The first page has its own flow, later pages ask for page * DefaultPageSize routes
    val paging = pageNumber
      .flatMapLatest { page ->
        if (page == 1) getRoutes.observe()
        else getRoutes.asFlow(page * DefaultPageSize)
      }

    val userFlow = getUser.observe()
    // Runs again whenever either the user or the route list emits, so grouping, titles and header
    // are all recomputed each time.
    combine(userFlow, paging) { user, routes ->
      this.routes = routes

      val today = routeGrouper.dates.todayRange()
      // Range for the current week
      val startDate = LocalDate.now()
        .with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1)
      // With dayOfWeek set to 1, startDate is the first day of the week in the default locale, so
      // the week may start on Sunday or Monday depending on the device.
      val startTime = startDate.atStartOfDay(ZoneId.systemDefault())
      // startLastWeek to endLastWeek is the half-open span [start of this week, start of next
      // week).
      val startLastWeek = startTime.toInstant()
      val endLastWeek = startTime.plusWeeks(1).toInstant()

      // Range for the current month
      val startThisMonth = LocalDate
        .now()
        .withDayOfMonth(1)
        .atStartOfDay(ZoneId.systemDefault())
      // startUnspecified to endUnspecified is the half-open span of the current calendar month in
      // the system zone.
      val startUnspecified = startThisMonth.toInstant()
      val endUnspecified = startThisMonth.plusMonths(1).toInstant()

      // The first matching branch wins. A route later today and a route later this week both land
      // in Current, because they are at or after today.end. A route from earlier this week but in
      // this month goes to Departed, not Unspecified. groupBy keeps keys in the order of first
      // appearance, so bucket order follows the route list's order.
      val rawBuckets = routes.groupBy {
        when {
          it.sortTime >= today.end -> RouteTimeProvider.GroupTime.Current
          today.contains(it.sortTime) -> RouteTimeProvider.GroupTime.Upcoming
          it.sortTime >= startLastWeek && it.sortTime < endLastWeek -> RouteTimeProvider.GroupTime.Departed
          (it.sortTime >= startUnspecified && it.sortTime < endUnspecified) ->
            RouteTimeProvider.GroupTime.Unspecified

          else -> RouteTimeProvider.GroupTime.Historic(
            YearMonth.from(it.sortTime.atZone(ZoneId.systemDefault())),
          )
        }
      }.map { RouteTimeProvider.Group(time = it.key, routes = it.value) }
      val buckets = rawBuckets.toMutableList()

      // The today group is always shown, right after the group of later routes
      val hasUpcoming = buckets.any { it.time is RouteTimeProvider.GroupTime.Upcoming }
      if (!hasUpcoming) {
        // If no Current bucket exists, indexOfFirst returns -1, so the empty today group is
        // inserted at index 0.
        val afterIndex = buckets.indexOfFirst { it.time is RouteTimeProvider.GroupTime.Current }
        buckets.add(
          afterIndex + 1,
          RouteTimeProvider.Group(RouteTimeProvider.GroupTime.Upcoming, emptyList()),
        )
      }

      // Current is titled with the upcoming-routes string and Upcoming with the today string.
      // Historic buckets use the formatted year and month.
      val routeGroups = buckets.map { bucket ->
        val title = when (val time = bucket.time) {
          is RouteTimeProvider.GroupTime.Current ->
            ResourceString(R.string.route_group_upcoming_routes)

          is RouteTimeProvider.GroupTime.Upcoming ->
            ResourceString(R.string.today)

          is RouteTimeProvider.GroupTime.Departed -> ResourceString(R.string.route_group_earlier_week)
          is RouteTimeProvider.GroupTime.Unspecified -> ResourceString(R.string.route_group_earlier_month)
          is RouteTimeProvider.GroupTime.Historic ->
            formatters.formatYearMonth(time.month).label
        }

        // hasNoContent can only be true for the empty today group added above, since groupBy never
        // creates empty buckets.
        DrawerRouteGroup(
          title = title,
          routes = bucket.routes,
          hasNoContent = bucket.routes.isEmpty() && bucket.time is RouteTimeProvider.GroupTime.Upcoming,
        )
      }

      updateState { copy(routeGroups = routeGroups) }
      updateState { copy(user = user, activeRouteId = user.activeRouteId) }
      // The team is read from local data only. A failed lookup yields null through get(), and the
      // header then shows an empty team name.
      val teamName = user.activeTeam?.let { teamRepository.getTeam(it.id, Freshness.LOCAL).get()?.name }
      // The header is null when the user has no active team. The header takes whatever
      // subscribeButton was last stored, which is null before any subscription info arrives.
      updateState { copy(header = user.activeTeam?.let { header(user, teamName.orEmpty()) }) }
    }.whenResumed(appLifecycle).launchIn(viewModelScope)

    // Collected separately from the user and route flow, so the plan text can load before or after
    // the route groups.
    getSubscriptionInfo.observe()
      .whenResumed(appLifecycle)
      .collectIn(viewModelScope, ::updateSubscriptionInfo)
  }

  private fun updateSubscriptionInfo(info: SubscriptionInfo) {
    updateState {
      val subscriptionStatus: TextResource = when (info.journey) {
        SubscriptionJourney.NOT_STARTED ->
          ResourceString(R.string.free_plan)

        SubscriptionJourney.STARTED ->
          ResourceString(R.string.generic_paid)

        SubscriptionJourney.ENDING_SOON -> {
          // With no validUntil, an empty string is inserted into the ending-soon text.
          val endingDate = info.validUntil?.let { formatters.formatDate(it) }.orEmpty()
          application
            .getString(R.string.subscription_ends_x, endingDate)
            .label
        }

        SubscriptionJourney.CANCELLED -> ResourceString(R.string.no_subscription)
      }

      copy(
        subscriptionStatus = subscriptionStatus,
        hasLoadedSubscription = true,
      )
    }
    // NOT_STARTED and CANCELLED always get Subscribe, even on a trial. Upgrade applies only to
    // trials in STARTED or ENDING_SOON. Kept in a field so a header rebuilt later by the combined
    // flow shows the same button.
    subscribeButton = when {
      info.journey == SubscriptionJourney.NOT_STARTED || info.journey == SubscriptionJourney.CANCELLED ->
        DrawerHeaderUiModel.SubscribeButton.Subscribe
      info.isTrial -> DrawerHeaderUiModel.SubscribeButton.Upgrade
      else -> null
    }
    // The safe call leaves a missing header missing, so no header is created for users without an
    // active team.
    updateState { copy(header = header?.copy(subscribeButton = subscribeButton)) }
  }

  /**
   * The header of a user in a team: the user, and the profile the user works under (their own or
   * the team, named [teamName]), whose card opens the profile switcher.
   */
  private fun header(user: User, teamName: String): DrawerHeaderUiModel {
    val profile = user.profile
    return DrawerHeaderUiModel(
      photo = user.imageUrl?.toUri(),
      name = user.name.orEmpty(),
      subtitle = user.email ?: user.phone,
      profileSwitcher = if (profile is Profile.Team) {
        // teamName may be empty when the local team lookup failed.
        ProfileItem.Team(name = teamName, isSelected = true, profile = profile)
      } else {
        // The personal subtitle falls back from email to name to an empty string.
        ProfileItem.User(
          title = ResourceString(R.string.profile_switcher_personal_title),
          subtitle = PlainText(user.email ?: user.name ?: ""),
          isSelected = true,
        )
      },
      subscribeButton = subscribeButton,
      color = if (profile is Profile.Team) DrawerHeaderColor.Team else DrawerHeaderColor.Profile,
    )
  }

  fun tappedRoute(routeItem: Route) {
    launchInViewModel {
      updateActiveRoute.updateRoute(routeItem.id, null)
    }
  }

  fun tappedDeleteRoute(routeItem: Route) {
    launchInViewModel {
      // The route is deleted only from the confirmation callback. Every denial outcome ends in a
      // toast or a dismiss event and changes nothing.
      when (userPrivilegesManager.canDelete(routeItem)) {
        is CanDeleteResult.Allowed -> {
          sendEvent(DrawerEvent.ShowConfirmDeleteRoute(routeItem) {
            // The callback runs after this coroutine has finished, so it launches its own
            // coroutine. The analytics event is sent before the deletion is attempted.
            launchInViewModel {
              eventTracking.dispatch(DriverEvents.RouteDeleted)

              deleteRoute(routeItem.id)
            }
          })
        }

        is CanDeleteResult.Denied.OnlyRoute ->
          sendEvent(DrawerEvent.Toast(R.string.cannot_delete_only_route_title))

        is CanDeleteResult.Denied.Cancelled -> {
          sendEvent(DrawerEvent.Dismiss)
        }

        is CanDeleteResult.Denied.Error ->
          sendEvent(DrawerEvent.Toast(R.string.generic_error))
      }
    }
  }

  fun tappedDuplicateRoute(routeItem: Route) {
    launchInViewModel {
      // If the locally stored features can't be read, the tap is dropped without any event or
      // message.
      val fts = getFeatures.get(Freshness.LOCAL).getOrNull() ?: return@launchInViewModel
      // KeepProgress is passed only when proof of delivery is off; otherwise the duplicate flow
      // gets no preset action.
      sendEvent(
        DrawerEvent.LaunchDuplicateDialogFlow(
          routeId = routeItem.id,
          action = if (fts.hasProofOfDelivery) null
          else DrawerEvent.LaunchDuplicateDialogFlow.Action.KeepProgress,
        ),
      )
    }
  }

  fun tappedSubscriptionPlan() {
    launchInViewModel {
      // Fetches fresh info instead of reusing the observed value; a failed fetch sends no event at
      // all.
      val result = getSubscriptionInfo.fetchSubscriptionInfo()
      if (result is Success) {
        sendEvent(
          when (result.value.journey) {
            // Users without an active plan (NOT_STARTED or CANCELLED) get Back, and users with a
            // running plan (STARTED or ENDING_SOON) get Confirm.
            SubscriptionJourney.NOT_STARTED -> DrawerEvent.Back
            SubscriptionJourney.STARTED,
            SubscriptionJourney.ENDING_SOON -> DrawerEvent.Confirm

            SubscriptionJourney.CANCELLED -> DrawerEvent.Back
          },
        )
      }
    }
  }
}
