/*
 * Answers the navigation UI's questions about screen size, traffic and enablement by reading the
 * Android Context, the account info in a NavigationContext, and one stored flag. performAction
 * runs a callback from a provider. context, navigationContext and callbackProvider are only read
 * here and never assigned, so each must be non-null before the method that reads it is called.
 */
package com.google.android.libraries.navigation.internal.navigationui;

import android.content.Context;

import com.google.android.libraries.navigation.internal.callbacks2.VoidCallback;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationFlags;
import com.google.android.libraries.navigation.internal.connectivity.ScreenSize;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public class ConfigurationFlags implements NavigationFlags {

    private Context context;
    private NavigationContext navigationContext;
    private Provider<VoidCallback> callbackProvider;
    private boolean enabled;

    @Override
    public ViewModel2.Defaults performAction() {
        // A callback is fetched from the provider on every call and runs before the shared default
        // is returned.
        callbackProvider.get().onComplete();
        return ViewModel2.Defaults.INSTANCE;
    }

    @Override
    public Boolean isWideScreen() {
        ScreenSize screenSize = ScreenSize.fromContext(context);
        // Calling equals on the constant means a null screen size gives false rather than
        // throwing.
        return ScreenSize.WIDE.equals(screenSize);
    }

    @Override
    public Boolean isTrafficEnabled() {
        return navigationContext.getAccountInfo().trafficEnabled;
    }

    /**
     * This value is what isEnabled reports; DriveModeController.setLowPowerMode writes it through
     * here.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Boolean isAvailable() {
        return true;
    }

    @Override
    public Boolean isLowPower() {
        // Fixed at false and independent of the stored enabled flag.
        return false;
    }

    @Override
    public Boolean isSmallScreen() {
        // The threshold is inclusive: a smallest width of 360dp counts as small and 361dp does
        // not. DriveModeController and TriStateMuteController use the same test.
        return context.getResources().getConfiguration().smallestScreenWidthDp <= 360;
    }

    @Override
    public Boolean isEnabled() {
        return enabled;
    }
}
