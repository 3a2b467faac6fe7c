/*
 * Supplies the map with its navigation components, building a new object on each call except the
 * environment, DefaultComponent.INSTANCE and the constant false from a(). Camera and follow
 * controllers are passed to the FollowModeCallbacks listener as soon as they are built, so the
 * listener is given each one the map receives. Every FollowModeDelegate wraps the same
 * ViewModelCallback and every FollowModeController shares the same MapModeState, which is how
 * follow requests and map mode state cross between instances.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.environment.r_2;
import com.google.android.libraries.navigation.internal.metrics.ah_2;
import com.google.android.libraries.navigation.internal.metrics.aj_2;
import com.google.android.libraries.navigation.internal.metrics.bh_2;
import com.google.android.libraries.navigation.internal.metrics.bl_2;
import com.google.android.libraries.navigation.internal.metrics.bs;
import com.google.android.libraries.navigation.internal.metrics.ce;
import com.google.android.libraries.navigation.internal.metrics.di_2;
import com.google.android.libraries.navigation.internal.metrics.el_2;
import com.google.android.libraries.navigation.internal.metrics.en_2;
import com.google.android.libraries.navigation.internal.metrics.eo_2;
import com.google.android.libraries.navigation.internal.metrics.gp_2;
import com.google.android.libraries.navigation.internal.metrics.hi_2;
import com.google.android.libraries.navigation.internal.mapview.ai_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.qz.d;
import com.google.android.libraries.navigation.internal.events2.k;

public final class FollowModeFactory extends ai_2 implements ce {
    private final r_2 environment;
    private final ViewModelCallback followController;
    private final FollowModeCallbacks listener;
    private final MapModeState mapState;

    public FollowModeFactory(r_2 environment, MapModeState mapState, ViewModelCallback followController, FollowModeCallbacks listener) {
        this.environment = environment;
        this.mapState = mapState;
        this.followController = followController;
        this.listener = listener;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rh.j_2 a(bh_2 mapContext, com.google.android.libraries.navigation.internal.acn.f_2 mapProps, gp_2 mapDelegate) {
        // The environment itself serves as the rh.j_2; none of the arguments are used.
        return this.environment;
    }

    @Override
    public final eo_2 a(com.google.android.libraries.navigation.internal.rd.ab_2 mapView, bh_2 mapContext, com.google.android.libraries.navigation.internal.acs.ab_2 viewConfig, com.google.android.libraries.navigation.internal.rf.f_2 renderConfig, ah_2 contextManager, com.google.android.libraries.navigation.internal.rh.a_2 mapBuilder) {
        // Wrapped in CameraModeAdapter, so the map drives the controller only through eo_2 calls;
        // mapBuilder.c() and e() supply its data manager and camera event dispatcher.
        return new CameraModeAdapter(createCameraModeController(mapContext.a, contextManager, mapBuilder.c(), mapBuilder.e()));
    }

    private final CameraModeController createCameraModeController(Context context, ah_2 contextManager, d dataManager, k frameManager) {
        // The camera tracker is built from the display metrics and the environment's C().a() focus
        // area, wrapped in rm.i_2 and passed as cameraTracker, which CameraMotionSource queries
        // per frame.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        com.google.android.libraries.navigation.internal.re.h_2 focusArea = this.environment.C().a();
        com.google.android.libraries.navigation.internal.rm.o_2 controller = new com.google.android.libraries.navigation.internal.rm.o_2(metrics, focusArea.a());
        com.google.android.libraries.navigation.internal.rm.i_2 cameraHolder = new com.google.android.libraries.navigation.internal.rm.i_2(controller);
        // Most dependencies come from the environment; contextManager becomes the map controller
        // that receives cameraSource.
        CameraModeController cameraController = new CameraModeController(this.environment.aU(), frameManager, this.environment.n(), this.environment.w(), this.environment.au(), this.environment.at(), dataManager, cameraHolder, contextManager);
        // Registered before returning, so the listener has the controller before the adapter
        // wrapping it reaches the map.
        this.listener.registerCameraController(cameraController);
        return cameraController;
    }

    @Override
    public final bl_2 a(Context context, com.google.android.libraries.navigation.internal.lg.a_2 clock, e props, ah_2 contextManager, com.google.android.libraries.navigation.internal.qy.h_2 mapHost, float zoomLevel) {
        // Each call wraps the same ViewModelCallback; the other arguments are not used.
        return new FollowModeDelegate(this.followController);
    }

    @Override
    public final bs a(aj_2 controller, ah_2 featureRegistry, bl_2 stateStore, en_2 followController) {
        FollowModeController controller2 = new FollowModeController(controller, featureRegistry, stateStore, followController, this.mapState);
        this.listener.registerFollowController(controller2);
        return controller2;
    }

    @Override
    public final di_2 a(Context context, hi_2 permissionChecker) {
        return DefaultComponent.INSTANCE;
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final en_2 a(@NonNull bh_2 context, @NonNull ah_2 contextManager, @NonNull el_2 configProvider, @NonNull eo_2 propertyManager, @NonNull com.google.android.libraries.navigation.internal.pj.o_2 normalizer, @NonNull gp_2 manager, @NonNull com.google.android.libraries.navigation.internal.aae.cg_2<com.google.android.libraries.navigation.internal.acm.o_2> currentLatLngSupplier, @Nullable bl_2 baselineMapRenderer) {
        // environment.n(), also passed as CameraModeController's config, becomes the event bus the
        // location controller subscribes to.
        return new LocationCameraController(context, contextManager, configProvider, propertyManager, normalizer, manager, currentLatLngSupplier, baselineMapRenderer, this.environment.n());
    }
}
