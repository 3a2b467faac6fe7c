/*
 * Answers asynchronously whether a feature is eligible. isEligible first checks suppression,
 * reading both providers afresh on each call. If suppressed, it returns an already-completed false
 * future without asking for a status; otherwise it maps the Eligibility future from getStatus to
 * true only for ELIGIBLE.
 */
package com.google.android.libraries.navigation.internal.ng;

import com.google.android.libraries.navigation.internal.aae.Function2;
import com.google.android.libraries.navigation.internal.aai.Logger2;
import com.google.android.libraries.navigation.internal.abh.DirectExecutor;
import com.google.android.libraries.navigation.internal.abh.FutureUtils;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.agw.Provider;
import com.google.android.libraries.navigation.internal.camerastate.CameraStateCheck;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.px.Eligibility;
import com.google.android.libraries.navigation.internal.futures.FutureTransforms;

/**
 * Computes whether a feature is eligible based on eligibility status and suppression from camera.
 */
public class EligibilityChecker {

  private static final Logger2 LOGGER =
      Logger2.create("com/google/android/libraries/navigation/internal/ng/a");

  private Provider<NavigationContext> eligibilityStatus;

  private Provider<CameraStateCheck> featureFlags;

  // Suppressed when the camera state check is on and the routing config does not exempt it.
  private boolean isSuppressed() {

    boolean haveMetCameraStateFlags = featureFlags.get().isEnabled();
    boolean suppressedByConfig = eligibilityStatus.get().getRoutingConfig().exemptFromSuppression;

    // Suppressed only when the camera state check is enabled and the routing config is not exempt;
    // an exempt config lifts suppression even with the check on.
    return haveMetCameraStateFlags && !suppressedByConfig;
  }

  public ListenableFuture<Boolean> isEligible() {

    // Short-circuits, so getStatus is never called while suppressed.
    if (isSuppressed()) {

      return FutureUtils.immediateFuture(Boolean.FALSE);
    }

    // The direct executor runs the mapping on whichever thread completes the status future; every
    // Eligibility other than ELIGIBLE maps to false.
    return FutureTransforms.transform(getStatus(),
        (Function2<Eligibility, Boolean>) status -> status == Eligibility.ELIGIBLE,
        DirectExecutor.INSTANCE);
  }

  private ListenableFuture<Eligibility> getStatus() {

    return FutureUtils.immediateFuture(Eligibility.NOT_ELIGIBLE);
  }

}
