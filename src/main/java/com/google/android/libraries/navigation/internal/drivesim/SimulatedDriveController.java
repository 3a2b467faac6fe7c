/*
 * Starts and stops a simulated drive along a RouteLeg, gated by a speed value read from client
 * settings. When the chosen speed setting is not "0", start posts a partner-facing status message
 * and passes the route, the parsed speed and the double argument to the NavigationListener's
 * onLocation. The running flag records that a start succeeded, so stop2, also reached through the
 * Lifecycle2 stop(), calls onError only after one.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aai.GoogleLogger;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.session3.Lifecycle2;
import com.google.android.libraries.navigation.internal.listener.NavigationListener;
import com.google.android.libraries.navigation.internal.messages.StatusMessage;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.settings.ClientFactory;
import com.google.android.libraries.navigation.internal.settings.PreferenceKeys;

import java.io.PrintWriter;

public class SimulatedDriveController implements Lifecycle2 {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/vc/l");
    private final ClientFactory settings;
    private final NavigationListener recorder;
    /**
     * Set true only after onLocation returns normally. An exception from parsing or from the
     * listener leaves it false, so a later stop2 does nothing.
     */
    private boolean running;

    public SimulatedDriveController(ClientFactory base, NavigationListener route) {
        this.settings = base;
        this.recorder = route;
    }

    public void start(ConfigProvider base, RouteLeg route, boolean speed, double location) {
        this.running = false;
        // For example, with speed true and the fast key holding "1.5", s is "1.5" and onLocation
        // receives 1.5f. With the key unset, the "0" default keeps the simulation off.
        String s = this.settings.getString(speed ? PreferenceKeys.SIMULATED_DRIVE_SPEED_FAST : PreferenceKeys.SIMULATED_DRIVE_SPEED, "0");
        // A configured value of "0" means the simulation is turned off.
        if (!"0".equals(s)) {
            // Only the exact string "0" disables the simulation: "0.0" passes the check and starts
            // at 0.0f. A non-numeric value throws NumberFormatException here, before any message
            // is posted.
            float f = Float.parseFloat(s);
            base.post(new StatusMessage("Starting simulated drive.", StatusMessage.Audience.PARTNERS));
            this.recorder.onLocation(route, f, location);
            this.running = true;
        }
    }

    public final void stop2() {
        // The guard makes repeated stops harmless; only the first stop after a successful start
        // reaches onError.
        if (this.running) {
            this.recorder.onError();
            this.running = false;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.session3.Lifecycle2
    public void start() {
    }

    @Override // com.google.android.libraries.navigation.internal.session3.Lifecycle2
    public final void dump(String str, PrintWriter printWriter) {
    }

    @Override // com.google.android.libraries.navigation.internal.session3.Lifecycle2
    public void stop() {
        stop2();
    }
}
