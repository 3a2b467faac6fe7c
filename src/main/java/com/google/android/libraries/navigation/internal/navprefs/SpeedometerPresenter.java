/*
 * Holds the state of an on-screen speedometer and speed-limit sign and exposes it through two
 * objects: a SpeedometerViewModel that views read, and a SpeedometerController that forwards color
 * and toggle changes into it. Listener classes in this package feed tracker, visibility and
 * preference events in through the static accessors. Most changes end in
 * mainRenderer.notifyChanged, and the next getViewHandler call turns one pending one-shot flag
 * (muted, needsRefresh or alertPending) into the update reason. Speed and limit use -1 for
 * unknown.
 */
package com.google.android.libraries.navigation.internal.navprefs;

import android.view.View;

import androidx.annotation.ColorInt;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.binding.ViewActions;
import com.google.android.libraries.navigation.internal.binding.ViewBinding;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.clientinfo.RouteStepsProto;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys;
import com.google.android.libraries.navigation.internal.icons.UnitIcons;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.location.NavLocation;
import com.google.android.libraries.navigation.internal.events3.RequestPosition;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.prefs.ClientFactory;
import com.google.android.libraries.navigation.internal.prefs.PreferenceKeys;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.routing.ToggleProtos;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.speeddisplay.SpeedLimitDisplayState;
import com.google.android.libraries.navigation.internal.ul.DistanceOptions;
import com.google.android.libraries.navigation.internal.speedometer.DisplayState;
import com.google.android.libraries.navigation.internal.speedometer.SpeedometerController;
import com.google.android.libraries.navigation.internal.speedometer.SpeedometerViewHandler;
import com.google.android.libraries.navigation.internal.speedometer.SpeedometerViewModel;
import com.google.android.libraries.navigation.internal.speedometer.UpdateReasons;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;

public class SpeedometerPresenter {
    /**
     * Registered against the view's window through getAttachListener; it subscribes and
     * unsubscribes the presenter's listeners.
     */
    private final AttachStateListener attachListener;
    private final SpeedometerViewModel speedometerModel;
    /**
     * One-shot flag, consumed into an ALERT reason only when neither muted nor needsRefresh is
     * pending.
     */
    private boolean alertPending;
    /**
     * Bus that sendSpeedAlert posts RequestPosition events to; unlike the other collaborators it
     * is stored without a null check.
     */
    private final ConfigProvider eventBus;
    /**
     * Checked non-null in the constructor; the view model asks it for alert and over-limit
     * decisions and ControllerListener reports value updates and dismissals to it.
     */
    public final Callback listener;
    /**
     * Unit used by ControllerListener to convert speeds and by the view model to pick labels and
     * icons; starts as KILOMETERS.
     */
    private AddressInfo.RegionType speedUnit;
    /**
     * Current speed in whole display units, or -1 when unknown.
     */
    private int currentSpeed;
    /**
     * Required, together with a known limit, for the sign to be visible and for show events to be
     * built.
     */
    private boolean hasLocation;
    /**
     * Deferred redraw wrapping the view model; notified after any change that affects what the
     * view shows.
     */
    private final DeferredAction mainRenderer;
    /**
     * Supplies the session, whose activity gates alerts, and the options, whose speed-limit
     * setting gates visibility.
     */
    private final NavigationContext navigationState;
    /**
     * Mirrors the SPEED_LIMIT_SHOWN preference, so updateVisibility writes that preference at most
     * once per presenter and not at all if it was already true at construction.
     */
    private boolean flagLoaded;
    /**
     * Null until ControllerListener.onSourceChanged sets it; a null mode makes the speed-limit
     * feature unavailable.
     */
    private NavigationSettings travelMode;
    /**
     * Preference store read for SPEED_LIMIT_SHOWN and written for SPEED_LIMIT_SHOWN and
     * SPEEDOMETER_ENABLED.
     */
    private final ClientFactory settings;
    /**
     * Speed limit in the current unit, or -1 when none is known; 0 or more counts as known.
     */
    private int speedLimit;
    /**
     * When true, the sign is never displayable, alerts are not sent and the view model reports
     * visibility as disabled.
     */
    private final boolean forceHidden;

    /**
     * Controller handed to callers; color setters go to the view model and the two toggles update
     * presenter flags.
     */
    public final SpeedometerController uiCallbacks;
    /**
     * Flag attached to every show event.
     */
    private final FlagDefinitions.Flag statusProvider;

    public interface Callback {
        void onProgress(float value, float speed, double limit);

        void onDismiss();

        void onReset();

        boolean isOverLimit(int currentSpeed, int speedLimit, AddressInfo.RegionType unit);

