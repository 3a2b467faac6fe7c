/*
 * Chooses camera settings and follow overlays for oblique-view navigation. getCameraForLocation
 * and positionForFollowLocation record the latest fix and speed, compute a camera center raised
 * above the bottom margin, and pick approach, far-view or normal mode by projecting the follow
 * point into a trial map model. Only positionForFollowLocation stores the chosen mode, and that
 * stored mode drives hysteresis in later mode choices and is the mode getCameraForRange renders
 * with. Range, segment, prefix, path and step requests frame fixed content through FrameRenderer
 * or RouteCameraPolicy and never write the stored fields. Zoom for a mode comes from the renderer,
 * and scale from the profile looked up in the navigation context's tile cache.
 */
package com.google.android.libraries.navigation.internal.oblique;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera.CameraSettings;
import com.google.android.libraries.navigation.internal.camera.CameraSettingsBuilder;
import com.google.android.libraries.navigation.internal.camera.MapScale;
import com.google.android.libraries.navigation.internal.camera.Overlay;
import com.google.android.libraries.navigation.internal.camera.OverlayBuilder;
import com.google.android.libraries.navigation.internal.camera.OverlayType;
import com.google.android.libraries.navigation.internal.camera.Token;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.config.CameraModes;
import com.google.android.libraries.navigation.internal.config.ModeProfile;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys;
import com.google.android.libraries.navigation.internal.location.NavLocation;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.positioner.CameraPositioner;
import com.google.android.libraries.navigation.internal.progress.RouteProgress;
import com.google.android.libraries.navigation.internal.render.MapModel;
import com.google.android.libraries.navigation.internal.render.MapModelSource;
import com.google.android.libraries.navigation.internal.render.MatrixUtils;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;

import geometry.ZoomUtils;
import polyline.PathRange;
import rendering.RenderedCamera;

/**
 * Positions the camera for oblique rendering while navigating.
 *
 * This is responsible for positioning the map view (camera) while navigation
 * is running on oblique mode.
 */
public final class ObliqueCameraPositioner implements CameraPositioner {
  /**
   * Shared token set on every overlay that positionForFollowLocation builds.
   */
  private static final Token emptyState = new Token();

  // Distance limits for approach mode and far view mode.
  private static final float approachThreshold =
      (float) (LatLng2.metersToDegrees(0.0) * 1000.0);
  private static final float farViewThreshold =
      (float) (LatLng2.metersToDegrees(0.0) * 3000.0);

  /**
   * Supplies the tile cache that profileFor reads mode profiles from, and is also passed to the
   * renderer.
   */
  private final NavigationContext profileProvider;
  private final EventLogger eventLogger;
  private final CameraViewport viewport;
  private final FrameRenderer frameBuilder;
  private final OverlayType overlayType;

  /**
   * Latest fix given to updateLocation; the mode tests measure distances from it, and
   * isInsideViewport places its trial camera at its target point and bearing.
   */
  private NavLocation lastLocation;
  /**
   * Set only by positionForFollowLocation; getCameraForLocation works out a mode without storing
   * it here.
   */
  private CameraModes.ViewMode viewMode = CameraModes.ViewMode.NORMAL;

  /**
   * Last reported speed; stays -1 until a fix carries a speed, and selectMode reads a negative
   * value as unknown.
   */
  private float speed = -1f;

  /**
   * Optional offset, scaled by the pixel ratio, of the camera target above the bottom of the
   * camera margins.
   */
  private Optional<Float> offsetScale = (Optional<Float>) (Optional) Absent.INSTANCE;

  public ObliqueCameraPositioner(
      NavigationContext profileProvider,
      EventLogger eventLogger,
      CameraViewport viewport,
      OverlayType overlayType,
      MapModelSource mapModelSource) {
    this.profileProvider = Preconditions.checkNotNull(profileProvider);
    this.eventLogger = Preconditions.checkNotNull(eventLogger);
    this.viewport = Preconditions.checkNotNull(viewport);
    this.overlayType = Preconditions.checkNotNull(overlayType);

    // Only the renderer receives mapModelSource; the positioner keeps no reference to it.
    this.frameBuilder = new FrameRenderer(profileProvider, viewport, mapModelSource, 3, 0, true);
  }

