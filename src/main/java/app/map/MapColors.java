/*
 * Re-exports five of the navigation library's color resource ids, covering the accuracy circle,
 * the floor picker and one blue shade, under short names.
 */
package app.map;

import com.google.android.libraries.navigation.R;

public final class MapColors {
   public static final int accuracyCircleFillColor = R.color.maps_accuracy_circle_fill_color;
   public static final int accuracyCircleLineColor = R.color.maps_accuracy_circle_line_color;
   public static final int floorpickerBlack = R.color.maps_floorpicker_black;
   public static final int floorpickerText = R.color.maps_floorpicker_text;
   public static final int quGoogleBlue500 = R.color.maps_qu_google_blue_500;
}
