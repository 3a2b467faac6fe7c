/*
 * Keeps the map camera in a private preferences file named "camera" and decides how the caller
 * should treat it on restore. a(c_2) loads the state through CameraStateStore, copies any saved
 * settings into the given builder, and returns one of three g_2 codes: g_2.a when nothing was
 * saved and the default camera was used, g_2.b when the saved state is stale or was tracking, and
 * g_2.c otherwise. a(a_2, boolean) saves with the clock's current time, which isStale later
 * measures from; a() empties the file.
 */
package com.google.android.libraries.navigation.internal.camerastorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.google.android.libraries.navigation.internal.clientinfo.j_2;
import com.google.android.libraries.navigation.internal.navconfig2.ej_2;
import com.google.android.libraries.navigation.internal.ld.d;
import com.google.android.libraries.navigation.internal.ld.e;
import com.google.android.libraries.navigation.internal.ms.l_2;
import com.google.android.libraries.navigation.internal.impression.m_2;
import com.google.android.libraries.navigation.internal.qz.g_2;
import com.google.android.libraries.navigation.internal.qz.h_2;
import com.google.android.libraries.navigation.internal.rm.s_2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Stores the map camera in shared preferences. */
public final class PreferencesMapCameraStorage implements h_2 {

  /**
   * Gives both the timestamp saved with each state and the current time used by isStale; their
   * difference is read as milliseconds.
   */
  private final com.google.android.libraries.navigation.internal.pz.b_2 clock;
  /**
   * Gives the fallback camera when nothing is stored; may be null.
   */
  private final com.google.android.libraries.navigation.internal.jn.a_2 defaultCamera;
  private final com.google.android.libraries.navigation.internal.y.a_2 enabledCheck;
  /**
   * May be null; when present, its config can replace the one-hour maximum age (see isStale).
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<ej_2> extrasProvider;
  private final SharedPreferences prefs;
  /**
   * When null, the fallback path skips logging.
   */
  private final l_2 ue3Logger;
  /**
   * Runs the fallback logging so the restore call does not wait on it.
   */
  private final Executor executor;

  // by default don't restore any views older than an hour
  private static final long MAX_AGE_SECONDS = TimeUnit.HOURS.toSeconds(1);

  public PreferencesMapCameraStorage(
      com.google.android.libraries.navigation.internal.pz.b_2 clock,
      com.google.android.libraries.navigation.internal.jn.a_2 defaultCamera,
      com.google.android.libraries.navigation.internal.y.a_2 enabled,
      com.google.android.libraries.navigation.internal.aht.a_2<ej_2> extraConfig,
      com.google.android.libraries.navigation.internal.la.a_2 prefsFactory,
      l_2 ue3Logger,
      Executor executor) {
    this.defaultCamera = defaultCamera;
    // When this check is disabled, isStale returns false, so a saved camera is never treated as too old.
    this.enabledCheck = enabled;
    // Opening the preferences reads from disk, so disk reads are allowed on this thread only for
    // that call, and the previous policy is put back right after.
    StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy).permitDiskReads().build());
    this.prefs = prefsFactory.a("camera", Context.MODE_PRIVATE);
    StrictMode.setThreadPolicy(policy);
    this.clock = clock;
    this.extrasProvider = extraConfig;
    this.ue3Logger = ue3Logger;
    this.executor = executor;
  }

  /**
   * Logs that the default camera position was used, inside a named trace; try-with-resources
   * closes the trace even if logging throws.
   */
  private void logDefaultCameraPosition() {
    try (e trace = d.a("PreferencesMapCameraStorage.logUe3DefaultCameraPosition")) {
      ue3Logger.a(new m_2()
                    .a(j_2.A)
                    .a());
    }
  }

  /**
   * Example: a state saved with tracking off, 10 minutes ago, under the one-hour limit returns
   * g_2.c; the same state saved 90 minutes ago returns g_2.b; a saved tracking state returns g_2.b
   * either way.
   */
  @Override
  public int a(com.google.android.libraries.navigation.internal.ro.c_2 camera) {
    com.google.android.libraries.navigation.internal.ro.j_2 saved = CameraStateStore.readCameraState(prefs);
    if (saved != null) {
      // Saved settings go into the builder even when the state later proves stale; only the
      // returned code changes.
      camera.a(saved.a);

      if (isStale(enabledCheck,
                  extrasProvider != null? extrasProvider.a() : null,
                  clock.b(),
                  saved.c)) {
        return g_2.b;
      }
      return saved.b ? g_2.b : g_2.c;
    }

    // Logging is queued only when a logger was supplied.
    if (ue3Logger != null) {
      executor.execute(() -> logDefaultCameraPosition());
    }

    // With no default camera, s_2.a receives null.
    camera.a(s_2.a(defaultCamera != null? defaultCamera.a() : null));
    return g_2.a;
  }

  /**
   * Returns false whenever the check is missing or switched off. Otherwise it compares whole
   * seconds of age with the limit. Example: saved at 1,000 ms and now 3,601,000 ms gives 3,600 s,
   * which is stale; now 3,600,999 ms gives 3,599,999 ms, which truncates to 3,599 s, which is not.
   */
  private static boolean isStale(com.google.android.libraries.navigation.internal.y.a_2 enabledCheck,
                                 ej_2 extras, long now, long timestamp) {
    if (enabledCheck == null || !enabledCheck.a()) {
      return false;
    }
    long maxAgeSeconds = MAX_AGE_SECONDS;
    // The override applies only when bit 0x8 of extras.b is set and extras.d is zero or more;
    // otherwise the one-hour default stays.
    if (extras != null && ((extras.b & 0x8) != 0)) {
      if (extras.d >=0) {
        maxAgeSeconds = extras.d;
      }
    }
    return TimeUnit.MILLISECONDS.toSeconds(now - timestamp) >= maxAgeSeconds;
  }

  /** Clear this storage */
  @Override
  public void a() {
    // Removes every key, so the next a(c_2) finds no state and falls back to the default camera.
    prefs.edit().clear().apply();
  }

  /**
   * Save the given state into storage
   *
   * @param camera current settings
   * @param tracking whether the camera was tracking
   */
  @Override
  public void a(com.google.android.libraries.navigation.internal.ro.a_2 camera, boolean tracking) {
    // The clock time taken here is the timestamp that isStale later measures age from.
    com.google.android.libraries.navigation.internal.ro.j_2 state =
        new com.google.android.libraries.navigation.internal.ro.j_2(camera, tracking, clock.b());
    CameraStateStore.writeCameraState(prefs, state);
  }
}
