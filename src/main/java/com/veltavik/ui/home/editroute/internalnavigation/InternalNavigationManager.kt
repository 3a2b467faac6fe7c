/*
 * Runs one in-app turn-by-turn guidance session on a lazily acquired Google Navigation SDK
 * Navigator and publishes its progress through state flows. startNavigation records the session
 * start and then runs startNavigationInternal, which gets the navigator under a mutex, sets the
 * stop as destination with backoff retries, starts guidance and launches two helper jobs in a
 * private scope. Those jobs re-send the destination after the connection comes back and keep a
 * navigation service registered. They last until endGuidance cancels the scope's children. The
 * arrival listener ends the session five seconds after arrival and publishes Arrived, while
 * stopSession ends it at once.
 */
package com.veltavik.ui.home.editroute.internalnavigation

import android.app.Activity
import android.app.Application

import analytics.EventDispatcher
import com.veltavik.domain.interactors.StartInternalNavigationSession
import com.google.android.libraries.navigation.ArrivalEvent
import com.google.android.libraries.navigation.DisplayOptions
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.RoutingOptions
import com.google.android.libraries.navigation.Waypoint
import connection.ConnectionMonitor
import devsettings.DevSettings
import app.dispatch.DispatcherProvider
import app.editroute.InAppNavArrivingEvent
import app.editroute.InAppNavConnectionEvent
import app.editroute.InAppNavErrorEvent
import app.editroute.InAppNavGuidanceStartedEvent
import app.editroute.NavTermsSetting
import app.editroute.TermsAcceptedEvent
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.error.logging.LogBroadcaster
import app.model.Stop
import navigation.terms.NavigationDirectionKind
import navigation.terms.NavigationDurations
import navigation.terms.InternalNavigationDirections
import navigation.terms.NavigationEvent
import navigation.terms.Paused
import navigation.terms.TermsRepository
import navigation.terms.Unknown
import com.veltavik.kit.result.Result2
import com.veltavik.kit.result.Result.Failure
import com.veltavik.kit.result.Result.Success
import app.settings.SettingsRepository
import async.dispatch.TaskResultInterceptor

