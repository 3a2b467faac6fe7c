/*
 * Runs the gate before the navigator is created. It first checks the terms status, then the fine
 * location permission, then the location source status. Every outcome, including success, is
 * reported as a code to TermsCheckCallback.onError, with 0 meaning all checks passed. Without
 * accepted terms, an instance with an Activity shows the terms dialog and resumes through
 * TermsResponseAdapter; one without an Activity reports code 2. On success it also stores the day
 * state and records impression events in the background.
 */
package com.google.android.libraries.navigation.internal.compass;

import static com.google.android.libraries.navigation.internal.common.Checks.checkNotNull;
import static com.google.android.libraries.navigation.internal.common.Checks.checkState;

import android.app.Activity;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.environment.NavEnvironment;
import com.google.android.libraries.navigation.internal.impression.ImpressionReferenceBuilderImpl;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.locationsource.LocationSourceImpl;
import com.google.android.libraries.navigation.internal.clientinfo.Typed;
import com.google.android.libraries.navigation.internal.permissions.PermissionChecker;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.restrictions.DailyResetTracker;
import com.google.android.libraries.navigation.internal.restrictions.DayState;

/**
 * Reports status of terms and location permission, displaying a terms-and-conditions dialog if
 * required.
 */
public final class TermsCheckerImpl implements TermsChecker {

  /**
   * Null for instances made by createForEnvironment, which makes check report an error instead of
   * showing the dialog.
   */
  private final Activity activity;
  private final NavEnvironment environment;
  private final TermsDialogController dialogController;
  private final DailyResetTracker dailyResetTracker;
  private final PermissionChecker permissionChecker;

  private TermsCheckerImpl(
      Activity activity,
      NavEnvironment environment,
      TermsDialogController dialogController,
      DailyResetTracker dailyResetTracker,
      PermissionChecker permissionChecker) {
    this.activity = activity;
    this.environment = checkNotNull(environment);
    this.dialogController = checkNotNull(dialogController);
    this.dailyResetTracker = checkNotNull(dailyResetTracker);
    this.permissionChecker = checkNotNull(permissionChecker);
  }

  /**
   * Fails the state check unless the environment's location source is the concrete
   * LocationSourceImpl, because its status and listener methods are needed.
   */
  private static LocationSourceImpl requireLocationSource(NavEnvironment environment) {
    LocationSource locationSource = environment.getLocationSource();
    checkState(locationSource != null && (locationSource instanceof LocationSourceImpl));
    return (LocationSourceImpl) locationSource;
  }

  /**
   * Returns an instance without an {@link Activity}. When the terms are not yet accepted it
   * reports an error instead of showing the terms-and-conditions dialog; use {@link
   * #createForActivity} when the dialog may be needed.
   */
  public static TermsChecker createForEnvironment(
      NavEnvironment environment, TermsDialogController dialogController) {
    return new TermsCheckerImpl(
        /* activity= */ null,
        environment,
        dialogController,
        new DailyResetTracker(environment.getSettings(), environment.getClock()),
        environment.getPermissionChecker());
  }

  /** Returns an instance that uses the given {@link Activity} if any dialog is needed. */
  public static TermsChecker createForActivity(
      Activity activity, NavEnvironment environment, TermsDialogController dialogController) {
    return new TermsCheckerImpl(
        activity,
        environment,
        dialogController,
        new DailyResetTracker(environment.getSettings(), environment.getClock()),
        environment.getPermissionChecker());
  }

  /**
   * Already-accepted terms go straight to the permission check. Otherwise the result comes later,
   * from the dialog's response through TermsResponseAdapter.
   */
  @Override
  public final void check(
      TermsCheckCallback termsCheckCallback, TermsAndConditionsCheckOption checkOption) {
    checkNotNull(termsCheckCallback);
    if (environment.getTermsStatus().isAccepted()) {
      checkLocationPermission(termsCheckCallback);
      return;
    }
    if (activity == null) {
      // The terms are not accepted and there is no activity in which to show the
      // terms-and-conditions dialog.
      termsCheckCallback.onError(2);
    } else {
      dialogController.showTermsDialog(
          activity,
          environment.getSdkSettings(),
          environment.getTermsStatus(),
          null,
          null,
          null,
          new TermsResponseAdapter(this, termsCheckCallback),
          checkOption);
    }
  }

  /**
   * Also reached from TermsResponseAdapter after the user accepts. A missing fine location
   * permission gives code 4 without touching the location source. A non-zero source status gives
   * code 1. Only status 0 gives code 0 and the usage recording.
   */
  public final void checkLocationPermission(TermsCheckCallback termsCheckCallback) {
    if (!permissionChecker.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
      termsCheckCallback.onError(4);
      return;
    }
    LocationSourceImpl locationSource = requireLocationSource(environment);
    if (locationSource.getStatus() != 0) {
      finishCheck(termsCheckCallback, 1);
    } else {
      // The callback is told of success before the day state is saved and recording is queued.
      finishCheck(termsCheckCallback, 0);
      // The day state is saved right after it is read, so the next check in the same day sees no
      // change, and in the same month no month change.
      DayState dayState = dailyResetTracker.getDayState();
      dailyResetTracker.saveDayState(dayState);
      requestLocationUpdates(dayState);
    }
  }

  /**
   * Runs on the background thread pool. It always records a check-passed event, and adds
   * first-of-day and first-of-month events when the day state says those periods changed.
   */
  private final void requestLocationUpdates(DayState dayState) {
    PropertyHelper propertyHelper = environment.getPropertyHelper();
    environment.getExecutors().execute(() -> {
      propertyHelper.record(new ImpressionReferenceBuilderImpl()
          .setRequestType(Typed.TERMS_CHECK_PASSED)
          .build());

      if (dayState.changed) {
        propertyHelper.record(new ImpressionReferenceBuilderImpl()
            .setRequestType(Typed.TERMS_CHECK_PASSED_FIRST_OF_DAY)
            .build());
      }

      if (dayState.monthChanged) {
        propertyHelper.record(new ImpressionReferenceBuilderImpl()
            .setRequestType(Typed.TERMS_CHECK_PASSED_FIRST_OF_MONTH)
            .build());
      }
    }, ExecutorHook.BACKGROUND_THREADPOOL);
  }

  /**
   * Clears the location source's listener before reporting, on both the success and the
   * status-failure paths.
   */
  private final void finishCheck(
      TermsCheckCallback termsCheckCallback, @NavigationApi.ErrorCode int errorCode) {
    LocationSourceImpl locationSource = requireLocationSource(environment);
    locationSource.setListener((LocationSourceImpl.Listener) null);

    termsCheckCallback.onError(errorCode);
  }
}