        boolean shouldAlert(int currentSpeed, int speedLimit, AddressInfo.RegionType unit);

        void onValueUpdated(float speed, int speedLimit);
    }
    private final SpeedTracker.SpeedListener speedListener;
    /**
     * Source of speed callbacks and of the location that sendSpeedAlert reads.
     */
    private final SpeedTracker locationProvider;
    private final EventSubscriber speedDisplayHelper;
    /**
     * Result of the last updateVisibility, compared against so that an unchanged result does no
     * work.
     */
    private boolean visible;
    private boolean showSpeed;
    /**
     * Primary toggle; while it is false the limit sign is never shown.
     */
    private boolean speedLimitKnown;
    /**
     * Deferred redraw wrapping uiCallbacks; notified from updateVisibility inside a begin/end
     * pair.
     */
    private final DeferredAction secondaryRenderer;
    private final NavPreferences preferences;
    /**
     * One-shot flag, consumed into a REFRESH reason when muted is not pending.
     */
    private boolean needsRefresh;
    private final EventCallbacks visibilityListener;
    /**
     * Set by VisibilityListener when an event ends and cleared when one starts; while set, the
     * sign is not visible.
     */
    private boolean suppressed;
    /**
     * Decides the North America flag in display options and alert requests.
     */
    private SpeedTracker.Region region;
    private final PreferenceCallback frameListener;
    /**
     * One-shot flag with the highest priority in getViewHandler, consumed into a RESTYLE reason.
     */
    private boolean muted;
    /**
     * Secondary toggle; required for the speed-limit feature to count as available.
     */
    private boolean featureEnabled;
    /**
     * Required for feature availability and hide events, and decides the value a speed click
     * writes.
     */
    private boolean navigating;
    /**
     * Replaced as a whole by refreshDisplayState; starts without a limit.
     */
    private DisplayState displayState;
    /**
     * Last handler given to views; getViewHandler reuses it until its consumed flag is set.
     */
    private SpeedometerViewHandler pendingRequest;

    static {
        new NoOpCallback();
    }

