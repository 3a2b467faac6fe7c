/*
 * Hosts a drive session for the navigation UI, exposing route state and a settings model only
 * while isDriveModeEnabled holds. That check needs the enabled flag, a drive source that is not
 * blocked, and an eligibility checker. An asynchronous eligibility result may also be consulted.
 * When that result is still pending, the check answers false for now and asks the card updater to
 * refresh this controller once the result arrives. The settings model is built lazily on first
 * request and cached.
 */
package com.google.android.libraries.navigation.internal.navigationui;

import android.content.Context;

import com.google.android.libraries.navigation.internal.callbacks2.VoidCallback;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.drivemode.DriveSource;
import com.google.android.libraries.navigation.internal.ng.EligibilityChecker;
import com.google.android.libraries.navigation.internal.futures.FutureTransforms;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationFlags;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSessionHost;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSettings;
import com.google.android.libraries.navigation.internal.routesource.RouteStateSource;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.curvular.SpanBinding;

import java.util.concurrent.Executor;

public class DriveModeController implements NavigationSessionHost {

    public static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/gd/e");

    private Context context;
    private ConfigProvider configProvider;
    private Provider<VoidCallback> callbackProvider;
    private EligibilityChecker eligibilityChecker;
    private CardUpdater cardUpdater;

    private RouteStateSource routeStateSource;
    private DriveSource driveSource;
    private Executor executor;
    private boolean enabled;

    private NavigationSettingsModel stateController;
    private ConfigurationFlags configurationFlags;
    private DriveSessionState driveSession;

    @Override
    public RouteState getRouteState() {
        // Callers get null whenever drive mode is off or no source is set, so they must handle a
        // null route state.
        if (isDriveModeEnabled() && routeStateSource != null) {
            return routeStateSource.currentRouteState();
        }
        return null;
    }

    public NavigationSettingsModel getStateController() {
        // If drive mode is off on this call, the field stays null and the next call tries again.
        // Once built, the model is reused even if drive mode later turns off.
        if (stateController == null) {
            boolean smallerScreenSize = context.getResources().getConfiguration().smallestScreenWidthDp <= 360;
            stateController = isDriveModeEnabled() ? new NavigationSettingsModel(context, cardUpdater, configProvider, callbackProvider, true, smallerScreenSize) : null;
        }
        return stateController;
    }

    @Override
    public NavigationFlags getUiState() {
        if (configurationFlags == null) {
            if (isDriveModeEnabled() && driveSession != null) {
                throw new NoSuchMethodError();
            }
            configurationFlags = null;
        }
        return configurationFlags;
    }

    @Override
    public Boolean isDriveModeEnabled() {
        // All four conditions must hold; if any fails the answer is false without consulting
        // eligibility.
        if (enabled && driveSource != null && !DriveSource.isBlocked() && eligibilityChecker != null) {
            // When SpanBinding reports it is not available for this context, drive mode counts as
            // on without an eligibility check.
            if (!SpanBinding.isAvailable(context)) {
                return true;
            }
            if (!TravelMode.DRIVE.equals(null)) {
                return true;
            }

            ListenableFuture<Boolean> eligibilityFuture = eligibilityChecker.isEligible();
            // A pending check answers false now and registers a callback on the executor. On
            // success, CardUpdater.update re-renders this controller, so the next query sees the
            // finished future. A failure triggers no refresh.
            if (!eligibilityFuture.isDone()) {
                // Notify observers once the pending check has completed.
                FutureTransforms.addCallback(eligibilityFuture, new FutureCallback<Boolean>() {
                    private void onComplete() {
                        getCallbackHost(DriveModeController.this);
                        CardUpdater.update(DriveModeController.this);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        onComplete();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // ignored
                    }
                }, executor);
                return false;
            }

            // Once the future is done, a cancelled check counts as not eligible; otherwise its
            // Boolean result decides.
            return !eligibilityFuture.isCancelled() && (Boolean) FutureUtils.getDone(eligibilityFuture);
        }
        return false;
    }

    /**
     * Forwards to the flags' stored enabled value, which isEnabled on those flags reports. The
     * call does nothing while no flags object exists.
     */
    public void setLowPowerMode(boolean lowPower) {
        if (configurationFlags != null) {
            configurationFlags.setEnabled(lowPower);
        }
    }

    public static CardUpdater getCallbackHost(DriveModeController controller) {
        return controller.cardUpdater;
    }

    @Override
    public NavigationSettings getViewState() {
        // Shares the lazy creation and caching of getStateController.
        return getStateController();
    }
}
