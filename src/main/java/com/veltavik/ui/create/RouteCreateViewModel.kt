package com.veltavik.ui.create

import androidx.lifecycle.SavedStateHandle
import analytics.EventDispatcher
import app.config.DateRanges
import app.error.logging.LogBroadcaster
import app.model.Route
import app.repository.RouteRepository
import routecreate.RouteDate
import routecreate.RouteCreateState
import routecreate.RouteCreateEvent
import app.ui.text.ApplicationUiFormatters
import app.text.ResourceString
import app.text.label
import com.veltavik.kit.result.getOrNull
import com.veltavik.kit.result.getOrThrow
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.AppPredicate
import com.veltavik.domain.interactors.CreateRoute
import com.veltavik.domain.interactors.DuplicateRoute
import com.veltavik.domain.interactors.UpdateRoute
import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.extensions.nullIfBlank
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.kit.ui.viewmodel.requireArgs
import com.eltavo.route_optimiser.R
import results.logFailure
import kotlinx.coroutines.sync.Mutex
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import ui.viewmodel.BaseViewModel
import app.api.InstantRange

class RouteCreateViewModel(
  handle: SavedStateHandle,
  private val analyticsTracker: EventDispatcher,
  private val routeRepository: RouteRepository,
  private val formatters: ApplicationUiFormatters,
  internal val timeFactory: DateRanges,
  private val createRoute: CreateRoute,
  private val updateRoute: UpdateRoute,
  private val duplicateRoute: DuplicateRoute,
  private val userUtils: UserUtils,
  private val predicates: AppPredicate,
  private val logger: LogBroadcaster,
) : BaseViewModel<RouteCreateState, RouteCreateEvent>(::RouteCreateState) {
  private val args = handle.requireArgs<RouteCreateArgs>()

  internal var routeName = ""
  private var generatedTitle = ""
  private var existingRoute: Route? = null

  private val saveMutex = Mutex()

  //if currently before 5pm schedule route for today, default to tomorrow after 5pm
  private var selectedDate = if((LocalDateTime.now().hour >= 17 && args !is RouteCreateArgs.DuplicateRoute)){
    timeFactory.tomorrowRange().start
  } else {
    timeFactory.todayRange().start
  }

  init {
    // Builds the initial date options and title before any existing route is loaded.
    chooseDate(selectedDate)
    launchInViewModel { loadExistingRoute() }
  }

  private suspend fun createRoute(routeName: String) {
    createRoute(routeName, makeActive = true, date = selectedDate)
    // routeNameProvided reflects whether the user typed a name, not whether the generated title
    // was used.
    analyticsTracker.dispatch(DriverEvents.CreateRouteClicked(routeNameProvided = this.routeName.isNotBlank(), routeDate = selectedDate))
    // The package id introduction is shown at most once, and only when the predicate is not
    // hidden; otherwise the screen just closes.
    if (!predicates.isHidden && !predicates.hasSeenPackageIdIntroduction) {
      predicates.hasSeenPackageIdIntroduction = true
      sendEvent(RouteCreateEvent.ShowPackageIdIntroduction)
    } else {
      sendEvent(RouteCreateEvent.Finish)
    }
  }

  private suspend fun generateTitle(): String {
    val udc = userUtils.getActiveRouteCollection().logFailure(logger).getOrThrow()
    // The chosen instant is widened to the whole local day in the device zone, from midnight to
    // the next midnight.
    val date = selectedDate.atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault())
    val routes = routeRepository.saveRoute(udc, InstantRange(date.toInstant(), date.plusDays(1).toInstant())).getOrNull().orEmpty()
    // When editing, the route's own title is reused if it falls on the chosen day, so it is not
    // counted as another route and renumbered.
    val editRoute = (args as? RouteCreateArgs.EditRoute)?.id?.let { id -> routes.find { it.routeId == id } }
    if (editRoute != null) return editRoute.title

    // With routes already on that day the title gets a number one past their count, e.g. two
    // existing routes give number 3; an empty day uses the bare formatted date.
    return when {
      routes.isNotEmpty() -> {
        formatters.formatResource(
          R.string.route_day_default_title,
          formatters.dayFormatter.format(selectedDate),
          routes.size + 1
        )
      }
      else -> formatters.dayFormatter.format(selectedDate)
    }
  }

  private suspend fun loadExistingRoute() {
    setState {
      copy(
        isNewRoute = args is RouteCreateArgs.NewRoute,
        buttonLabel = when (args) {
          is RouteCreateArgs.DuplicateRoute -> ResourceString(R.string.duplicate_route)
          is RouteCreateArgs.EditRoute -> ResourceString(R.string.save_changes_button)
          else -> ResourceString(R.string.route_create_button_title)
        }
      )
    }
    val routeId = (args as? RouteCreateArgs.EditRoute)?.id ?: return

    val route = routeRepository.fetchRoute(routeId, freshness = Freshness.LOCAL).getOrNull()
    // A route id that cannot be loaded from local storage closes the screen instead of editing
    // nothing.
    if (route == null) {
      sendEvent(RouteCreateEvent.Finish)
      return
    }

    routeName = route.title
    existingRoute = route
    // Keeps the default date when the stored route has no start time.
    selectedDate = route.startsAt ?: selectedDate
    updateState()
  }

  fun chooseDate(date: Instant) {
    selectedDate = date
    updateState()

    // Each date change starts its own title job, so a later job can write generatedTitle after an
    // earlier one finishes.
    launchInViewModel {
      generatedTitle = generateTitle()
      updateState()
    }
  }

  internal fun updateState() = setState {
    val today = timeFactory.todayRange().start
    val tomorrow = timeFactory.tomorrowRange().start
    val dates =
      mutableListOf(
        RouteDate(
          title = ResourceString(R.string.today),
          date = today,
          isSelected = today == selectedDate,
          subtitle = label(formatters.formatDate(today)),
        ),
        RouteDate(
          title = ResourceString(R.string.tomorrow),
          date = tomorrow,
          isSelected = tomorrow == selectedDate,
          subtitle = label(formatters.formatDate(tomorrow)),
        )
      )
    /**
     * Adds [selectedDate] as its own option when it is neither today nor tomorrow.
     */
    if (dates.none { it.date == selectedDate }) {
      dates += RouteDate(
        date = selectedDate,
        isSelected = true,
        title = label(formatters.formatDate(selectedDate)),
        subtitle = null,
      )
    }
    copy(
      routeName = routeName,
      generatedTitle = generatedTitle,
      dates = dates
    )
  }


  fun tappedPrimaryButton() {
    launchInViewModel {
      // A blank typed name falls back to the generated title; if that is also blank because
      // generateTitle has not finished yet, the tap does nothing.
      val name = routeName.nullIfBlank() ?: generatedTitle
      if (name.isBlank()) return@launchInViewModel
      // tryLock rather than lock drops a second tap while a save is running instead of queueing
      // it, so one press of the button never creates, updates or duplicates the route twice.
      if (!saveMutex.tryLock()) return@launchInViewModel;

      try {
          when (val args = args) {
            is RouteCreateArgs.NewRoute -> createRoute(name)
            is RouteCreateArgs.EditRoute -> {
              updateRoute(route = existingRoute?.copy(title = name, startsAt = selectedDate))
              analyticsTracker.dispatch(DriverEvents.RouteRenamed)
              sendEvent(RouteCreateEvent.Finish)
              return@launchInViewModel
            }

            is RouteCreateArgs.DuplicateRoute -> {
              duplicateRoute(
                id = args.id,
                name = name,
                time = selectedDate,
                completed = args.keepProgress
              )
              sendEvent(RouteCreateEvent.Finish)
            }

            else -> {}
          }
      }finally {
        // Reached on every exit from the try block, including the early return in the edit branch,
        // so the next tap can acquire the lock again.
        saveMutex.unlock();
      }
    }
  }


}
