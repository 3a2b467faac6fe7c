/*
 * Reads a location-use setting from a settings content provider and checks whether a location
 * settings activity can be resolved. isUseLocationEnabled combines the activity check with the
 * provider value. registerObserver watches the same URI for changes. Failures during registration
 * or queries are logged and not thrown, and a failed read yields 2.
 */
package com.google.android.apps.gmm.location.navigation;

/** Reads the value of the "Use My Location" setting. */
public final class LocationSettingsUtil {
  
  private static final android.net.Uri SETTINGS_URI =
      android.net.Uri.parse("content://com.google.settings/partner");

  public static void registerObserver(android.content.Context context,
      android.database.ContentObserver observer) {
    try {
      // The true argument also reports changes to descendant URIs. If registration throws, the
      // observer stays unregistered and the caller is not told.
      context.getContentResolver().registerContentObserver(SETTINGS_URI, true, observer);
    } catch (RuntimeException exception) {
      com.google.android.libraries.navigation.internal.util.Diagnostics.logError(
          "Failed to register a content observer for 'Use My Location' setting", exception);
    }
  }

  /**
   * Returns true if the location settings activity exists and the 'Use My Location' setting
   * reads 0.
   */
  public static boolean isUseLocationEnabled(android.content.Context context) {
    // Short-circuits, so the provider is queried only when the activity resolves. A failed read
    // returns 2, which makes this false.
    return hasLocationSettingsActivity(context)
        && readUseLocationSetting(context) == 0;
  }

  private static boolean hasLocationSettingsActivity(android.content.Context context) {
    android.content.pm.PackageManager packageManager = context.getPackageManager();
    android.content.Intent intent = new android.content.Intent("com.google.android.gsf.GOOGLE_APPS_LOCATION_SETTINGS");

    // resolveActivity returns null when no activity handles the intent under MATCH_DEFAULT_ONLY.
    if (packageManager.resolveActivity(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY) == null) {
      return false;
    }
    return true;
  }

  /** Returns the setting's value, or 2 if it is missing or cannot be read. */
  private static int readUseLocationSetting(android.content.Context context) {
    try {
      android.database.Cursor cursor = new com.google.android.libraries.navigation.internal.database.ContentQuery(context).query(
          SETTINGS_URI,
          new String[] { "value" },
          "name=?",
          new String[] { "use_location_for_services" },
          null);
      if (cursor != null) {
        // Stays 2 when the cursor has no row, the column is null, or the string is null.
        int result = 2;
        try {
          if (cursor.moveToNext() && !cursor.isNull(0)) {
            String settingValue = cursor.getString(0);
            if (settingValue != null) {
              result = Integer.parseInt(settingValue);
            }
          }
        } catch (Throwable thrown) {
          // On any failure, the cursor is closed before rethrowing. A close failure is attached to
          // the original error rather than replacing it.
          try {
            cursor.close();
          } catch (Throwable closeFailure) {
            SuppressedExceptions2.addSuppressed(thrown, closeFailure);
          }
          throw thrown;
        }
        cursor.close();
        return result;
      }
    } catch (RuntimeException | com.google.android.libraries.navigation.internal.database.QueryException exception) {
      // This also catches a NumberFormatException from parseInt, which was rethrown above, so a
      // non-numeric value returns 2.
      com.google.android.libraries.navigation.internal.util.Diagnostics.logError(
          "Failed to get 'Use My Location' setting", exception);
    }
    return 2;
  }
}
