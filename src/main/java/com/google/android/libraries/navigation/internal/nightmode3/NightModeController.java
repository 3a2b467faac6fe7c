/*
 * Decides whether the night theme applies and publishes DAY or NIGHT through a status holder that
 * starts at DAY. A reference-counted create/destroy pair, checked to run on the UI thread, starts
 * and stops the inputs. These are the stored mode setting with its observer, and route-update
 * events whose location feeds a solar calculation and a light-state flag. Every input change ends
 * in applyTheme, which recomputes isNightMode and sets the status. Outside the create/destroy span
 * every query logs and answers false, so the published status is DAY.
 */
package com.google.android.libraries.navigation.internal.nightmode3;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.logging.Severity;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.settings.PreferenceKey;
import com.google.android.libraries.navigation.internal.flags3.PreferenceKeys;
import com.google.android.libraries.navigation.internal.location3.NavLocation;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.nightmode2.DayNightMode;
import com.google.android.libraries.navigation.internal.nightmode2.NightModeCallback;
import com.google.android.libraries.navigation.internal.nightmode2.NightModeSetting;
import com.google.android.libraries.navigation.internal.route3.RouteUpdate;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;

import java.util.concurrent.Executor;

/**
 * {@link NightModeController} manages the current night mode state, which is based on user
 * preferences and if it's daytime where the user is.
 */