  @Override
  public CameraSettings getCameraForLocation(
      LatLng2 followLocation,
      NavLocation location,
      Rect cameraMargins,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio) {
    // Must run before mode selection, because isApproachMode and isInsideViewport read
    // lastLocation and speed.
    updateLocation(location);


    // With no bearing and a window 2000 tall, the target is lifted a further 200 pixels.
    int lastOffsetScale = computeOffset(location.hasBearing(), windowHeight);

    MapScale cameraCenter =
        computeCameraCenter(
            cameraMargins, windowWidth, windowHeight, devicePixelRatio, lastOffsetScale, offsetScale);
    // This local hides the field, so the mode chosen here is used for this frame only and doesn't
    // feed later hysteresis.
    CameraModes.ViewMode viewMode =
        selectMode(followLocation, cameraCenter, windowWidth, windowHeight, devicePixelRatio);

    RenderedCamera camera =
        frameBuilder.render(
            location.getPosition(),
            followLocation,
            null,
            cameraMargins,
            viewMode,
            windowWidth,
            windowHeight,
            0,
            (int) (65 * devicePixelRatio),
            Float.NaN,
            devicePixelRatio);

    // Throws if the renderer returns null, while the range and path methods return null in that
    // case.
    return Preconditions.checkNotNull(camera).toSettings();
  }


  /**
   * Returns whether approach mode should be used.
   */
  private boolean isApproachMode(
      LatLng2 followLocation,
      MapScale cameraCenter,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio) {
    // Without a recorded fix there is nothing to measure distance from, so approach is ruled out.
    if (lastLocation == null) {
      return false;
    }
    // Approach requires a follow point within approachThreshold of the last fix, and the point
    // must also fit in the approach view.
    if (followLocation == null || lastLocation.distanceTo(followLocation) > approachThreshold) {
      return false;
    }
    return isInsideViewport(
      CameraModes.ViewMode.APPROACH,
      followLocation,
      cameraCenter,
      windowWidth,
      windowHeight,
      devicePixelRatio);
  }

  /**
   * Returns whether far view mode should be used: only at high speed, and when the follow
   * location is far away or would fall outside the normal view.
   */
  private boolean shouldUseFarView(
      LatLng2 followLocation,
      MapScale cameraCenter,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio) {
    // Hysteresis: entering far view takes at least 20, but once in far view it holds down to 15,
    // so a speed of 17 keeps far view without switching it on.
    float minSpeed = viewMode == CameraModes.ViewMode.FAR_VIEW_MODE ? 15f : 20f;
    if (speed < minSpeed) {
      return false;
    }
    NavLocation location = lastLocation;
    if (location == null) {
      // With enough speed but no recorded fix, far view is chosen.
      return true;
    }
    // When the follow point is near, far view is used only if the point would drop out of the
    // normal view; a missing or distant point always picks far view.
    if (followLocation != null && !(location.distanceTo(followLocation) > farViewThreshold)) {
      return !isInsideViewport(
          CameraModes.ViewMode.NORMAL,
          followLocation,
          cameraCenter,
          windowWidth,
          windowHeight,
          devicePixelRatio);
    }
    return true;
  }

