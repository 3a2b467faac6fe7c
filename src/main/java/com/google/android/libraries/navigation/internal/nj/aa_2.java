/*
 * Declares 95 public static final w_2.c_2 metric definitions, one per name string. Each uses the
 * same NAVIGATION_SDK group and the same trailing 4 and 2025 arguments. Here w_2 resolves to the
 * same-package type, not the metrics2 type imported in package ni. Field letters run a to Z, then
 * aa to az, then aA to aQ, and they do not follow the order of the name strings, so find a metric
 * by its string rather than by position. No two fields share a name string.
 */
package com.google.android.libraries.navigation.internal.nj;

public final class aa_2
{
    /**
     * Paired by name with aB, which has Reset where this one has Are.
     */
    public static final w_2.c_2 a = new w_2.c_2(
        "NavigationSdkAreTermsAccepted",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * First of three Camera names; c and d follow with the same arguments apart from the string.
     */
    public static final w_2.c_2 b = new w_2.c_2(
        "NavigationSdkCameraFollowMyLocation",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 c = new w_2.c_2(
        "NavigationSdkCameraSetLocation",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Has the same ShowRouteOverview suffix as Z, which uses the NavigationView segment instead of
     * Camera, so the two remain separate definitions.
     */
    public static final w_2.c_2 d = new w_2.c_2(
        "NavigationSdkCameraShowRouteOverview",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Base GetNavigator name. f and g extend it with FirstForDay and FirstForMonth, which gives
     * three separate definitions rather than one.
     */
    public static final w_2.c_2 e = new w_2.c_2(
        "NavigationSdkGetNavigator",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Day-scoped sibling of e; nothing in this class links the two except the shared name stem.
     */
    public static final w_2.c_2 f = new w_2.c_2(
        "NavigationSdkGetNavigatorFirstForDay",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Month-scoped sibling of e and f, built with the same group and numeric arguments.
     */
    public static final w_2.c_2 g = new w_2.c_2(
        "NavigationSdkGetNavigatorFirstForMonth",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Like e, f, g and i, this is a Get name placed directly after NavigationSdk with no component
     * segment.
     */
    public static final w_2.c_2 h = new w_2.c_2(
        "NavigationSdkGetRoadSnappedLocationProvider",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 i = new w_2.c_2(
        "NavigationSdkGetTransactionRecorder",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Twin of aM, whose name adds Support before NavigationFragmentCreation; the two names differ
     * only by that word.
     */
    public static final w_2.c_2 j = new w_2.c_2(
        "NavigationSdkNavigationFragmentCreation",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Opens the NavigationMap group that runs through r. The matching Remove names are m and n.
     */
    public static final w_2.c_2 k = new w_2.c_2(
        "NavigationSdkNavigationMapAddMarker",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * The only NavigationMap name that uses Get rather than Add, Remove or Set.
     */
    public static final w_2.c_2 l = new w_2.c_2(
        "NavigationSdkNavigationMapGetProjection",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Bulk counterpart of n. RemoveAllMarkers and RemoveMarker are kept as separate definitions.
     */
    public static final w_2.c_2 m = new w_2.c_2(
        "NavigationSdkNavigationMapRemoveAllMarkers",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Remove form that matches k's AddMarker name.
     */
    public static final w_2.c_2 n = new w_2.c_2(
        "NavigationSdkNavigationMapRemoveMarker",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * o and p differ only in Map versus Marker in the click-listener name.
     */
    public static final w_2.c_2 o = new w_2.c_2(
        "NavigationSdkNavigationMapSetOnMapClickListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 p = new w_2.c_2(
        "NavigationSdkNavigationMapSetOnMarkerClickListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 q = new w_2.c_2(
        "NavigationSdkNavigationMapSetPadding",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Last NavigationMap field. s begins the NavigationView group, which runs through aa.
     */
    public static final w_2.c_2 r = new w_2.c_2(
        "NavigationSdkNavigationMapSetTrafficEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Add form of the night mode listener name. F and P hold the Remove and Set forms, and all
     * three are distinct definitions.
     */
    public static final w_2.c_2 s = new w_2.c_2(
        "NavigationSdkNavigationViewAddOnNightModeChangedListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Add form of the recenter button listener name. G holds the Remove form and Q the Set form.
     */
    public static final w_2.c_2 t = new w_2.c_2(
        "NavigationSdkNavigationViewAddOnRecenterButtonClickedListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * u and v are the only two NavigationView Get names.
     */
    public static final w_2.c_2 u = new w_2.c_2(
        "NavigationSdkNavigationViewGetCamera",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 v = new w_2.c_2(
        "NavigationSdkNavigationViewGetMap",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * w through E hold the On-prefixed NavigationView names, in alphabetical order of their
     * suffixes.
     */
    public static final w_2.c_2 w = new w_2.c_2(
        "NavigationSdkNavigationViewOnConfigurationChanged",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * x and y hold OnCreate and OnDestroy, and each is its own definition.
     */
    public static final w_2.c_2 x = new w_2.c_2(
        "NavigationSdkNavigationViewOnCreate",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 y = new w_2.c_2(
        "NavigationSdkNavigationViewOnDestroy",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * z and A pair OnPause with OnResume; C and D pair OnStart with OnStop.
     */
    public static final w_2.c_2 z = new w_2.c_2(
        "NavigationSdkNavigationViewOnPause",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 A = new w_2.c_2(
        "NavigationSdkNavigationViewOnResume",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 B = new w_2.c_2(
        "NavigationSdkNavigationViewOnSaveInstanceState",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 C = new w_2.c_2(
        "NavigationSdkNavigationViewOnStart",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 D = new w_2.c_2(
        "NavigationSdkNavigationViewOnStop",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Last On-prefixed NavigationView field. F and G follow with the Remove listener names.
     */
    public static final w_2.c_2 E = new w_2.c_2(
        "NavigationSdkNavigationViewOnTrimMemory",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Remove form of the night mode listener name that s adds.
     */
    public static final w_2.c_2 F = new w_2.c_2(
        "NavigationSdkNavigationViewRemoveOnNightModeChangedListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Remove form of the recenter listener name that t adds.
     */
    public static final w_2.c_2 G = new w_2.c_2(
        "NavigationSdkNavigationViewRemoveOnRecenterButtonClickedListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * H through Y hold Set-prefixed NavigationView names in alphabetical order of their suffixes.
     * Z and aa come after this run.
     */
    public static final w_2.c_2 H = new w_2.c_2(
        "NavigationSdkNavigationViewSetCompassEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 I = new w_2.c_2(
        "NavigationSdkNavigationViewSetCustomControl",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 J = new w_2.c_2(
        "NavigationSdkNavigationViewSetEtaCardEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 K = new w_2.c_2(
        "NavigationSdkNavigationViewSetForceNightMode",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 L = new w_2.c_2(
        "NavigationSdkNavigationViewSetHeaderEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * M and N differ only in Disabled versus Enabled, so each state has its own definition.
     */
    public static final w_2.c_2 M = new w_2.c_2(
        "NavigationSdkNavigationViewSetLocationMarkerDisabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 N = new w_2.c_2(
        "NavigationSdkNavigationViewSetLocationMarkerEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 O = new w_2.c_2(
        "NavigationSdkNavigationViewSetNavigationMapStyle",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Set form of the listener name that s adds and F removes.
     */
    public static final w_2.c_2 P = new w_2.c_2(
        "NavigationSdkNavigationViewSetOnNightModeChangedListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Set form that matches t and G.
     */
    public static final w_2.c_2 Q = new w_2.c_2(
        "NavigationSdkNavigationViewSetOnRecenterButtonClickedListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Unlike Q, this name refers to the recenter button itself rather than its listener.
     */
    public static final w_2.c_2 R = new w_2.c_2(
        "NavigationSdkNavigationViewSetRecenterButtonEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Has the same SetSpeedAlertOptions suffix as av, which uses the Navigator segment, so the two
     * are separate definitions.
     */
    public static final w_2.c_2 S = new w_2.c_2(
        "NavigationSdkNavigationViewSetSpeedAlertOptions",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 T = new w_2.c_2(
        "NavigationSdkNavigationViewSetSpeedLimitIconEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * U and V share the Speedometer stem, split into Enabled versus UiOptions.
     */
    public static final w_2.c_2 U = new w_2.c_2(
        "NavigationSdkNavigationViewSetSpeedometerEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 V = new w_2.c_2(
        "NavigationSdkNavigationViewSetSpeedometerUiOptions",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 W = new w_2.c_2(
        "NavigationSdkNavigationViewSetStylingOptions",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * X and Y share the SetTraffic stem, split into IncidentCards versus Prompts.
     */
    public static final w_2.c_2 X = new w_2.c_2(
        "NavigationSdkNavigationViewSetTrafficIncidentCardsEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 Y = new w_2.c_2(
        "NavigationSdkNavigationViewSetTrafficPromptsEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Sits between the Set names Y and aa, and shares its suffix with d.
     */
    public static final w_2.c_2 Z = new w_2.c_2(
        "NavigationSdkNavigationViewShowRouteOverview",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Last NavigationView field. It follows Z even though its Set name sorts before Show.
     */
    public static final w_2.c_2 aa = new w_2.c_2(
        "NavigationSdkNavigationViewSetTripProgressBarEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * ab through az carry the Navigator segment, and aP and aQ add two more at the end of the
     * class.
     */
    public static final w_2.c_2 ab = new w_2.c_2(
        "NavigationSdkNavigatorCleanup",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 ac = new w_2.c_2(
        "NavigationSdkNavigatorClearDestinations",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Clear form of the listener name that ar sets.
     */
    public static final w_2.c_2 ad = new w_2.c_2(
        "NavigationSdkNavigatorClearRemainingTimeOrDistanceChangedListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 ae = new w_2.c_2(
        "NavigationSdkNavigatorContinueToNextDestination",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * af and ah split the singular current segment name from the plural segments name.
     */
    public static final w_2.c_2 af = new w_2.c_2(
        "NavigationSdkNavigatorGetCurrentRouteSegment",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * ag and aj split the single and list forms of the TimeAndDistance name.
     */
    public static final w_2.c_2 ag = new w_2.c_2(
        "NavigationSdkNavigatorGetCurrentTimeAndDistance",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 ah = new w_2.c_2(
        "NavigationSdkNavigatorGetRouteSegments",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Its GetSimulator suffix matches the Simulator segment that aE through aL use.
     */
    public static final w_2.c_2 ai = new w_2.c_2(
        "NavigationSdkNavigatorGetSimulator",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 aj = new w_2.c_2(
        "NavigationSdkNavigatorGetTimeAndDistanceList",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 ak = new w_2.c_2(
        "NavigationSdkNavigatorGetTraveledRoute",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * al sits between the Get names and the Set names of the Navigator block.
     */
    public static final w_2.c_2 al = new w_2.c_2(
        "NavigationSdkNavigatorIsGuidanceRunning",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 am = new w_2.c_2(
        "NavigationSdkNavigatorSetArrivalListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 an = new w_2.c_2(
        "NavigationSdkNavigatorSetAudioGuidance",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 ao = new w_2.c_2(
        "NavigationSdkNavigatorSetHeadsUpNotificationEnabled",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * ap and at split the Multiple and Single destination forms.
     */
    public static final w_2.c_2 ap = new w_2.c_2(
        "NavigationSdkNavigatorSetMultipleDestinations",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 aq = new w_2.c_2(
        "NavigationSdkNavigatorSetNavigationSessionListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Set form that matches ad's Clear form.
     */
    public static final w_2.c_2 ar = new w_2.c_2(
        "NavigationSdkNavigatorSetRemainingTimeOrDistanceChangedListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 as = new w_2.c_2(
        "NavigationSdkNavigatorSetRouteChangedListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 at = new w_2.c_2(
        "NavigationSdkNavigatorSetSingleDestination",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * au and av are both speed-related Set names; av's suffix sorts before au's, yet it comes
     * after it.
     */
    public static final w_2.c_2 au = new w_2.c_2(
        "NavigationSdkNavigatorSetSpeedingListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Navigator counterpart of S's NavigationView name.
     */
    public static final w_2.c_2 av = new w_2.c_2(
        "NavigationSdkNavigatorSetSpeedAlertOptions",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 aw = new w_2.c_2(
        "NavigationSdkNavigatorSetTrafficUpdatedListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 ax = new w_2.c_2(
        "NavigationSdkNavigatorSetTransactionIds",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * ay and az form the Start and Stop guidance pair.
     */
    public static final w_2.c_2 ay = new w_2.c_2(
        "NavigationSdkNavigatorStartGuidance",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 az = new w_2.c_2(
        "NavigationSdkNavigatorStopGuidance",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * First field after the Navigator block. Names from here through aO are in alphabetical order.
     */
    public static final w_2.c_2 aA = new w_2.c_2(
        "NavigationSdkPerformanceMetric",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Reset counterpart of a.
     */
    public static final w_2.c_2 aB = new w_2.c_2(
        "NavigationSdkResetTermsAccepted",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * aC and aD are the only names here that begin with Set and Show straight after NavigationSdk.
     */
    public static final w_2.c_2 aC = new w_2.c_2(
        "NavigationSdkSetCalloutInfoDisplayModeOverride",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 aD = new w_2.c_2(
        "NavigationSdkShowTermsAndConditionsDialog",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * aE and aI are the Hide and Show forms of the dummy traffic prompt name.
     */
    public static final w_2.c_2 aE = new w_2.c_2(
        "NavigationSdkSimulatorHideDummyTrafficPrompt",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * aF and aG pair Pause with Resume under the Simulator segment.
     */
    public static final w_2.c_2 aF = new w_2.c_2(
        "NavigationSdkSimulatorPause",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 aG = new w_2.c_2(
        "NavigationSdkSimulatorResume",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * aH and aL are the Set and Unset forms of the user location name.
     */
    public static final w_2.c_2 aH = new w_2.c_2(
        "NavigationSdkSimulatorSetUserLocation",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 aI = new w_2.c_2(
        "NavigationSdkSimulatorShowDummyTrafficPrompt",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * aJ and aK differ only in ExistingRoute versus NewRoute.
     */
    public static final w_2.c_2 aJ = new w_2.c_2(
        "NavigationSdkSimulatorSimulateLocationsAlongExistingRoute",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 aK = new w_2.c_2(
        "NavigationSdkSimulatorSimulateLocationsAlongNewRoute",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 aL = new w_2.c_2(
        "NavigationSdkSimulatorUnsetUserLocation",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Twin of j, with Support added to the name.
     */
    public static final w_2.c_2 aM = new w_2.c_2(
        "NavigationSdkSupportNavigationFragmentCreation",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * aN and aO are the only names that begin with Transaction after NavigationSdk.
     */
    public static final w_2.c_2 aN = new w_2.c_2(
        "NavigationSdkTransactionDropoff",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    public static final w_2.c_2 aO = new w_2.c_2(
        "NavigationSdkTransactionPickup",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Comes after the alphabetical run even though it has the Navigator segment. It is the Add
     * form of the rerouting listener name, and aQ holds the Remove form.
     */
    public static final w_2.c_2 aP = new w_2.c_2(
        "NavigationSdkNavigatorAddReroutingListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);

    /**
     * Remove form that matches aP. As the last field, new definitions can be appended after it
     * without renaming existing letters.
     */
    public static final w_2.c_2 aQ = new w_2.c_2(
        "NavigationSdkNavigatorRemoveReroutingListener",
        w_2.g_2.NAVIGATION_SDK,
        4,
        2025);
}