    private SpeedometerPresenter(
            ConfigProvider configProvider,
            ClientFactory clientFactory,
            NavigationContext navigationContext,
            SpeedTracker speedTracker,
            EventSubscriber speedDisplayHelper,
            NavPreferences preferences,
            FlagDefinitions.Flag statusProvider,
            Callback listener,
            boolean forceHidden) {

        // Defaults: unknown region, kilometres, no speed or limit, no pending one-shot flags,
        // speed display on.
        this.region = SpeedTracker.Region.UNKNOWN;
        this.speedUnit = AddressInfo.RegionType.KILOMETERS;
        this.speedLimit = -1;
        this.currentSpeed = -1;
        this.suppressed = false;
        this.muted = false;
        this.needsRefresh = false;
        this.alertPending = false;
        this.speedLimitKnown = false;
        this.featureEnabled = false;
        this.showSpeed = true;
        // The listeners get a reference to this object before the collaborators below are
        // assigned; their constructors only store it, and fields are read later when callbacks
        // arrive.
        this.attachListener = new AttachStateListener(this);
        speedListener = new ControllerListener(this);
        this.visibilityListener = new VisibilityListener(this);
        this.frameListener = new SettingsToggleHandler(this);

        // Color setters here delegate to the view model, whose own setters set muted and request a
        // redraw, so callers need not trigger a restyle themselves.
        this.uiCallbacks = new SpeedometerController() {
            @Override
            public SpeedometerViewModel getSpeedometerModel() {
                return SpeedometerPresenter.getSpeedometerModel(SpeedometerPresenter.this);
            }
            @Override
            public void setColorSpeedUnknown(@ColorInt int colorInt) {
                SpeedometerViewModel speedometerModel = SpeedometerPresenter.getSpeedometerModel(SpeedometerPresenter.this);
                speedometerModel.setColorSpeedUnknown(colorInt);
            }
            @Override
            public void setColorSpeedKnown(@ColorInt int colorInt) {
                SpeedometerViewModel speedometerModel = SpeedometerPresenter.getSpeedometerModel(SpeedometerPresenter.this);
                speedometerModel.setColorSpeedKnown(colorInt);
            }
            @Override
            public void onSecondaryToggled(boolean z) {
                // Changing the secondary toggle can change feature availability, so the view is
                // restyled.
                SpeedometerPresenter.setFeatureEnabled(SpeedometerPresenter.this, z);
                SpeedometerPresenter.setMuted(SpeedometerPresenter.this, true);
                SpeedometerPresenter.getMainRenderer(SpeedometerPresenter.this).notifyChanged();
            }
            @Override
            public void onPrimaryToggled(boolean z) {
                // Changing whether the limit is known can show or hide the sign, so the next
                // update is a REFRESH.
                SpeedometerPresenter.setSpeedLimitKnown(SpeedometerPresenter.this, z);
                SpeedometerPresenter.setNeedsRefresh(SpeedometerPresenter.this, true);
                SpeedometerPresenter.getMainRenderer(SpeedometerPresenter.this).notifyChanged();
            }
            @Override
            public void setColorHud(@ColorInt int colorInt) {
                SpeedometerViewModel speedometerModel = SpeedometerPresenter.getSpeedometerModel(SpeedometerPresenter.this);
                speedometerModel.setColorHud(colorInt);
            }
            @Override
            public void setColorShowSpeedLimit(@ColorInt int colorInt) {
                SpeedometerViewModel speedometerModel = SpeedometerPresenter.getSpeedometerModel(SpeedometerPresenter.this);
                speedometerModel.setColorShowSpeedLimit(colorInt);
            }
            @Override
            public void setColorSpeed(@ColorInt int colorInt) {
                SpeedometerViewModel speedometerModel = SpeedometerPresenter.getSpeedometerModel(SpeedometerPresenter.this);
                speedometerModel.setColorSpeed(colorInt);
            }
            @Override
            public void setColorBackground(@ColorInt int colorInt) {
                SpeedometerViewModel speedometerModel = SpeedometerPresenter.getSpeedometerModel(SpeedometerPresenter.this);
                speedometerModel.setColorBackground(colorInt);
            }
            @Override
            public void setColorSpeedZero(@ColorInt int colorInt) {
                SpeedometerViewModel speedometerModel = SpeedometerPresenter.getSpeedometerModel(SpeedometerPresenter.this);
                speedometerModel.setColorSpeedZero(colorInt);
            }
            @Override
            public void setColorSpeedNorm(@ColorInt int colorInt) {
                SpeedometerViewModel speedometerModel = SpeedometerPresenter.getSpeedometerModel(SpeedometerPresenter.this);
                speedometerModel.setColorSpeedNorm(colorInt);
            }
        };

        this.speedometerModel = new SpeedometerViewModel() {

            // Default colors; each setter below stores the new value, sets muted so the next
            // handler restyles, and notifies the main renderer.
            @ColorInt
            private int colorSpeed = 0xFFFFFFFF;
            @ColorInt
            private int colorBackground = 0;
            @ColorInt
            private int colorSpeedZero = 0xFFD93025;
            @ColorInt
            private int colorSpeedNorm = 0xFFD93025;
            @ColorInt
            private int colorSpeedKnown = 0xFFD93025;
            @ColorInt
            private int colorSpeedUnknown = 0xFFD93025;
            @ColorInt
            private int colorHud = 0xFFFFFFFF;
            @ColorInt
            private int colorShowSpeedLimit = 0xFFFFFFFF;

            @Override
            public Boolean isSpeedLimitFeatureAvailable() {
                // Available only when not force hidden, the secondary toggle is on, navigation is
                // active and the travel mode is TWO_WHEELER, DRIVE, TAXICAB or BICYCLE; any other
                // or null mode gives false.
                if (!this.isVisibilityEnabled()) {
                    return false;
                }
                if (!isFeatureEnabled(SpeedometerPresenter.this)) {
                    return false;
                }
                if (!isNavigating(SpeedometerPresenter.this)) {
                    return false;
                }
                if (getTravelMode(SpeedometerPresenter.this) == NavigationSettings.TWO_WHEELER || getTravelMode(SpeedometerPresenter.this) == NavigationSettings.DRIVE || getTravelMode(SpeedometerPresenter.this) == NavigationSettings.TAXICAB || getTravelMode(SpeedometerPresenter.this) == NavigationSettings.BICYCLE) {
                    return true;
                }
                return false;
            }

            @Override
            public Boolean isAnyFeatureEnabled() {
                // True when either the sign is shown or the speed-limit feature is available.
                return shouldShowSpeedLimit() || isSpeedLimitFeatureAvailable();
            }

            @Override
            public Boolean isOverSpeedThreshold() {
                // Same threshold of 100 that ControllerListener uses when flagging alerts on
                // crossings.
                if (getCurrentSpeed(SpeedometerPresenter.this) >= 100) {
                    return true;
                }
                return false;
            }

            @Override
            public Boolean isOverLimit() {
                // With the sign hidden the callback is not consulted and the answer is false.
                if (!shouldShowSpeedLimit()) {
                    return false;
                }
                Callback callback = getListener(SpeedometerPresenter.this);
                int currentSpeed = getCurrentSpeed(SpeedometerPresenter.this);
                int limit = getSpeedLimit(SpeedometerPresenter.this);
                AddressInfo.RegionType unit = getSpeedUnit(SpeedometerPresenter.this);

                if (callback.isOverLimit(currentSpeed, limit, unit)) {
                    return true;
                }
                return false;
            }

            @Override
            public Boolean shouldShowSpeedLimit() {
                // Both the primary toggle and the result of updateVisibility must hold; visibility
                // itself already requires a limit of 0 or more.
                if (!isSpeedLimitKnown(SpeedometerPresenter.this)) {
                    return false;
                }
                if (!isVisible(SpeedometerPresenter.this)) {
                    return false;
                }
                return true;
            }

            @Override
            public Boolean shouldShowAlert() {
                // The callback is consulted only while the sign is shown; the default one, for
                // example, alerts from 60 for a 50 km/h limit.
                if (!this.shouldShowSpeedLimit()) {
                    return false;
                }
                Callback callback = getListener(SpeedometerPresenter.this);
                int currentSpeed = getCurrentSpeed(SpeedometerPresenter.this);
                int limit = getSpeedLimit(SpeedometerPresenter.this);
                AddressInfo.RegionType unit = getSpeedUnit(SpeedometerPresenter.this);

                if (callback.shouldAlert(currentSpeed, limit, unit)) {
                    return true;
                }
                return false;
            }

            @Override
            public Boolean isVisibilityEnabled() {
                // Inverse of forceHidden.
                return isForceHidden(SpeedometerPresenter.this) ^ true;
            }

            @Override
            public Boolean isNorthAmerica() {
                return getRegion(SpeedometerPresenter.this) == SpeedTracker.Region.NORTH_AMERICA;
            }

            @Override
            public Boolean isAlertDisplayable() {
                // Requires the presenter not to be force hidden, the speed display to be on and
                // the sign to be visible.
                if (isForceHidden(SpeedometerPresenter.this) || !isShowSpeed(SpeedometerPresenter.this) || !isVisible(SpeedometerPresenter.this)) {
                    return false;
                }
                return true;
            }

            @Override
            public Integer getSpeedValue() {
                return getCurrentSpeed(SpeedometerPresenter.this);
            }

            @Override
            public String getSpeedText() {
                // An unknown speed of -1 shows as two dashes; 57 shows as "57".
                if (getCurrentSpeed(SpeedometerPresenter.this) == -1) {
                    return "--";
                }
                return Integer.toString(getCurrentSpeed(SpeedometerPresenter.this));
            }

            @Override
            public Integer getSpeedUnitLabelRes() {
                // In miles the label depends on whether visibility is enabled; every other unit
                // gets the kph label.
                if (getSpeedUnit(SpeedometerPresenter.this) == AddressInfo.RegionType.MILES) {
                    if (isVisibilityEnabled()) {
                        return NavStrings.speedometerLabelMph;
                    }
                    return NavStrings.speedLimitLabelMph;
                } else {
                    return NavStrings.speedLimitLabelKph;
                }
            }

            @Override
            public Integer getUnitIconRes() {
                // Miles get the mph icon and every other unit the kph icon.
                if (getSpeedUnit(SpeedometerPresenter.this) == AddressInfo.RegionType.MILES) {
                    return UnitIcons.MPH_ICON;
                }
                return UnitIcons.KPH_ICON;
            }

            @Override
            public GeoPoint getHideEvent() {
                // Returns null outside navigation; otherwise the event's toggle state records
                // whether the sign is currently shown.
                if (!isNavigating(SpeedometerPresenter.this)) {
                    return null;
                }
                GeoPoint.Builder eventBuilder = GeoPoint.builder();
                ProtoMessage.MessageBuilder protoBuilder =
                        (ToggleProtos.ToggleDetails.Builder) ToggleProtos.ToggleDetails.DEFAULT_INSTANCE.newBuilder();
                ToggleProtos.ToggleDetails.ToggleState toggleState = shouldShowSpeedLimit() ?
                        ToggleProtos.ToggleDetails.ToggleState.TOGGLE_ON :
                        ToggleProtos.ToggleDetails.ToggleState.TOGGLE_OFF;
                // The details are written straight into the builder's instance, so it must be made
                // mutable before those writes.
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.ensureMutable();
                }
                ToggleProtos.ToggleDetails details = (ToggleProtos.ToggleDetails) protoBuilder.instance;
                // Stores the state's number and sets the low bit of bitField alongside it.
                details.state = toggleState.number;
                details.bitField |= 1;
                eventBuilder.details = (ToggleProtos.ToggleDetails) (ProtoMessage) protoBuilder.build();
                eventBuilder.flag = FeatureKeys.SPEED_LIMIT_TOGGLE;
                return eventBuilder.build();
            }

            @Override
            public GeoPoint getShowEvent() {
                // No show event without a known limit and a location.
                if (getSpeedLimit(SpeedometerPresenter.this) < 0 || !isLocationAvailable(SpeedometerPresenter.this)) {
                    return null;
                }
                GeoPoint.Builder eventBuilder = GeoPoint.builder();
                ProtoMessage.MessageBuilder protoBuilder =
                        (ToggleProtos.ToggleDetails.Builder) ToggleProtos.ToggleDetails.DEFAULT_INSTANCE.newBuilder();
                // Unlike the hide event, the toggle state here records navigation, not sign
                // visibility.
                ToggleProtos.ToggleDetails.ToggleState availabilityState = isNavigating(SpeedometerPresenter.this) ?
                        ToggleProtos.ToggleDetails.ToggleState.TOGGLE_ON :
                        ToggleProtos.ToggleDetails.ToggleState.TOGGLE_OFF;
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.ensureMutable();
                }
                ToggleProtos.ToggleDetails details = (ToggleProtos.ToggleDetails) protoBuilder.instance;
                details.state = availabilityState.number;
                details.bitField |= 1;
                eventBuilder.details = (ToggleProtos.ToggleDetails) (ProtoMessage) protoBuilder.build();
                eventBuilder.flag = getStatusProvider(SpeedometerPresenter.this);
                // When the sign is not shown the event is still built, but with
                // VISIBILITY_REPRESSED_COUNTERFACTUAL visibility.
                if (!shouldShowSpeedLimit()) {
                    eventBuilder.setVisibility(RouteStepsProto.StepIndicesProto.Visibility.VISIBILITY_REPRESSED_COUNTERFACTUAL);
                }
                return eventBuilder.build();
            }