  @Override
  public CameraSettings getCameraForRange(
      RouteLeg leg,
      float startDistance,
      float endDistance,
      Rect cameraMargins,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio) {
    // The point at startDistance is the render's first position, and the point endDistance further
    // along is its second.
    LatLng2 destination = leg.pointAt(startDistance);
    LatLng2 origin = leg.pointAt(startDistance + endDistance);
    if (destination == null) {
      return null;
    }

    // A range running past the leg's end falls back to the last point of the path.
    if (origin == null) {
      origin = leg.path.endPoint();
    }

    // Both indices are shifted by one past the index that indexAt returns for each distance.
    int indexStart = leg.indexAt(startDistance) + 1;
    int indexEnd = leg.indexAt(startDistance + endDistance) + 1;

    float headingHint = Float.NaN;

    // With half of pairs.length as n = 10, indexStart 8 and indexEnd 9 meet every test, so the
    // heading hint comes from valueAt(8); wider ranges or ranges away from the path end keep NaN.
    if (indexEnd - indexStart <= 1
      && indexEnd >= leg.path.pairs.length / 2 - 2&& leg.path.pairs.length / 2 > 1) {
      headingHint = leg.path.valueAt((leg.path.pairs.length / 2) - 2);
    }

    // Renders in the mode last stored by positionForFollowLocation, and passes a path range only
    // when it spans at least one index.
    RenderedCamera camera =
        frameBuilder.render(
            destination,
            origin,
            indexEnd > indexStart
                ? new PathRange[]{new PathRange(leg.path, indexStart, indexEnd)}
                : null,
            cameraMargins,
            viewMode,
            windowWidth,
            windowHeight,
            (int) (128 * devicePixelRatio),
            (int) (65 * devicePixelRatio),
            headingHint,
            devicePixelRatio);

    return camera != null ? camera.toSettings() : null;
  }

  @Override
  public CameraSettings getCameraForSegments(
      ImmutableList<LatLng2> waypoints,
      int routeBearing,
      PathRange legRange,
      Rect cameraMargins,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio) {
    // Framing is left to RouteCameraPolicy, given the inspect-route zoom and the viewport's
    // landscape flag.
    return RouteCameraPolicy.createCamera(
        waypoints,
        routeBearing,
        legRange,
        cameraMargins,
        windowWidth,
        windowHeight,
        devicePixelRatio,
        frameBuilder.zoomFor(CameraModes.ViewMode.INSPECT_ROUTE),
        viewport.isLandscape(),
        0);
  }

  @Override
  public CameraSettings getCameraForPrefix(
      ImmutableList<LatLng2> waypoints,
      int segmentCount,
      Rect cameraMargins,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio) {
    // A non-positive segment count yields no camera rather than a call to the policy.
    if (segmentCount <= 0) {
      return null;
    }

    return RouteCameraPolicy.createCameraForSteps(
        waypoints,
        segmentCount,
        cameraMargins,
        windowWidth,
        windowHeight,
        devicePixelRatio,
        frameBuilder.zoomFor(CameraModes.ViewMode.INSPECT_ROUTE),
        viewport.isLandscape(),
        0);
  }

  @Override
  public CameraSettings getCameraForPaths(
      NavLocation location,
      PathRange[] route,
      Rect cameraMargin,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio,
      boolean updateViewMode) {
    // An empty route yields no camera; a null location is allowed and passes a null position to
    // the renderer.
    if (route.length == 0) {
      // No route
      return null;
    }

    // Always frames in inspect-route mode, whatever mode is stored.
    RenderedCamera camera =
        frameBuilder.render(
            location == null ? null : location.getPosition(),
            null,
            route,
            cameraMargin,
            CameraModes.ViewMode.INSPECT_ROUTE,
            windowWidth,
            windowHeight,
            0,
            (int) (65 * devicePixelRatio),
            Float.NaN,
            devicePixelRatio);

    return camera != null ? camera.toSettings() : null;
  }


  @Override
  public CameraSettings getCameraForStep(
      RouteStep step, Rect cameraMargins, int windowWidth, int windowHeight) {
    LatLng2 location = step.location;
    // Centered on the exact middle of the margins, with none of the upward offset that following
    // uses.
    MapScale mapScale =
        MapScale.of(
            cameraMargins.exactCenterX(), cameraMargins.exactCenterY(), windowWidth, windowHeight);

      // The step's y is normalized as latitude and x as longitude.
      LatLngPoint target =
          new LatLngPoint(
              LatLng2.normalizeLatitude(location.y), LatLng2.normalizeLongitude(location.x));
      CameraSettingsBuilder camera =
          CameraSettings.builder()
              .target(target);
      camera.heading = step.heading;

    CameraModes.ViewMode stepMode = CameraModes.ViewMode.INSPECT_STEP;
    // Zoom and scale both come from the inspect-step mode, the same way the follow modes get
    // theirs.
    camera.zoom = frameBuilder.zoomFor(stepMode);
    camera.scale = modeScale(stepMode);
    camera.mapScale = mapScale;

    return camera.build();
  }

