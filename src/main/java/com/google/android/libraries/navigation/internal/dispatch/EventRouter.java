/*
 * Turns MeasureUnit2 events into count metrics. A static table, built once when the class loads,
 * maps each listed Typed constant's number to a SmallCountMetric. onEvent looks up the event's
 * value and, on a hit, starts and at once stops a timer for that metric on the
 * ConfigurableMetricSink, so each routed event leaves one near-zero timing. Events with no table
 * entry are dropped silently, the async entry point runs the same synchronous path, and flag
 * configuration is ignored. The table is shared by every instance and nothing in the class changes
 * it after class initialization.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.clearcut.TimerMetric;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.clientinfo.MeasureUnit2;
import com.google.android.libraries.navigation.internal.clientinfo.Typed;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;
import com.google.android.libraries.navigation.internal.metrics2.NavigationSdkMetrics;

public final class EventRouter implements EventListener {
    /**
     * Keyed by the int number of a Typed constant, so a lookup works straight from
     * MeasureUnit2.value without boxing; SparseArray keeps its keys sorted and finds them by
     * binary search.
     */
    private static final SparseArray<MetricDefinitions.SmallCountMetric> actions;
    /**
     * Metric sink that receives one started-and-stopped timer per matched event; it is used on
     * every call to onEvent, so it must be non-null by then.
     */
    private final ConfigurableMetricSink delegate;

    static {
        // The table is filled in full before it is assigned, and class initialization runs once
        // per class loader and is visible to every thread, so each instance and thread reads the
        // same finished table.
        SparseArray<MetricDefinitions.SmallCountMetric> createActionMap;
        createActionMap = createActionMap();
        actions = createActionMap;
    }

    public EventRouter(ConfigurableMetricSink configurableMetricSink) {
        this.delegate = configurableMetricSink;
    }

    /**
     * Each put replaces any earlier value for the same key, so if two Typed constants share a
     * number the later line wins; otherwise line order does not matter because SparseArray orders
     * entries by key. To route a new event type, add a line here, since onEvent drops any value
     * without one.
     */
    private static SparseArray<MetricDefinitions.SmallCountMetric> createActionMap() {
        SparseArray<MetricDefinitions.SmallCountMetric> sparseArray = new SparseArray<>();
        sparseArray.put(Typed.ARE_TERMS_ACCEPTED.number, NavigationSdkMetrics.navigationSdkAreTermsAccepted);
        // Every line pairs Typed.X with the metric named navigationSdk plus X in camel case, so a
        // mismatched pair stands out when this table is edited.
        sparseArray.put(Typed.CAMERA_FOLLOW_MY_LOCATION.number, NavigationSdkMetrics.navigationSdkCameraFollowMyLocation);
        sparseArray.put(Typed.CAMERA_SET_LOCATION.number, NavigationSdkMetrics.navigationSdkCameraSetLocation);
        sparseArray.put(Typed.CAMERA_SHOW_ROUTE_OVERVIEW.number, NavigationSdkMetrics.navigationSdkCameraShowRouteOverview);
        // Plain, first-for-day and first-for-month acquisitions are separate keys; one event value
        // reaches only one of them, so counting all three takes three events.
        sparseArray.put(Typed.GET_NAVIGATOR.number, NavigationSdkMetrics.navigationSdkGetNavigator);
        sparseArray.put(Typed.GET_NAVIGATOR_FIRST_FOR_DAY.number, NavigationSdkMetrics.navigationSdkGetNavigatorFirstForDay);
        sparseArray.put(Typed.GET_NAVIGATOR_FIRST_FOR_MONTH.number, NavigationSdkMetrics.navigationSdkGetNavigatorFirstForMonth);
        sparseArray.put(Typed.GET_ROAD_SNAPPED_LOCATION_PROVIDER.number, NavigationSdkMetrics.navigationSdkGetRoadSnappedLocationProvider);
        sparseArray.put(Typed.GET_TRANSACTION_RECORDER.number, NavigationSdkMetrics.navigationSdkGetTransactionRecorder);
        // SUPPORT_NAVIGATION_FRAGMENT_CREATION further down is a separate key; each fragment kind
        // is counted only if its own line stays present.
        sparseArray.put(Typed.NAVIGATION_FRAGMENT_CREATION.number, NavigationSdkMetrics.navigationSdkNavigationFragmentCreation);
        sparseArray.put(Typed.NAVIGATION_MAP_ADD_MARKER.number, NavigationSdkMetrics.navigationSdkNavigationMapAddMarker);
        sparseArray.put(Typed.NAVIGATION_MAP_GET_PROJECTION.number, NavigationSdkMetrics.navigationSdkNavigationMapGetProjection);
        sparseArray.put(Typed.NAVIGATION_MAP_REMOVE_ALL_MARKERS.number, NavigationSdkMetrics.navigationSdkNavigationMapRemoveAllMarkers);
        sparseArray.put(Typed.NAVIGATION_MAP_REMOVE_MARKER.number, NavigationSdkMetrics.navigationSdkNavigationMapRemoveMarker);
        sparseArray.put(Typed.NAVIGATION_MAP_SET_ON_MAP_CLICK_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigationMapSetOnMapClickListener);
        sparseArray.put(Typed.NAVIGATION_MAP_SET_ON_MARKER_CLICK_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigationMapSetOnMarkerClickListener);
        sparseArray.put(Typed.NAVIGATION_MAP_SET_PADDING.number, NavigationSdkMetrics.navigationSdkNavigationMapSetPadding);
        sparseArray.put(Typed.NAVIGATION_MAP_SET_TRAFFIC_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigationMapSetTrafficEnabled);
        // The NAVIGATION_VIEW_ entries mix lifecycle callbacks with setters, and the generic
        // NAVIGATION_VIEW_CALL and NAVIGATION_VIEW_SETTER_CALL keys sit beside specific ones; an
        // event is counted only under the single key its value matches.
        sparseArray.put(Typed.NAVIGATION_VIEW_ADD_ON_NIGHT_MODE_CHANGED_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigationViewAddOnNightModeChangedListener);
        sparseArray.put(Typed.NAVIGATION_VIEW_CALL.number, NavigationSdkMetrics.navigationSdkNavigationViewCall);
        sparseArray.put(Typed.NAVIGATION_VIEW_GET_CAMERA.number, NavigationSdkMetrics.navigationSdkNavigationViewGetCamera);
        sparseArray.put(Typed.NAVIGATION_VIEW_GET_MAP.number, NavigationSdkMetrics.navigationSdkNavigationViewGetMap);
        sparseArray.put(Typed.NAVIGATION_VIEW_ON_CONFIGURATION_CHANGED.number, NavigationSdkMetrics.navigationSdkNavigationViewOnConfigurationChanged);
        sparseArray.put(Typed.NAVIGATION_VIEW_ON_CREATE.number, NavigationSdkMetrics.navigationSdkNavigationViewOnCreate);
        sparseArray.put(Typed.NAVIGATION_VIEW_ON_DESTROY.number, NavigationSdkMetrics.navigationSdkNavigationViewOnDestroy);
        sparseArray.put(Typed.NAVIGATION_VIEW_ON_PAUSE.number, NavigationSdkMetrics.navigationSdkNavigationViewOnPause);
        sparseArray.put(Typed.NAVIGATION_VIEW_ON_RESUME.number, NavigationSdkMetrics.navigationSdkNavigationViewOnResume);
        sparseArray.put(Typed.NAVIGATION_VIEW_ON_SAVE_INSTANCE_STATE.number, NavigationSdkMetrics.navigationSdkNavigationViewOnSaveInstanceState);
        sparseArray.put(Typed.NAVIGATION_VIEW_ON_START.number, NavigationSdkMetrics.navigationSdkNavigationViewOnStart);
        sparseArray.put(Typed.NAVIGATION_VIEW_ON_STOP.number, NavigationSdkMetrics.navigationSdkNavigationViewOnStop);
        sparseArray.put(Typed.NAVIGATION_VIEW_ON_TRIM_MEMORY.number, NavigationSdkMetrics.navigationSdkNavigationViewOnTrimMemory);
        sparseArray.put(Typed.NAVIGATION_VIEW_REMOVE_ON_NIGHT_MODE_CHANGED_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigationViewRemoveOnNightModeChangedListener);
        sparseArray.put(Typed.NAVIGATION_VIEW_SETTER_CALL.number, NavigationSdkMetrics.navigationSdkNavigationViewSetterCall);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_COMPASS_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigationViewSetCompassEnabled);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_CUSTOM_CONTROL.number, NavigationSdkMetrics.navigationSdkNavigationViewSetCustomControl);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_ETA_CARD_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigationViewSetEtaCardEnabled);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_FORCE_NIGHT_MODE.number, NavigationSdkMetrics.navigationSdkNavigationViewSetForceNightMode);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_HEADER_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigationViewSetHeaderEnabled);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_LOCATION_MARKER_DISABLED.number, NavigationSdkMetrics.navigationSdkNavigationViewSetLocationMarkerDisabled);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_LOCATION_MARKER_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigationViewSetLocationMarkerEnabled);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_NAVIGATION_MAP_STYLE.number, NavigationSdkMetrics.navigationSdkNavigationViewSetNavigationMapStyle);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_ON_NIGHT_MODE_CHANGED_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigationViewSetOnNightModeChangedListener);
        // OPTION_SETTER and FLAG_SETTER break the alphabetical run, which is harmless because
        // lookups go by key value, not by insertion order.
        sparseArray.put(Typed.NAVIGATION_VIEW_OPTION_SETTER.number, NavigationSdkMetrics.navigationSdkNavigationViewOptionSetter);
        sparseArray.put(Typed.NAVIGATION_VIEW_FLAG_SETTER.number, NavigationSdkMetrics.navigationSdkNavigationViewFlagSetter);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_SPEED_ALERT_OPTIONS.number, NavigationSdkMetrics.navigationSdkNavigationViewSetSpeedAlertOptions);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_SPEED_LIMIT_ICON_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigationViewSetSpeedLimitIconEnabled);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_SPEEDOMETER_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigationViewSetSpeedometerEnabled);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_SPEEDOMETER_UI_OPTIONS.number, NavigationSdkMetrics.navigationSdkNavigationViewSetSpeedometerUiOptions);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_STYLING_OPTIONS.number, NavigationSdkMetrics.navigationSdkNavigationViewSetStylingOptions);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_TRAFFIC_INCIDENT_CARDS_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigationViewSetTrafficIncidentCardsEnabled);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_TRAFFIC_PROMPTS_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigationViewSetTrafficPromptsEnabled);
        sparseArray.put(Typed.NAVIGATION_VIEW_SHOW_ROUTE_OVERVIEW.number, NavigationSdkMetrics.navigationSdkNavigationViewShowRouteOverview);
        sparseArray.put(Typed.NAVIGATION_VIEW_SET_TRIP_PROGRESS_BAR_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigationViewSetTripProgressBarEnabled);
        // Navigator entries follow the same split as the view entries: the generic NAVIGATOR_CALL
        // and NAVIGATOR_LISTENER_SETTER keys sit beside per-method keys, and one event value picks
        // exactly one of them.
        sparseArray.put(Typed.NAVIGATOR_CLEANUP.number, NavigationSdkMetrics.navigationSdkNavigatorCleanup);
        sparseArray.put(Typed.NAVIGATOR_CLEAR_DESTINATIONS.number, NavigationSdkMetrics.navigationSdkNavigatorClearDestinations);
        sparseArray.put(Typed.NAVIGATOR_CALL.number, NavigationSdkMetrics.navigationSdkNavigatorCall);
        sparseArray.put(Typed.NAVIGATOR_CONTINUE_TO_NEXT_DESTINATION.number, NavigationSdkMetrics.navigationSdkNavigatorContinueToNextDestination);
        sparseArray.put(Typed.NAVIGATOR_GET_CURRENT_ROUTE_SEGMENT.number, NavigationSdkMetrics.navigationSdkNavigatorGetCurrentRouteSegment);
        sparseArray.put(Typed.NAVIGATOR_GET_CURRENT_TIME_AND_DISTANCE.number, NavigationSdkMetrics.navigationSdkNavigatorGetCurrentTimeAndDistance);
        sparseArray.put(Typed.NAVIGATOR_GET_ROUTE_SEGMENTS.number, NavigationSdkMetrics.navigationSdkNavigatorGetRouteSegments);
        sparseArray.put(Typed.NAVIGATOR_GET_SIMULATOR.number, NavigationSdkMetrics.navigationSdkNavigatorGetSimulator);
        sparseArray.put(Typed.NAVIGATOR_GET_TIME_AND_DISTANCE_LIST.number, NavigationSdkMetrics.navigationSdkNavigatorGetTimeAndDistanceList);
        sparseArray.put(Typed.NAVIGATOR_GET_TRAVELED_ROUTE.number, NavigationSdkMetrics.navigationSdkNavigatorGetTraveledRoute);
        sparseArray.put(Typed.NAVIGATOR_IS_GUIDANCE_RUNNING.number, NavigationSdkMetrics.navigationSdkNavigatorIsGuidanceRunning);
        sparseArray.put(Typed.NAVIGATOR_SET_ARRIVAL_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigatorSetArrivalListener);
        sparseArray.put(Typed.NAVIGATOR_SET_AUDIO_GUIDANCE.number, NavigationSdkMetrics.navigationSdkNavigatorSetAudioGuidance);
        sparseArray.put(Typed.NAVIGATOR_SET_HEADS_UP_NOTIFICATION_ENABLED.number, NavigationSdkMetrics.navigationSdkNavigatorSetHeadsUpNotificationEnabled);
        sparseArray.put(Typed.NAVIGATOR_SET_MULTIPLE_DESTINATIONS.number, NavigationSdkMetrics.navigationSdkNavigatorSetMultipleDestinations);
        sparseArray.put(Typed.NAVIGATOR_SET_NAVIGATION_SESSION_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigatorSetNavigationSessionListener);
        sparseArray.put(Typed.NAVIGATOR_LISTENER_SETTER.number, NavigationSdkMetrics.navigationSdkNavigatorListenerSetter);
        sparseArray.put(Typed.NAVIGATOR_SET_ROUTE_CHANGED_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigatorSetRouteChangedListener);
        sparseArray.put(Typed.NAVIGATOR_SET_SINGLE_DESTINATION.number, NavigationSdkMetrics.navigationSdkNavigatorSetSingleDestination);
        sparseArray.put(Typed.NAVIGATOR_SET_SPEEDING_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigatorSetSpeedingListener);
        sparseArray.put(Typed.NAVIGATOR_SET_SPEED_ALERT_OPTIONS.number, NavigationSdkMetrics.navigationSdkNavigatorSetSpeedAlertOptions);
        sparseArray.put(Typed.NAVIGATOR_SET_TRAFFIC_UPDATED_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigatorSetTrafficUpdatedListener);
        sparseArray.put(Typed.NAVIGATOR_SET_TRANSACTION_IDS.number, NavigationSdkMetrics.navigationSdkNavigatorSetTransactionIds);
        sparseArray.put(Typed.NAVIGATOR_START_GUIDANCE.number, NavigationSdkMetrics.navigationSdkNavigatorStartGuidance);
        sparseArray.put(Typed.NAVIGATOR_STOP_GUIDANCE.number, NavigationSdkMetrics.navigationSdkNavigatorStopGuidance);
        // PERFORMANCE_METRIC goes through the same start-stop timer as everything else, so here it
        // records one occurrence, not a measured duration.
        sparseArray.put(Typed.PERFORMANCE_METRIC.number, NavigationSdkMetrics.navigationSdkPerformanceMetric);
        sparseArray.put(Typed.RESET_TERMS_ACCEPTED.number, NavigationSdkMetrics.navigationSdkResetTermsAccepted);
        sparseArray.put(Typed.SET_CALLOUT_INFO_DISPLAY_MODE_OVERRIDE.number, NavigationSdkMetrics.navigationSdkSetCalloutInfoDisplayModeOverride);
        sparseArray.put(Typed.SHOW_TERMS_AND_CONDITIONS_DIALOG.number, NavigationSdkMetrics.navigationSdkShowTermsAndConditionsDialog);
        // Simulator calls, each counted under its own key; pause and resume, like set and unset
        // user location, are independent counters, not paired state.
        sparseArray.put(Typed.SIMULATOR_HIDE_DUMMY_TRAFFIC_PROMPT.number, NavigationSdkMetrics.navigationSdkSimulatorHideDummyTrafficPrompt);
        sparseArray.put(Typed.SIMULATOR_PAUSE.number, NavigationSdkMetrics.navigationSdkSimulatorPause);
        sparseArray.put(Typed.SIMULATOR_RESUME.number, NavigationSdkMetrics.navigationSdkSimulatorResume);
        sparseArray.put(Typed.SIMULATOR_SET_USER_LOCATION.number, NavigationSdkMetrics.navigationSdkSimulatorSetUserLocation);
        sparseArray.put(Typed.SIMULATOR_SHOW_DUMMY_TRAFFIC_PROMPT.number, NavigationSdkMetrics.navigationSdkSimulatorShowDummyTrafficPrompt);
        sparseArray.put(Typed.SIMULATOR_SIMULATE_LOCATIONS_ALONG_EXISTING_ROUTE.number, NavigationSdkMetrics.navigationSdkSimulatorSimulateLocationsAlongExistingRoute);
        sparseArray.put(Typed.SIMULATOR_SIMULATE_LOCATIONS_ALONG_NEW_ROUTE.number, NavigationSdkMetrics.navigationSdkSimulatorSimulateLocationsAlongNewRoute);
        sparseArray.put(Typed.SIMULATOR_UNSET_USER_LOCATION.number, NavigationSdkMetrics.navigationSdkSimulatorUnsetUserLocation);
        sparseArray.put(Typed.SUPPORT_NAVIGATION_FRAGMENT_CREATION.number, NavigationSdkMetrics.navigationSdkSupportNavigationFragmentCreation);
        // Dropoff and pickup are separate keys, so each transaction kind keeps its own count.
        sparseArray.put(Typed.TRANSACTION_DROPOFF.number, NavigationSdkMetrics.navigationSdkTransactionDropoff);
        sparseArray.put(Typed.TRANSACTION_PICKUP.number, NavigationSdkMetrics.navigationSdkTransactionPickup);
        // The rerouting listener entries come last, out of alphabetical order; their position has
        // no effect on lookups.
        sparseArray.put(Typed.NAVIGATOR_ADD_REROUTING_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigatorAddReroutingListener);
        sparseArray.put(Typed.NAVIGATOR_REMOVE_REROUTING_LISTENER.number, NavigationSdkMetrics.navigationSdkNavigatorRemoveReroutingListener);
        // Only read after this point; no code in the class puts into or removes from the array
        // later.
        return sparseArray;
    }

    /**
     * Flag updates are ignored, so configuration cannot change routing; the table stays as it was
     * built at class load.
     */
    @Override // com.google.android.libraries.navigation.internal.dispatch.EventListener
    public void onConfigured(FlagDefinitions.Flag flag) {
    }

    /**
     * Counts one occurrence: the timer is started and stopped at once, so the sink sees a
     * near-zero duration and the useful figure is the number of recordings. The result of
     * startTimer is cast to TimerMetric, so a sink that returns another type makes this throw
     * ClassCastException.
     */
    @Override // com.google.android.libraries.navigation.internal.dispatch.EventListener
    public void onEvent(MeasureUnit2 measureUnit2) {
        // For example, an event whose value equals Typed.NAVIGATOR_START_GUIDANCE.number yields
        // navigationSdkNavigatorStartGuidance, while a value with no put in createActionMap yields
        // null.
        MetricDefinitions.SmallCountMetric smallCountMetric = actions.get(measureUnit2.value);
        // Unmapped events end here without touching the sink, and they raise no error.
        if (smallCountMetric == null) {
            return;
        }
        ((TimerMetric) this.delegate.startTimer(smallCountMetric)).stop();
    }

    /**
     * No thread hop: the lookup and the timer run on the caller's thread, exactly as in onEvent.
     * CompositeListener calls this router's onEvent on both of its paths, so this method is never
     * reached through CompositeListener.
     */
    @Override // com.google.android.libraries.navigation.internal.dispatch.EventListener
    public void onEventAsync(MeasureUnit2 measureUnit2) {
        onEvent(measureUnit2);
    }
}