            @Override
            public View.OnAttachStateChangeListener getAttachListener() {
                return SpeedometerPresenter.getAttachListener(SpeedometerPresenter.this);
            }

            @Override
            public DisplayState getDisplayState() {
                return SpeedometerPresenter.getDisplayState(SpeedometerPresenter.this);
            }

            @Override
            public ViewBinding.ViewHandler getViewHandler() {
                // A new handler is built only when none exists or the last was consumed, so
                // repeated calls before consumption return the same handler and clear no flags.
                if (getPendingRequest(SpeedometerPresenter.this) == null || getPendingRequest(SpeedometerPresenter.this).consumed) {
                    // At most one flag is consumed per new handler, in the order muted,
                    // needsRefresh, alertPending; the others stay set. For example, with muted and
                    // alertPending both set, this handler gets RESTYLE and the next new one gets
                    // ALERT.
                    int reason = UpdateReasons.NONE;
                    if (isMuted(SpeedometerPresenter.this)) {
                        setMuted(SpeedometerPresenter.this, false);
                        reason = UpdateReasons.RESTYLE;
                    } else if (isNeedsRefresh(SpeedometerPresenter.this)) {
                        setNeedsRefresh(SpeedometerPresenter.this, false);
                        reason = UpdateReasons.REFRESH;
                    } else if (isAlertPending(SpeedometerPresenter.this)) {
                        setAlertPending(SpeedometerPresenter.this, false);
                        reason = UpdateReasons.ALERT;
                    }
                    setPendingRequest(SpeedometerPresenter.this, new SpeedometerViewHandler(reason, this));
                }
                // The branch above guarantees a handler exists by this point.
                return Checks.checkNotNull(getPendingRequest(SpeedometerPresenter.this));
            }