  private float modeScale(CameraModes.ViewMode mode) {
    return profileFor(mode).scale;
  }

  private ModeProfile profileFor(CameraModes.ViewMode mode) {
    ModeProfile profile =
        profileProvider
            .getTileCache()
            .lookup(viewport.width(), viewport.height(), viewport.isLandscape(), mode)
            .profile;
    // When the cache has no profile for this size, orientation and mode, DEFAULT supplies the
    // scale.
    return profile == null ? ModeProfile.DEFAULT : profile;
  }



  private static MapScale computeCameraCenter(
      Rect cameraMargins,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio,
      int cameraOffset,
      Optional<Float> offsetScale) {
    // With no offset scale and a pixel ratio of 3, the fold offset is 171; adding a no-bearing
    // offset of 200 and a margin bottom of 1800 puts centerY at 1429.
    int foldOffset;
    if (offsetScale.isPresent()) {
      foldOffset = (int) (offsetScale.get() * devicePixelRatio);
    } else {
      foldOffset = (int) (57 * devicePixelRatio);
      }

    int offset = foldOffset + cameraOffset;

    float centerX = cameraMargins.exactCenterX();
    // Screen y grows downward, so subtracting raises the camera target above the bottom margin.
    int centerY = cameraMargins.bottom - offset;
    return MapScale.of(centerX, centerY, windowWidth, windowHeight);
  }

  /**
   * Returns the extra upward camera offset in pixels: none when the location has a bearing,
   * otherwise a tenth of the window height.
   */
  private static int computeOffset(boolean hasBearing, int height) {
    if (hasBearing) {
      return 0;
    }

    return height / 10;
  }

  @Override
  public Overlay positionForFollowLocation(
      NavLocation location,
      RouteStep followStep,
      RouteProgress progress,
      Rect cameraMargins,
      Float zoom,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio) {
    // try-with-resources closes the trace section on every exit path, including exceptions.
    try (TraceSection trace = Trace.begin("ObliqueCameraPositioner.positionForFollowLocation")) {
      updateLocation(location);

      int cameraHorizontalOffset = computeOffset(location.hasBearing(), windowHeight);

      MapScale cameraCenter =
          computeCameraCenter(
              cameraMargins,
              windowWidth,
              windowHeight,
              devicePixelRatio,
              cameraHorizontalOffset,
              offsetScale);
      CameraModes.ViewMode viewMode =
          selectMode(
              followStep == null ? null : followStep.location,
              cameraCenter,
              windowWidth,
              windowHeight,
              devicePixelRatio);
      // Storing the mode here is what drives the far-view speed hysteresis, the viewport padding
      // in isInsideViewport, and the mode getCameraForRange renders with.
      this.viewMode = viewMode;
      // A caller-supplied zoom wins; otherwise it is derived from the mode and the route progress.
      if (zoom == null) {
        zoom =
            frameBuilder.zoomForProgress(
                viewMode,
                location.getPosition(),
                progress,
                cameraMargins,
                windowWidth,
                windowHeight,
                devicePixelRatio);
      }
      float scale = modeScale(viewMode);
      OverlayBuilder overlay = Overlay.builder();
      overlay.token = emptyState;
      overlay.zoom = zoom;
      overlay.modeScale = scale;
      overlay.mapScale = cameraCenter;
      overlay.overlayType = overlayType;


      // Speed-based zoom applies only to fixes without a bearing that have progress, and only in
      // the drive or two-wheeler travel modes.
      boolean shouldUseSpeedBasedZoom = false;
      if (!location.hasBearing() && progress != null) {
        NavigationSettings travelMode = progress.leg.travelMode;
        if (travelMode == NavigationSettings.DRIVE || travelMode == NavigationSettings.TWO_WHEELER) {
          shouldUseSpeedBasedZoom = true;
        }
        }

      if (shouldUseSpeedBasedZoom) {
        eventLogger.getSink().log(GeoPoint.of(FeatureKeys.ROUTE_BEARING));
        RouteLeg turnLeg = Preconditions.checkNotNull(progress).leg;
        // Looks 500 ahead of the distance traveled, capped at the leg length: traveled 1200 on a
        // 1500 leg gives 1500, the leg's end.
        double distance =
            Math.min(progress.distanceTraveled() + 500.0, turnLeg.length);
        LatLng2 turnPos = turnLeg.pointAt(distance);
        if (turnPos != null) {
          float speedZoom =
              ZoomUtils.zoomForSpeed(location.getPosition(), turnPos);
          // When the look-ahead point exists, the overlay changes to location-only and carries the
          // speed scale; otherwise the type set earlier stays.
          overlay.overlayType = OverlayType.LOCATION_ONLY;
          overlay.speedScale = speedZoom;
        }
      }


      return overlay.build();
    }
  }