class InternalNavigationManager internal constructor(
  private val application: Application,
  private val startInternalNavigationSession: StartInternalNavigationSession,
  developerTools: DevSettings,
  private val settingsProvider: SettingsRepository,
  private val googleNavigatorProvider: TermsRepository,
  private val parentScope: CoroutineScope,
  private val dispatcherProvider: DispatcherProvider,
  private val connectionHelper: ConnectionMonitor,
  private val logger: LogBroadcaster,
  simulatorLocationProvider: SimulatableLocationProvider,
  private val editRoutePreferences: NavTermsSetting,
  private val analyticsTracker: EventDispatcher,
  private val appCloseIntentionManager: InternalNavigationAppCloseIntentionManager
) {

  /**
   * Holds the session phase: LoadingRoute, then Travelling or back to NoEvent, and later Arrived
   * or NoEvent.
   */
  private val _navigationState = MutableStateFlow<NavigationEvent>(NavigationEvent.NoEvent)
  internal val navigationStateFlow = _navigationState.asStateFlow()

  private val _audioState =
    MutableStateFlow<InternalNavigationAudioState>(InternalNavigationAudioState.All)
  val audioStateFlow = _audioState.asStateFlow()
  private val navigatorMutex = Mutex()

  /**
   * Set only by getLazyNavigator and kept afterwards, so the listener and settings it applies are
   * added once.
   */
  private var navigator: Navigator? = null
  /**
   * Set once a destination succeeds and not cleared by endGuidance; arrival, reconnection and
   * resumeNavigation read it.
   */
  private var activeSession: Stop? = null

  private val pendingDestination = MutableStateFlow<InternalNavigationDirections?>(null)
  internal val pendingDestinationFlow = pendingDestination.asStateFlow()

  /**
   * A child of the parent's Job, so cancelling the parent ends these jobs, while a failing child
   * does not cancel its siblings.
   */
  private val scopeJob = SupervisorJob(parentScope.coroutineContext[Job])
  private val scope = CoroutineScope(scopeJob + dispatcherProvider.mainImmediate())
  private val navigationJobs = TaskResultInterceptor(0)
  private val arrivalListener = InternalArrivalListener()

  private suspend fun startNavigationInternal(
    stop: Stop,
  ): Result2<Unit, NavigationDirectionKind> {
    logger.logMessage("Start navigation")

    // Cancels helper jobs and any pending arrival from an earlier session before new state is
    // published.
    scopeJob.cancelChildren()

    _navigationState.value = NavigationEvent.StopEvent.LoadingRoute(stopId = stop.stopId)

    val navigator = when (val navigatorResult = getLazyNavigator()) {
      is Success -> navigatorResult.value
      is Failure -> {
        // Resets the state so observers are not left on LoadingRoute when no navigator is
        // available.
        _navigationState.value = NavigationEvent.NoEvent
        return Failure(
          when (navigatorResult.error) {
            NavigatorError.NotAccepted -> Paused
            NavigatorError.LocationPermissionDenied -> NavigationDirectionKind.Arriving
            NavigatorError.UserAbort -> NavigationDirectionKind.Travelling
            NavigatorError.NetworkError -> NavigationDirectionKind.Offroute
          }
        )
      }
    }

    // The close-intention manager gets stopSession as its callback before guidance starts.
    appCloseIntentionManager.setupFrom {
      stopSession()
    }
      .start()

    pendingDestination.value = null
    navigator.clearDestinations()
    val destinationStatus = setDestination(navigator, stop)

    // activeSession and Travelling are set only after the destination is accepted, and guidance
    // starts after that.
    if (destinationStatus is Success) {
      logger.logMessage("Destination set")
      activeSession = stop
      _navigationState.value = NavigationEvent.StopEvent.Travelling(stopId = stop.stopId)

      navigator.startGuidance()

      analyticsTracker.dispatch(InAppNavGuidanceStartedEvent)

      // Both helper jobs start after the cancelChildren above, so they survive until the next
      // endGuidance.
      launchConnectionReset()
      launchForwardingService()
    } else {
      logger.logMessage("Destination error")
      stopSession()
    }

    return destinationStatus
  }

  fun stopSession() {
    endGuidance()
    _navigationState.value = NavigationEvent.NoEvent
  }

  private fun endGuidance() {
    logger.logMessage("End guidance")
    // Does nothing to the SDK if no navigator was ever acquired.
    navigator?.let {
      it.stopGuidance()
      it.clearDestinations()
    }
    appCloseIntentionManager.stop()
    // Ends the forwarding job, whose finally block unregisters the service, and the connection
    // watcher.
    scopeJob.cancelChildren()
  }

  private suspend fun getLazyNavigator(): Result2<Navigator, NavigatorError> =
    navigatorMutex.withLock {
      navigator?.let {
        // Returning from inside withLock still releases the mutex, because withLock unlocks in a
        // finally block.
        return Success(it)
      }

      appCloseIntentionManager.setup()

      val initialDelay = 100L
      val maxDelay = 1.seconds.inWholeMilliseconds
      val maxRetries = Int.MAX_VALUE - 1

      var currentDelay = initialDelay
      var retryCount = 0

      // Retry with exponential backoff while the navigator fails on network errors
      var navigatorAcquire = googleNavigatorProvider.awaitNavigator()
      // Only NetworkError is retried; with the doubling and the 1000 ms cap the waits run 100,
      // 200, 400, 800, 1000, 1000 ms and so on.
      while (navigatorAcquire is Failure
        && navigatorAcquire.error == NavigatorError.NetworkError
        && retryCount < maxRetries
      ) {
        retryCount++
        delay(currentDelay)
        currentDelay = min(
          (currentDelay * 2.0).toLong(),
          maxDelay,
        )
        navigatorAcquire = googleNavigatorProvider.awaitNavigator()
      }

      when (navigatorAcquire) {
        is Success -> {
          navigator = navigatorAcquire.value
          navigatorAcquire.value.setHeadsUpNotificationEnabled(true)
          navigatorAcquire.value.addArrivalListener(arrivalListener)
          // A navigator acquired late still gets the audio level chosen earlier through
          // setAudioState.
          navigatorAcquire.value.setAudioGuidance(_audioState.value.audioGuidance)

          Success(navigatorAcquire.value)
        }

        is Failure -> {
          logger.logMessage("Navigator failure ${navigatorAcquire.error}")
          Failure(navigatorAcquire.error)
        }
      }
    }

  /**
   * Returns Unknown if the in-app terms are not accepted and Paused if the provider's terms are
   * not, in that order, and returns an empty list when both are accepted.
   */
  fun getMissingRequirements(): List<Any> {
    val list = ArrayList<Any>()
    if (!editRoutePreferences.hasAcceptedInternalNavigationTerms) {
      list.add(Unknown)
    }

    if (!googleNavigatorProvider.areTermsAccepted()) {
      list.add(Paused)
    }
    return list
  }

  /** Sets how much the guidance says aloud, on the running navigator too. */
  fun setAudioState(state: InternalNavigationAudioState) {
    // The value is stored so that getLazyNavigator can apply it to a navigator acquired later.
    _audioState.value = state
    navigator?.setAudioGuidance(state.audioGuidance)
  }

  fun resumeNavigation() {
    // Does nothing unless a destination has been set at some point.
    activeSession?.let {
      analyticsTracker.dispatch(InAppNavArrivingEvent)
      _navigationState.value = NavigationEvent.StopEvent.Arriving(stopId = it.stopId)
    }
  }

  internal suspend fun setDestination(
    navigator: Navigator,
    stop: Stop
  ): Result2<Unit, NavigationDirectionKind> {
    val placeId = stop.address.placeId
    val point = stop.address.point
    // A place ID is used before coordinates; a stop with neither gives Stopped without calling the
    // navigator.
    val waypoint = if (placeId != null) {
      Waypoint.builder().setPlaceIdString(placeId.id).build()
    } else if (point != null) {
      Waypoint.builder().setLatLng(point.latitude, point.longitude).build()
    } else {
      null
    }

    if (waypoint == null) {
      return Failure(NavigationDirectionKind.Stopped)
    }

    // Map the vehicle setting to a RoutingOptions travel mode
    val travelMode = when (settingsProvider.getVehicleType().ordinal) {
      2 -> 1
      4 -> 3
      else -> 0
    }
    val routingOptions = RoutingOptions()
      .locationTimeoutMs(NavigationDurations.thirtySeconds.toMillis())
      .travelMode(travelMode)
    val displayOptions = DisplayOptions().hideDestinationMarkers(true)

    val initialDelay = 100L
    val maxDelay = 1.seconds.inWholeMilliseconds
    val maxRetries = Int.MAX_VALUE - 1

    var currentDelay = initialDelay
    var retryCount = 0

    // Retry with exponential backoff while the failure is one that may recover
    var destinationResult =
      navigator.setDestination(waypoint, routingOptions, displayOptions).awaitResult()
    // Each failure checked here sends an error event; only Arriving and Rerouting errors lead to
    // another try, with the same backoff as navigator acquisition.
    while (retryCount < maxRetries) {
      if (destinationResult is Success) {
        break
      }
      if (destinationResult is Failure) {
        val error = destinationResult.error
        analyticsTracker.dispatch(InAppNavErrorEvent(error))
        if (error !is NavigationDirectionKind.Arriving && error !is NavigationDirectionKind.Rerouting) {
          break
        }
      }
      retryCount++
      delay(currentDelay)
      currentDelay = min(
        (currentDelay * 2.0).toLong(),
        maxDelay,
      )
      destinationResult =
        navigator.setDestination(waypoint, routingOptions, displayOptions).awaitResult()
    }

    return destinationResult
  }

  fun showWarning(activity: Activity, onResult: (Boolean) -> Unit) {
    googleNavigatorProvider.showTerms(activity) {
      onResult(it)
    }
  }

  /**
   * After this, getMissingRequirements no longer reports Unknown.
   */
  fun dismissWarning() {
    analyticsTracker.dispatch(TermsAcceptedEvent)
    editRoutePreferences.hasAcceptedInternalNavigationTerms = true
  }

  internal suspend fun startNavigation(
    stop: Stop
  ): Result2<Unit, NavigationDirectionKind> = coroutineScope {
    launch {
      // The session start must complete even if the caller is cancelled
      withContext(NonCancellable) {
        startInternalNavigationSession.start(stop.stopId)
      }
    }

    // A lazy job does no work until something starts it; the await below starts it if it is still
    // idle.
    val navigationJob = async(start = CoroutineStart.LAZY) {
      startNavigationInternal(stop)
    }

    navigationJobs.replaceJob(
      navigationJob
    )

    navigationJob.await()
  }

  private inner class InternalArrivalListener : Navigator.ArrivalListener {
    override fun onArrival(event: ArrivalEvent) {
      // Arrivals reported while no session is active are ignored.
      activeSession?.let { launchArrival(it) }
    }
  }

  private fun launchForwardingService() = scope.launch {
    try {
      navigator?.registerServiceForNavUpdates(
        application.packageName,
        InternalNavigationService::class.java.name,
        Int.MAX_VALUE
      )

      // Suspends until endGuidance or startNavigationInternal cancels the scope's children, so the
      // registration lasts exactly as long as the job.
      awaitCancellation()
    } finally {
      navigator?.unregisterServiceForNavUpdates()
    }
  }

  private fun launchConnectionReset() = scope.launch {
    // The first step logs every emission, including repeats that distinctUntilChanged then drops.
    connectionHelper.observe().onEach {
        logger.logMessage("Connection changed isConnected=${it.isConnected}")
      }
      .distinctUntilChanged()
      .onEach {
        analyticsTracker.dispatch(InAppNavConnectionEvent(connected = it.isConnected))
      }
      .filter { it.isConnected }
      .debounce(1.seconds.inWholeMilliseconds)
      .collectLatest {
        // The session and navigator are read again on each reconnect, not captured when the job
        // starts.
        val activeSession = activeSession ?: return@collectLatest
        val navigator = navigator ?: return@collectLatest

        logger.logMessage("Reconnecting navigator")

        setDestination(navigator, activeSession)
      }
  }

  private fun launchArrival(stop: Stop) = scope.launch {
    // A new session started within these five seconds cancels this job through cancelChildren.
    delay(NavigationDurations.fiveSeconds.toMillis())

    // endGuidance also cancels this job, but the two assignments below have no suspension point,
    // so they still run.
    endGuidance()

    _navigationState.value = NavigationEvent.Arrived(stop.stopId)

    pendingDestination.value = null
  }
}
