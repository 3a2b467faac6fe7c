/*
 * Drives the map camera for a follow session on top of the b_2 base class. The lifecycle calls a,
 * b, d and e record started and resumed flags and reach the base class only while attached;
 * beginFollowSession replays the recorded flags to the base and attaches, and releaseFollowState
 * undoes them and detaches. Follow mode requested while detached is parked in pendingFollowMode
 * and applied on the next beginFollowSession. cameraConfigured tracks whether a NAVIGATION or MAP
 * mode has been pushed through field c, and needsUpdate decides whether a switch into follow mode
 * must push one when none is configured.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.metrics.ah_2;
import com.google.android.libraries.navigation.internal.metrics.bq;
import com.google.android.libraries.navigation.internal.metrics.en_2;
import com.google.android.libraries.navigation.internal.camera.b_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.camera2.i_2;
import com.google.android.libraries.navigation.internal.events2.k;

import java.util.concurrent.Executor;

public final class CameraModeController extends b_2 implements k.d {
    public boolean attached;
    public en_2 activeLocationTracker;
    private final k cameraHost;
    public final i_2 cameraTracker;
    private final Executor executor;
    private final ah_2 mapController;
    private boolean resumed;
    private boolean followMode;
    private boolean cameraConfigured;
    /**
     * Null means no request is waiting; cleared when an attached setFollowModeState finishes
     * without detaching.
     */
    private Boolean pendingFollowMode;
    private boolean started;
    private boolean registered;
    /**
     * Starts true; endFollowSession clears it, and beginFollowSession sets it again unless the
     * parked request is TRUE.
     */
    private boolean needsUpdate = true;
    /**
     * Built in the field initializer with this; it reads cameraTracker only when called, after the
     * constructor has assigned it.
     */
    private final bq cameraSource = new CameraMotionSource(this);

    public CameraModeController(Executor executor, k cameraEventDispatcher, e configProvider, com.google.android.libraries.navigation.internal.lg.a_2 clock, com.google.android.libraries.navigation.internal.fd.d data, com.google.android.libraries.navigation.internal.ek.a_2 radioSource, com.google.android.libraries.navigation.internal.qz.d dataManager, i_2 cameraTracker, ah_2 mapController) {
        super(executor, cameraEventDispatcher, configProvider, clock, data, radioSource, dataManager, NoOpCameraListener.INSTANCE);
        this.mapController = mapController;
        this.cameraTracker = cameraTracker;
        this.cameraHost = cameraEventDispatcher;
        this.executor = executor;
    }

    /**
     * Undoes in the base class whichever lifecycle calls beginFollowSession replayed, resets the
     * mode to NONE and drops follow mode, but leaves pendingFollowMode as it is.
     */
    private final void releaseFollowState() {
        if (this.started) {
            super.d();
        }
        if (this.resumed) {
            super.e();
        }
        resetCameraState();
        this.attached = false;
        this.followMode = false;
    }

    private final void resetCameraState() {
        this.c.a(com.google.android.libraries.navigation.internal.fg.d.NONE);
        this.cameraConfigured = false;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.rs.u_2 event) {
        if (event instanceof com.google.android.libraries.navigation.internal.rs.ah_2) {
            en_2 activeLocationTracker = this.activeLocationTracker;
            if (activeLocationTracker != null) {
                activeLocationTracker.d();
            }
        }
    }

    @Override
    public final void b(boolean visible) {
        // The visible argument is dropped while detached; the replay in beginFollowSession always
        // passes true.
        this.resumed = true;
        if (this.attached) {
            super.b(visible);
        }
    }

    @Override
    public final void c() {
        if (this.registered) {
            this.cameraHost.a(this);
            this.registered = false;
        }
        this.activeLocationTracker = null;
        super.c();
    }

    @Override
    public final void d() {
        this.started = false;
        if (this.attached) {
            super.d();
        }
    }

    @Override
    public final void e() {
        this.resumed = false;
        if (this.attached) {
            super.e();
        }
    }

    public final void endFollowSession() {
        bk_2.UI_THREAD.a(true);
        if (!this.attached) {
            return;
        }
        // While following, the session stays attached and only the camera mode is reset to NONE;
        // otherwise the controller detaches fully.
        if (this.followMode) {
            resetCameraState();
        } else {
            releaseFollowState();
        }
        this.needsUpdate = false;
    }

    public final void beginFollowSession() {
        bk_2.UI_THREAD.a(true);
        if (!this.attached) {
            if (this.resumed) {
                super.b(true);
            }
            if (this.started) {
                super.a(true);
            }
            this.attached = true;
        }
        Boolean pending = this.pendingFollowMode;
        boolean enabled = pending == null ? this.followMode : pending.booleanValue();
        // A parked TRUE leaves needsUpdate as it was. Example: end a non-following session
        // (needsUpdate false, cameraConfigured false), call setFollowModeState(true) while
        // detached, then begin again; apply comes out false, applyCameraState returns before
        // setting any mode, yet followMode becomes true.
        if (!Boolean.TRUE.equals(this.pendingFollowMode)) {
            this.needsUpdate = true;
        }
        setFollowModeState(enabled);
    }

    @Override
    public final void a(boolean visible) {
        this.started = true;
        if (this.attached) {
            super.a(visible);
        }
    }

    public final void setExecutorRegistered(boolean shown) {
        if (this.registered == shown) {
            return;
        }
        if (shown) {
            this.cameraHost.a(this, this.executor);
        } else {
            this.cameraHost.a(this);
        }
        this.registered = shown;
    }

    public final void setFollowModeState(boolean active) {
        if (this.attached) {
            // Leaving follow mode requests a camera update first; if cameraConfigured is still
            // false, the controller detaches and pendingFollowMode is not cleared.
            if (this.followMode && !active) {
                requestCameraUpdate(false);
                if (!this.cameraConfigured) {
                    releaseFollowState();
                    return;
                }
            }
            // apply is false only when entering follow mode from a non-following state with
            // needsUpdate cleared.
            applyCameraState(active, this.followMode || !active || this.needsUpdate);
            this.followMode = active;
            this.pendingFollowMode = null;
            return;
        }
        // Applied once the controller is attached.
        this.pendingFollowMode = Boolean.valueOf(active);
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.rn.d cameraUpdate) {
        if (this.mapController == null) {
            return;
        }
        this.cameraTracker.a(cameraUpdate);
        if (cameraUpdate instanceof com.google.android.libraries.navigation.internal.fc.l_2) {
            this.mapController.a(this.cameraSource);
        }
    }

    public final void requestCameraUpdate(boolean animated) {
        a(new NoOpCameraUpdate(animated, com.google.android.libraries.navigation.internal.ro.a_2.c));
    }

    private final void applyCameraState(boolean active, boolean apply) {
        // Skips only when nothing is configured and apply is false; once configured, every call
        // pushes the mode and the matching fd.a_2 value.
        if (!this.cameraConfigured && !apply) {
            return;
        }
        this.c.a(active ? com.google.android.libraries.navigation.internal.fg.d.NAVIGATION : com.google.android.libraries.navigation.internal.fg.d.MAP);
        this.c.a(active ? com.google.android.libraries.navigation.internal.fd.a_2.a : com.google.android.libraries.navigation.internal.fd.a_2.c);
        this.cameraConfigured = true;
    }
}