  /**
   * Selects the camera mode for the given route point and camera position.
   */
  private CameraModes.ViewMode selectMode(
      LatLng2 followLocation,
      MapScale cameraCenter,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio) {
    // Approach takes priority over the other modes.
    if (isApproachMode(followLocation, cameraCenter, windowWidth, windowHeight, devicePixelRatio)) {
      return CameraModes.ViewMode.APPROACH;
    }

    // Speed unknown (negative) or above 100: keep the previous mode, but leave approach.
    if (speed < 0
        || speed > 100) {
      return viewMode == CameraModes.ViewMode.APPROACH ? CameraModes.ViewMode.NORMAL : viewMode;
    }

    // Reached only when the speed is between 0 and 100 inclusive.
    if (shouldUseFarView(followLocation, cameraCenter, windowWidth, windowHeight, devicePixelRatio)) {
      return CameraModes.ViewMode.FAR_VIEW_MODE;
    }

    return CameraModes.ViewMode.NORMAL;
  }

  private void updateLocation(NavLocation location) {
    lastLocation = location;
    // A fix without a speed keeps the previous speed; location must be non-null, because hasSpeed
    // is called on it.
    if (location.hasSpeed()) {
      speed = location.getSpeed();
    }
  }

  private boolean isInsideViewport(
      CameraModes.ViewMode targetMode,
      LatLng2 followLocation,
      MapScale cameraCenter,
      int windowWidth,
      int windowHeight,
      float devicePixelRatio) {
    // Entering a mode needs a margin of about a fifth of the screen: at width 1000, x must lie
    // strictly between about 200 and 800. Staying in the current mode needs only the full screen.
    float viewportPad = viewMode == targetMode ? 0 : 0.19999999f;

    // Callers check lastLocation before reaching this point; the trial camera uses the fix's
    // target point and bearing with the target mode's zoom and scale.
    NavLocation curLocation = Preconditions.checkNotNull(lastLocation);
    LatLngPoint cameraPos = curLocation.getTargetPoint();

    MapModel mapModel = new MapModel(
        new CameraSettings(cameraPos, frameBuilder.zoomFor(targetMode), modeScale(targetMode), curLocation.getBearing(), cameraCenter),
        windowWidth, windowHeight, devicePixelRatio);
    int width = mapModel.getWidth();
    int height = mapModel.getHeight();

    // A null projection counts as outside. The bottom edge has no padding, so a point just above
    // the bottom still counts as inside.
    int[] screenPos = MatrixUtils.project(mapModel, followLocation);

    return screenPos != null
        && screenPos[0] > width * viewportPad
        && screenPos[0] < width * (1f - viewportPad)
        && screenPos[1] < height
        && screenPos[1] > height * viewportPad;
  }
}