public class NightModeController implements NightModeCallback {
    public static final Logger2 LOGGER = Logger2.forPath("com/google/android/libraries/navigation/internal/hd/a");
    private static final PreferenceKey NIGHT_MODE_KEY = PreferenceKeys.NIGHT_MODE;
    private final ClientFactory settingsStore;
    public final NightModeStatusHolder nightModeStatus;
    private final ConfigProvider eventBus;
    private final Executor executor;
    private boolean darkLocation = false;
    private boolean sunDown = false;
    private volatile boolean nightForced = false;
    private volatile boolean enabled = true;
    /**
     * mode and enabled are volatile because the setting observer writes mode on the given
     * executor, and both are read whenever the theme is recomputed.
     */
    private volatile NightModeSetting mode = NightModeSetting.AUTO;
    /**
     * Count of unmatched create calls. Only the first create and the last destroy do real work,
     * and zero means inactive.
     */
    private int refCount = 0;
    private final Observer<Optional<NightModeSetting>> modeListener =
            new Observer<Optional<NightModeSetting>>() {
        @Override
        public void onChanged(Observable<Optional<NightModeSetting>> observable) {
            // Skips notifications that arrive before the observable is ready or that hold no
            // setting, so the current mode is kept.
            if (observable.isReady() && Checks.checkNotNull(observable.getValue()).isPresent()) {
                mode = Checks.checkNotNull(observable.getValue()).get();
                applyTheme();
            }
        }
    };
    private final LocationEventHandler eventHandler = new LocationEventHandler();
    private final SolarCalculator solarCalculator;
    public NightModeController(
            ClientFactory settingsStore, ConfigProvider eventBus, Executor executor) {
        this(settingsStore, eventBus, executor, new SolarCalculator());
    }
    private NightModeController(
            ClientFactory settingsStore,
            ConfigProvider eventBus,
            Executor executor,
            SolarCalculator solarCalculator) {
        this.settingsStore = settingsStore;
        this.eventBus = eventBus;
        this.executor = executor;
        this.solarCalculator = solarCalculator;
        this.nightModeStatus = new NightModeStatusHolder(DayNightMode.DAY);
    }
    @Override
    public final Observable<DayNightMode> getDayNightMode() {
        return nightModeStatus.getThemeMode();
    }
    /**
     * Note: this method must be called on the UI thread.
     */
    public void create() {
        ExecutorHook.UI_THREAD.verifyThread(true);
        refCount++;
        if (refCount > 1) {
            return;
        }
        // The stored mode, defaulting to AUTO, is read before observing, so the first theme
        // applied below already reflects the setting.
        mode = settingsStore.getSetting(NIGHT_MODE_KEY, NightModeSetting.class, NightModeSetting.AUTO);
        settingsStore.observeSetting(NIGHT_MODE_KEY, NightModeSetting.class).addPendingObserver(modeListener, executor);

        // The handler object is the registration key that destroy later passes to unregister.
        NightModeEventSubscriber.subscribe(eventBus, eventHandler);
        applyTheme();
    }
    /**
     * Note: this method must be called on the UI thread.
     */
    public void destroy() {
        ExecutorHook.UI_THREAD.verifyThread(true);
        // A destroy without a matching create fails here instead of driving the count negative.
        Checks.checkArgument(refCount > 0, "Please call onCreate to initialize this class!");
        refCount--;
        if (refCount > 0) {
            return;
        }
        // The observer and event handler are removed only when the count returns to zero; the last
        // mode and location flags are kept.
        settingsStore.observeSetting(NIGHT_MODE_KEY, NightModeSetting.class).removeObserver(modeListener);

        eventBus.unregister(eventHandler);
    }
    @Override
    public boolean isNightMode() {
        // Called outside the create/destroy lifecycle.
        if (refCount == 0) {
            Logger2.GLOBAL.log(Severity.MEDIUM);
            return false;
        }
        // When disabled the answer is day, whatever the mode.
        return this.enabled ? computeNightMode() : false;
    }
    public boolean computeNightMode() {
        // Called outside the create/destroy lifecycle.
        if (refCount == 0) {
            Logger2.GLOBAL.log(Severity.MEDIUM);
            return false;
        }
        // Setting ordinal 1 forces day, ordinal 2 forces night; others follow the sun and location.
        int ordinal = mode.ordinal();
        // Example: with ordinal 0, sunDown false and darkLocation true, the result is true.
        if (ordinal != 1) {
            return ordinal == 2 || sunDown || darkLocation;
        }
        return false;
    }
    /**
     * Takes effect at once through applyTheme. Before create the status stays DAY because
     * isNightMode answers false.
     */
    public void setEnabled(boolean value) {
        enabled = value;
        applyTheme();
    }
    public void setMode(NightModeSetting newMode) {
        mode = newMode;
        applyTheme();
    }
    public void updateFromLocation(NavLocation currentLocation) {
        ExecutorHook.UI_THREAD.verifyThread(true);
        // A missing location clears both flags, so only a forcing mode can still give night.
        if (currentLocation == null) {
            darkLocation = false;
            sunDown = false;
        } else {
            boolean daytime =
                    solarCalculator.stateAt(currentLocation) == SolarState.DAYTIME;
            boolean isTunnel = false;
            // Without a light state the flag is cleared. Once set, it stays set until a bright
            // reading. While clear, an unlit reading sets it.
            if (currentLocation.hasLightState()) {
                // Trace: flag clear with an unlit reading gives true; flag set with a reading that
                // is not bright stays true; flag set with a bright reading gives false; flag clear
                // with a lit reading stays false.
                if (darkLocation || currentLocation.getLightState().isLit()) {
                    if (darkLocation && currentLocation.getLightState().isBright()) {
                        isTunnel = false;
                    } else {
                        isTunnel = darkLocation;
                    }
                } else {
                    isTunnel = true;
                }
            }
            sunDown = daytime;
            darkLocation = isTunnel;
        }
        applyTheme();
    }
    private final void applyTheme() {
        // Goes through isNightMode, so both the enabled switch and the lifecycle check apply to
        // the published status.
        this.nightModeStatus.setStatus(
                this.isNightMode() ? DayNightMode.NIGHT : DayNightMode.DAY);
    }
    @Override
    @Deprecated
    public void applyChanges() {
        Logger2.GLOBAL.log(Severity.MEDIUM);
    }
    public final class LocationEventHandler {
        /**
         * The event's location is cast to NavLocation, so any other location type throws
         * ClassCastException. A null location passes through and clears both flags.
         */
        public final void onLocationEvent(RouteUpdate event) {
            NavLocation currentLocation = (NavLocation) event.getLocation();
            updateFromLocation(currentLocation);
        }
    }
}
