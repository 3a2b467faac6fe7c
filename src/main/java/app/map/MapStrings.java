/*
 * Re-exports the navigation library's string resource ids for error messages, accessibility texts
 * and labels, mapping the library's upper-case resource names onto camel-case Java names.
 */
package app.map;

import com.google.android.libraries.navigation.R;

public final class MapStrings {
    /**
     * These two ids come from lower-case resource names, unlike the upper-case group below.
     */
    public static final int defaultUserErrorMessage = R.string.maps_default_user_error_message;
    public static final int invalidPanoramaData = R.string.maps_invalid_panorama_data;

   /**
    * Each field holds a resource id, so the text itself must still be resolved through a Context
    * in the current locale.
    */
   public static final int apiOutdatedWarning = R.string.maps_API_OUTDATED_WARNING;
   public static final int compassAltText = R.string.maps_COMPASS_ALT_TEXT;
   public static final int directionsAltText = R.string.maps_DIRECTIONS_ALT_TEXT;
   public static final int googleMap = R.string.maps_GOOGLE_MAP;
   public static final int levelAltText = R.string.maps_LEVEL_ALT_TEXT;
   public static final int myLocationAltText = R.string.maps_MY_LOCATION_ALT_TEXT;
   public static final int noGmm = R.string.maps_NO_GMM;
   public static final int openGmmAltText = R.string.maps_OPEN_GMM_ALT_TEXT;
   public static final int yourLocation = R.string.maps_YOUR_LOCATION;
   public static final int zoomInAltText = R.string.maps_ZOOM_IN_ALT_TEXT;
   public static final int zoomOutAltText = R.string.maps_ZOOM_OUT_ALT_TEXT;
}
