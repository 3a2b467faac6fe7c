/*
 * Saves a camera state to shared preferences and reads it back, using fixed keys: lat, lng, zoom,
 * tilt and bearing as floats, tracking as a boolean and timestamp as a long. readCameraState
 * rebuilds a j_2 from those keys, or returns null when any float is missing or any key has the
 * wrong type. writeCameraState writes every field in one editor batch under the same keys.
 */
package com.google.android.libraries.navigation.internal.camerastorage;

import android.content.SharedPreferences;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.ro.j_2;

/** Reads and writes the camera state in shared preferences. */
public final class CameraStateStore {

  private final static d LOGGER = d.a("com/google/android/libraries/navigation/internal/rp/c");

  /**
   * Throws instead of returning a default, so one missing coordinate makes readCameraState give up
   * on the whole state.
   */
  private static float readFloat(SharedPreferences prefs, String name) {
    float defaultValue = -1000.0f;
    float result = prefs.getFloat(name, defaultValue);
    if (result == defaultValue) {
      // -1000 is never stored, so it marks a missing value.
      throw new IllegalArgumentException();
    }
    return result;
  }

  public static j_2 readCameraState(SharedPreferences prefs) {
    try {
      com.google.android.libraries.navigation.internal.ro.c_2 builder =
          com.google.android.libraries.navigation.internal.ro.a_2.c()
              .a(
                  new s_2(
                      readFloat(prefs, "lat"),
                      readFloat(prefs, "lng")));
      // A missing zoom, tilt or bearing throws here as well, and the catch below turns the whole
      // read into null.
      builder.c = readFloat(prefs, "zoom");
      builder.d_3 = readFloat(prefs, "tilt");
      builder.e = readFloat(prefs, "bearing");
      com.google.android.libraries.navigation.internal.ro.a_2 settings = builder.a();
      // Unlike the floats, these two are optional: without them the state restores with tracking
      // on and timestamp 0.
      boolean tracking = prefs.getBoolean("tracking", true);
      long timestamp = prefs.getLong("timestamp", 0);
      return new j_2(settings, tracking, timestamp);
    } catch (ClassCastException | IllegalArgumentException ex) {
      // Missing or mistyped values leave nothing to restore.
      return null;
    }
  }

  public static void writeCameraState(SharedPreferences prefs, j_2 state) {
    com.google.android.libraries.navigation.internal.ro.a_2 settings = state.a;
    // Latitude and longitude are cast down to float to fit putFloat; apply() updates the in-memory
    // view at once and writes to disk later.
    prefs
        .edit()
        .putFloat("lat", (float) settings.h.u0)
        .putFloat("lng", (float) settings.h.v0)
        .putFloat("zoom", settings.j)
        .putFloat("tilt", settings.k)
        .putFloat("bearing", settings.l)
        .putBoolean("tracking", state.b)
        .putLong("timestamp", state.c)
        .apply();
  }
}
