/*
 * Builds boolean BugFixes flag handles once, at class load, under the com.google.android.gms.maps
 * package string, and exposes eight of them through the BugFixFlagValues getters. The static block
 * runs before any getter, so each final field is assigned exactly once. The getters read the
 * stored handle on every call rather than caching a value.
 */
package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.flags2.ar;
import com.google.android.libraries.navigation.internal.flags2.at;

/**
 * The default values for the experiment flags.
 */
public final class BugFixFlagDefaults implements BugFixFlagValues {

  /**
   * Handles are kept only for the eight flags that the getters read; the other calls in the static
   * block keep no result.
   */
  private static final ar<Boolean> destroyInactiveLabelIconStyle;
  private static final ar<Boolean> fixMarkerPositioningWhenNoDragMovement;
  private static final ar<Boolean> focusedZoomCameraClampFixEnabled;
  private static final ar<Boolean> infoWindowDrawOrderFixEnabled;
  private static final ar<Boolean> offloadApcLoggingEnabled;
  private static final ar<Boolean> respectCheckboxSettingsEnabled;
  private static final ar<Boolean> scrollingWhenTiltDisabledFixEnabled;
  private static final ar<Boolean> waitForApimapidToFetchClientParams;

  static {
    // The same chain, with the package string and the names MAPS_API and GMM_REALTIME_COUNTERS, is
    // repeated in CoreMapsFlagDefaults, EventsCorrelationFlagDefaults and GatingFlagDefaults; only
    // the key prefixes differ between the classes.
    at flags = new at("com.google.android.gms.maps")
            .a(dq.a(
                "MAPS_API",
                "GMM_REALTIME_COUNTERS"))
            .a();

    // Every flag is registered; only some of them are read by this class.
    flags.a(
        "BugFixes__background_color_customization_enabled",
        true);
    flags.a(
        "BugFixes__client_type_enabled",
        true);
    flags.a(
        "BugFixes__debugging_renderer_version_enabled",
        true);
    flags.a(
        "BugFixes__delphi_integration_enabled",
        true);
    // Assigning the result keeps this handle for a getter; a key whose result is dropped cannot be
    // read through this class.
    destroyInactiveLabelIconStyle = flags.a(
        "BugFixes__destroy_inactive_label_icon_style",
        true);
    // This is the one BugFixes key in the block given false; every other key here is given true.
    flags.a(
        "BugFixes__detach_surface_view_enabled",
        false);
    fixMarkerPositioningWhenNoDragMovement = flags.a(
        "BugFixes__fix_marker_positioning_when_no_drag_movement",
        true);
    focusedZoomCameraClampFixEnabled =
        flags.a("BugFixes__focused_zoom_camera_clamp_fix_enabled", true);
    flags.a(
        "BugFixes__incorrect_context_fix_enabled",
        true);
    infoWindowDrawOrderFixEnabled =
        flags.a("BugFixes__info_window_draw_order_fix_enabled", true);
    flags.a(
        "BugFixes__lifecycle_handling_in_ui_thread_enabled",
        true);
    flags.a(
        "BugFixes__null_direction_depth_handling_enabled",
        true);
    offloadApcLoggingEnabled = flags.a(
        "BugFixes__offload_apc_logging_to_dedicated_executorservice_enabled",
        true);
    flags.a(
        "BugFixes__report_previous_server_version_metadata_on_app_process_crashed_enabled",
        true);
    respectCheckboxSettingsEnabled = flags.a(
        "BugFixes__respect_checkbox_settings_enabled",
        true);
    scrollingWhenTiltDisabledFixEnabled =
        flags.a("BugFixes__scrolling_when_tilt_disabled_fix_enabled", true);
    flags.a(
        "BugFixes__should_check_null_map_on_low_memory",
        true);
    flags.a(
        "BugFixes__should_handle_clicks_in_litemap_for_talkback",
        true);
    flags.a(
        "BugFixes__should_handle_nan_rotate_angle",
        true);
    flags.a(
        "BugFixes__should_use_component_callbacks_2_for_unclean_termination_detection",
        true);
    // Last assignment in the block. Any new static final field must also be assigned in this
    // block, or the class will not compile.
    waitForApimapidToFetchClientParams =
        flags.a("BugFixes__wait_for_apimapid_to_fetch_client_params", true);
  }

  @Override public boolean isBackgroundColorCustomizationEnabled() {
    // Each getter calls a() on a handle and unboxes the result with booleanValue(), so a null
    // Boolean from the handle would throw NullPointerException.
    return destroyInactiveLabelIconStyle.a().booleanValue();
  }

  @Override public boolean isClientTypeEnabled() {
    return fixMarkerPositioningWhenNoDragMovement.a().booleanValue();
  }

  @Override public boolean isDebuggingRendererVersionEnabled() {
    return focusedZoomCameraClampFixEnabled.a().booleanValue();
  }

  @Override public boolean isDelphiIntegrationEnabled() {
    return infoWindowDrawOrderFixEnabled.a().booleanValue();
  }

  @Override public boolean isDestroyInactiveLabelIconStyle() {
    return offloadApcLoggingEnabled.a().booleanValue();
  }

  @Override public boolean isDetachSurfaceViewEnabled() {
    return respectCheckboxSettingsEnabled.a().booleanValue();
  }

  @Override public boolean isFixMarkerPositioningWhenNoDragMovement() {
    return scrollingWhenTiltDisabledFixEnabled.a().booleanValue();
  }

  @Override public boolean getBugFixProvider() {
    return waitForApimapidToFetchClientParams.a().booleanValue();
  }
}