            @Override
            public ViewActions.Defaults onSpeedClick() {
                // A click acts only in the same cases in which isClickable reports true.
                if (this.isVisibilityEnabled() && shouldShowSpeedLimit()) {
                    // Writes the opposite of the current navigating flag to SPEEDOMETER_ENABLED.
                    getSettings(SpeedometerPresenter.this).setBoolean(PreferenceKeys.SPEEDOMETER_ENABLED, true ^ isNavigating(SpeedometerPresenter.this));
                }
                return ViewActions.Defaults.INSTANCE;
            }

            @Override
            public Boolean isClickable() {
                return isVisibilityEnabled() && shouldShowSpeedLimit();
            }

            @Override
            public Integer getColorSpeedKnown() {
                return this.colorSpeedKnown;
            }

            @Override
            public Integer getColorSpeedUnknown() {
                return this.colorSpeedUnknown;
            }

            @Override
            public Integer getColorHud() {
                return this.colorHud;
            }

            @Override
            public Integer getColorShowSpeedLimit() {
                return this.colorShowSpeedLimit;
            }

            @Override
            public Integer getColorSpeed() {
                return this.colorSpeed;
            }

            @Override
            public Integer getColorBackground() {
                return this.colorBackground;
            }

            @Override
            public Integer getColorSpeedZero() {
                return this.colorSpeedZero;
            }

