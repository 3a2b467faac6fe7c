/*
 * Owns the FollowCameraUpdateListener used as the navigator and a ui event sink, and exposes
 * follow start and stop to FollowModeDelegate. initialize must run first: it initializes the
 * navigator with a camera config and supplies uiEvents, which startFollowing and stopFollowing
 * post to. Initialization state and location source are read from the navigator's b and a flags.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.gms.maps.model.FollowMyLocationOptions;
import com.google.android.libraries.navigation.internal.clientinfo.l_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.dispatch.i_2;

public class ViewModelCallback {
    private i_2 uiEvents;
    public final FollowCameraUpdateListener navigator = new FollowCameraUpdateListener();

    public final void startFollowing(com.google.android.libraries.navigation.internal.ags.cj_2.b_2 target, FollowMyLocationOptions options) {
        Float zoom;
        bk_2.UI_THREAD.a(true);
        // Throws when the navigator is not initialized, before any event is posted.
        if (!this.navigator.b) {
            throw new IllegalStateException("Navigator must be initialized to follow location. Please call NavigationApi.getNavigator.");
        }
        this.uiEvents.a(l_2.g_);
        // Only the zoom from options (field u0) is used; with no options the navigator gets a null
        // zoom.
        if (options == null) {
            zoom = null;
        } else {
            zoom = options.u0;
        }
        this.navigator.a(target, zoom, null);
    }

    public final boolean hasDefaultLocationSource() {
        return this.navigator.a;
    }

    public final boolean isNavigatorInitialized() {
        return this.navigator.b;
    }

    public final void setEnabled(boolean mode) {
        this.navigator.a(mode);
    }

    public final void initialize(e props, com.google.android.libraries.navigation.internal.wt.g_2<Boolean> deferred, com.google.android.libraries.navigation.internal.lh.be_2 executors, com.google.android.libraries.navigation.internal.fd.b_2 searchAlongRouteController, com.google.android.libraries.navigation.internal.ck.h_2 chargeStopController, com.google.android.libraries.navigation.internal.gk.c_2 transitioner, com.google.android.libraries.navigation.internal.fw.o_2 obliqueCameraManager, com.google.android.libraries.navigation.internal.wg.b_2 tiltCameraController, com.google.android.libraries.navigation.internal.qy.h_2 mapHost, i_2 map, float zoomLevel, float verticalOffset, com.google.android.libraries.navigation.internal.rm.b_2 data) {
        this.navigator.initializeWithCamera(props, deferred, executors, searchAlongRouteController, chargeStopController, transitioner, obliqueCameraManager, tiltCameraController, mapHost, zoomLevel, verticalOffset, data);
        this.uiEvents = map;
    }

    public final void stopFollowing() {
        bk_2.UI_THREAD.a(true);
        // The stop event is posted only when initialized, but navigator.k() runs either way.
        if (this.navigator.b) {
            this.uiEvents.a(l_2.i_);
        }
        this.navigator.k();
    }

    /**
     * Navigator subclass of wh.a_2 that, once initializeWithCamera has stored a config, handles
     * each non-null camera handle itself instead of passing it to the base class.
     */
    public static final class FollowCameraUpdateListener extends com.google.android.libraries.navigation.internal.wh.a_2 {
        private com.google.android.libraries.navigation.internal.rm.b_2 config;

        @Override
        public final void a(com.google.android.libraries.navigation.internal.rm.c_2 handle) {
            com.google.android.libraries.navigation.internal.rm.b_2 configHolder;
            // With a non-null handle and a stored config, a() runs and the config is handed to the
            // handle; a null handle or a missing config falls through to the base a(handle).
            if (handle != null && (configHolder = this.config) != null) {
                a();
                handle.a(configHolder);
                return;
            }
            super.a(handle);
        }

        public final void initializeWithCamera(e props, com.google.android.libraries.navigation.internal.wt.g_2<Boolean> deferred, com.google.android.libraries.navigation.internal.lh.be_2 executors, com.google.android.libraries.navigation.internal.fd.b_2 searchAlongRouteController, com.google.android.libraries.navigation.internal.ck.h_2 chargeStopController, com.google.android.libraries.navigation.internal.gk.c_2 transitioner, com.google.android.libraries.navigation.internal.fw.o_2 obliqueCameraManager, com.google.android.libraries.navigation.internal.wg.b_2 tiltCameraController, com.google.android.libraries.navigation.internal.qy.h_2 mapHost, float zoomLevel, float verticalOffset, com.google.android.libraries.navigation.internal.rm.b_2 data) {
            // The config is stored after base initialization, so a(handle) keeps using the base
            // path until this call finishes.
            a(props, deferred, executors, searchAlongRouteController, chargeStopController, transitioner, obliqueCameraManager, tiltCameraController, mapHost, zoomLevel, verticalOffset);
            this.config = data;
        }
    }
}
