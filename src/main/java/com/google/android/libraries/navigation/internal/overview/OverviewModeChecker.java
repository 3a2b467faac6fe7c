/*
 * Decides from the overlay state and a compass control whether the overview should be shown. The
 * answer is the negation of whether the camera is already in its overview state, except that an
 * inactive prompt suppresses it.
 */
package com.google.android.libraries.navigation.internal.overview;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera3.CameraMode;
import com.google.android.libraries.navigation.internal.camera.CameraState;
import com.google.android.libraries.navigation.internal.compassmode.CompassControl;
import com.google.android.libraries.navigation.internal.navstate.OverlayState;
import com.google.android.libraries.navigation.internal.prompts.Prompt;

public final class OverviewModeChecker {

    /**
     * An en-route search result list prompt is checked first, so the inactive-prompt rule below
     * never applies to it. Such a prompt yields true whenever the camera is not already in
     * overview.
     */
    public static boolean shouldShowOverview(OverlayState overlayState, CompassControl overlayApi) {
        Prompt highestPriorityPrompt = overlayState.prompt;
        if (highestPriorityPrompt != null
                && Checks.checkNotNull(highestPriorityPrompt).getKind() == Prompt.Kind.ENROUTE_SEARCH_RESULT_LIST) {
            return !isOverviewState(overlayState, overlayApi);
        } else if (overlayState.prompt != null && !Checks.checkNotNull(overlayState
                .prompt).isActive()) {
            // Any other prompt that exists but is not active suppresses the overview.
            return false;
        } else {
            return !isOverviewState(overlayState, overlayApi);
        }
    }

    private static boolean isOverviewState(OverlayState overlayState, CompassControl overlayApi) {
        // With the compass control in overview, only camera mode OVERVIEW counts. Otherwise
        // FOLLOWING with a null target counts; for example, FOLLOWING with a target set gives
        // false, so shouldShowOverview returns true.
        if (overlayApi.isOverview()) {
            return overlayState.camera.mode == CameraMode.OVERVIEW;
        }

        CameraState cameraConfig = overlayState.camera;
        return cameraConfig.mode == CameraMode.FOLLOWING
                && cameraConfig.getTarget() == null;
    }
}