            @Override
            public Integer getColorSpeedNorm() {
                return this.colorSpeedNorm;
            }

            @Override
            public void setColorSpeedKnown(@ColorInt int i) {
                this.colorSpeedKnown = i;
                SpeedometerPresenter.setMuted(SpeedometerPresenter.this, true);
                SpeedometerPresenter.getMainRenderer(SpeedometerPresenter.this).notifyChanged();
            }

            @Override
            public void setColorSpeedUnknown(@ColorInt int i) {
                this.colorSpeedUnknown = i;
                SpeedometerPresenter.setMuted(SpeedometerPresenter.this, true);
                SpeedometerPresenter.getMainRenderer(SpeedometerPresenter.this).notifyChanged();
            }

            @Override
            public void setColorSpeedZero(@ColorInt int i) {
                this.colorSpeedZero = i;
                SpeedometerPresenter.setMuted(SpeedometerPresenter.this, true);
                SpeedometerPresenter.getMainRenderer(SpeedometerPresenter.this).notifyChanged();
            }

            @Override
            public void setColorSpeedNorm(@ColorInt int i) {
                this.colorSpeedNorm = i;
                SpeedometerPresenter.setMuted(SpeedometerPresenter.this, true);
                SpeedometerPresenter.getMainRenderer(SpeedometerPresenter.this).notifyChanged();
            }

            @Override
            public void setColorBackground(@ColorInt int i) {
                this.colorBackground = i;
                SpeedometerPresenter.setMuted(SpeedometerPresenter.this, true);
                SpeedometerPresenter.getMainRenderer(SpeedometerPresenter.this).notifyChanged();
            }

            @Override
            public void setColorSpeed(@ColorInt int i) {
                this.colorSpeed = i;
                SpeedometerPresenter.setMuted(SpeedometerPresenter.this, true);
                SpeedometerPresenter.getMainRenderer(SpeedometerPresenter.this).notifyChanged();
            }

            @Override
            public void setColorShowSpeedLimit(@ColorInt int i) {
                this.colorShowSpeedLimit = i;
                SpeedometerPresenter.setMuted(SpeedometerPresenter.this, true);
                SpeedometerPresenter.getMainRenderer(SpeedometerPresenter.this).notifyChanged();
            }

            @Override
            public void setColorHud(@ColorInt int i) {
                this.colorHud = i;
                SpeedometerPresenter.setMuted(SpeedometerPresenter.this, true);
                SpeedometerPresenter.getMainRenderer(SpeedometerPresenter.this).notifyChanged();
            }
        };

        this.eventBus = configProvider;
        this.settings = Checks.checkNotNull(clientFactory);
        this.navigationState = Checks.checkNotNull(navigationContext);
        this.locationProvider = Checks.checkNotNull(speedTracker);
        this.speedDisplayHelper = Checks.checkNotNull(speedDisplayHelper);
        this.preferences = Checks.checkNotNull(preferences);
        this.statusProvider = Checks.checkNotNull(statusProvider);
        this.listener = Checks.checkNotNull(listener);
        this.forceHidden = forceHidden;
        // Initial display state carries default options; refreshDisplayState replaces it when the
        // limit, unit or region changes.
        this.displayState = new SpeedLimitDisplayState(DistanceOptions.DEFAULT, forceHidden, false);
        // The renderers are built after both anonymous objects are assigned, since each wraps one
        // of them.
        this.mainRenderer = new DeferredAction(this.speedometerModel);
        this.secondaryRenderer = new DeferredAction(this.uiCallbacks);
        this.flagLoaded = clientFactory.getBoolean(PreferenceKeys.SPEED_LIMIT_SHOWN, false);
    }

    /**
     * The tracker and event subscriber share the given bus, the preferences wrap the given client
     * factory, show events carry SPEED_LIMIT_SIGN, and the presenter is never force hidden.
     */
    public static SpeedometerPresenter create(
            ConfigProvider configProvider,
            ClientFactory clientFactory,
            NavigationContext navigationContext,
            Callback listener) {
        return new SpeedometerPresenter(
                configProvider,
                clientFactory,
                navigationContext,
                new SpeedTracker(configProvider),
                new EventSubscriber(configProvider),
                new NavPreferences(clientFactory),
                FeatureKeys.SPEED_LIMIT_SIGN,
                listener,
                false);
    }

    private boolean isDisplayable() {
        // Gates sendSpeedAlert: the navigation session must be active and the presenter not force
        // hidden.
        if (!this.navigationState.getSession().isActive() || this.forceHidden) {
            return false;
        }
        return true;
    }

    public final void removeListener(SpeedTracker.SpeedListener speedListener) {
        this.locationProvider.removeListener(speedListener);
    }

    private void updateVisibility() {
        boolean shouldBeVisible;
        // Visible only with a known limit (0 or more), a location, no suppression and the
        // speed-limit option enabled in the navigation options.
        if (this.speedLimit >= 0 && this.hasLocation && !this.suppressed && this.navigationState.getOptions().isSpeedLimitEnabled()) {
            shouldBeVisible = true;
        } else {
            shouldBeVisible = false;
        }
        if (shouldBeVisible == this.visible) {
            return;
        }
        this.visible = shouldBeVisible;
        // A change in visibility reaches the view as a REFRESH update, unless muted is also
        // pending and takes priority.
        this.needsRefresh = true;
        this.secondaryRenderer.beginUpdate();
        // The first time the sign appears, SPEED_LIMIT_SHOWN is persisted and flagLoaded prevents
        // further writes.
        if (this.visible && !this.flagLoaded) {
            this.flagLoaded = true;
            this.settings.setBoolean(PreferenceKeys.SPEED_LIMIT_SHOWN, true);
        }
        this.secondaryRenderer.notifyChanged();
        this.secondaryRenderer.endUpdate();
        // The main renderer is notified after the secondary batch has ended.
        this.mainRenderer.notifyChanged();
    }

    public final void addListener(SpeedTracker.SpeedListener speedListener) {
        this.locationProvider.addListener(speedListener);
    }

    private void sendSpeedAlert(int type) {
        // Nothing is posted for a value of 0 or less, or while not displayable.
        if (!this.isDisplayable() || type <= 0) {
            return;
        }
        // The tracker's location is read directly; a missing or invalid location, or one with no
        // point, posts nothing.
        NavLocation location = this.locationProvider.location;
        if (location == null) {
            return;
        }
        if (!location.isValid()) {
            return;
        }
        MapPoint point = location.getSnapshot().point;
        if (point == null) {
            return;
        }
        boolean z = false;
        if (this.region == SpeedTracker.Region.NORTH_AMERICA) {
            z = true;
        }
        // The request carries the value, the current unit and whether the region is North America,
        // with the current point's coordinates.
        this.eventBus.post(new RequestPosition(new DistanceOptions(Integer.valueOf(type), this.speedUnit, z), point.toCoordinates()));
    }

    private void refreshDisplayState() {
        Integer num;
        // A negative limit becomes null in the options; a limit of 80 in kilometres outside North
        // America, for example, gives options of 80, KILOMETERS, false.
        if (this.speedLimit >= 0) {
            num = Integer.valueOf(this.speedLimit);
        } else {
            num = null;
        }
        this.displayState = new SpeedLimitDisplayState(new DistanceOptions(num, this.speedUnit, this.region == SpeedTracker.Region.NORTH_AMERICA), this.forceHidden, false);
    }

    // Static accessors used by the view model and the listener classes.
    public static boolean isSpeedLimitKnown(SpeedometerPresenter instance) {
        return instance.speedLimitKnown;
    }

    public static boolean isFeatureEnabled(SpeedometerPresenter instance) {
        return instance.featureEnabled;
    }

    public static boolean isLocationAvailable(SpeedometerPresenter instance) {
        return instance.hasLocation;
    }

    public static boolean isVisible(SpeedometerPresenter instance) {
        return instance.visible;
    }

    public static boolean isNavigating(SpeedometerPresenter instance) {
        return instance.navigating;
    }

    public static int getCurrentSpeed(SpeedometerPresenter instance) {
        return instance.currentSpeed;
    }

    public static void setCurrentSpeed(SpeedometerPresenter instance, int value) {
        instance.currentSpeed = value;
    }

    public static void setSpeedUnit(SpeedometerPresenter instance, AddressInfo.RegionType value) {
        instance.speedUnit = value;
    }

    public static void setTravelMode(SpeedometerPresenter instance, NavigationSettings value) {
        instance.travelMode = value;
    }

    public static void setRegion(SpeedometerPresenter instance, SpeedTracker.Region value) {
        instance.region = value;
    }

    public static void setPendingRequest(SpeedometerPresenter instance, SpeedometerViewHandler value) {
        instance.pendingRequest = value;
    }

    public static void setNeedsRefresh(SpeedometerPresenter instance, boolean value) {
        instance.needsRefresh = value;
    }

    public static int getSpeedLimit(SpeedometerPresenter instance) {
        return instance.speedLimit;
    }

    public static void setSpeedLimit(SpeedometerPresenter instance, int value) {
        instance.speedLimit = value;
    }

    public static void setAlertPending(SpeedometerPresenter instance, boolean value) {
        instance.alertPending = value;
    }

    public static View.OnAttachStateChangeListener getAttachListener(SpeedometerPresenter instance) {
        return instance.attachListener;
    }

    public static void setMuted(SpeedometerPresenter instance, boolean value) {
        instance.muted = value;
    }

    public static void notifySpeedAlert(SpeedometerPresenter instance, int value) {
        // ControllerListener passes the current speed here when the limit is lost.
        instance.sendSpeedAlert(value);
    }

    public static DeferredAction getMainRenderer(SpeedometerPresenter instance) {
        return instance.mainRenderer;
    }

    public static void setSpeedLimitKnown(SpeedometerPresenter instance, boolean value) {
        instance.speedLimitKnown = value;
    }

    public static SpeedTracker.SpeedListener getSpeedListener(SpeedometerPresenter instance) {
        return instance.speedListener;
    }

    public static void setSuppressed(SpeedometerPresenter instance, boolean value) {
        instance.suppressed = value;
    }

    public static SpeedTracker.Region getRegion(SpeedometerPresenter instance) {
        return instance.region;
    }

    public static void setFeatureEnabled(SpeedometerPresenter instance, boolean value) {
        instance.featureEnabled = value;
    }

    public static SpeedTracker getLocationProvider(SpeedometerPresenter instance) {
        return instance.locationProvider;
    }

    public static void setLocationAvailable(SpeedometerPresenter instance, boolean value) {
        instance.hasLocation = value;
    }

    public static Callback getListener(SpeedometerPresenter instance) {
        return instance.listener;
    }

    public static void setNavigating(SpeedometerPresenter instance, boolean value) {
        instance.navigating = value;
    }

    public static EventCallbacks getVisibilityListener(SpeedometerPresenter instance) {
        return instance.visibilityListener;
    }

    public static EventSubscriber getSpeedDisplayHelper(SpeedometerPresenter presenter) {
        return presenter.speedDisplayHelper;
    }

    public static PreferenceCallback getFrameListener(SpeedometerPresenter presenter) {
        return presenter.frameListener;
    }

    public static NavPreferences getPreferences(SpeedometerPresenter presenter) {
        return presenter.preferences;
    }

    public static SpeedometerViewHandler getPendingRequest(SpeedometerPresenter presenter) {
        return presenter.pendingRequest;
    }

    public static DisplayState getDisplayState(SpeedometerPresenter presenter) {
        return presenter.displayState;
    }

    public static SpeedometerViewModel getSpeedometerModel(SpeedometerPresenter presenter) {
        return presenter.speedometerModel;
    }

    public static ClientFactory getSettings(SpeedometerPresenter presenter) {
        return presenter.settings;
    }

    public static FlagDefinitions.Flag getStatusProvider(SpeedometerPresenter presenter) {
        return presenter.statusProvider;
    }

    public static AddressInfo.RegionType getSpeedUnit(SpeedometerPresenter presenter) {
        return presenter.speedUnit;
    }

    public static NavigationSettings getTravelMode(SpeedometerPresenter presenter) {
        return presenter.travelMode;
    }

    public static void refreshDisplayState(SpeedometerPresenter instance) {
        // Rebuilds from the current limit, unit and region, so those must be set before this call.
        instance.refreshDisplayState();
    }

    public static void refreshVisibility(SpeedometerPresenter instance) {
        // Callers set the limit or suppression first, since visibility is recomputed from the
        // current fields.
        instance.updateVisibility();
    }

    public static boolean isNeedsRefresh(SpeedometerPresenter presenter) {
        return presenter.needsRefresh;
    }

    public static boolean isAlertPending(SpeedometerPresenter presenter) {
        return presenter.alertPending;
    }

    public static boolean isMuted(SpeedometerPresenter presenter) {
        return presenter.muted;
    }

    public static boolean isShowSpeed(SpeedometerPresenter presenter) {
        return presenter.showSpeed;
    }

    public static boolean isForceHidden(SpeedometerPresenter presenter) {
        return presenter.forceHidden;
    }
}
