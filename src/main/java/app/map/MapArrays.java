/*
 * Re-exports the navigation library's two compass direction array resource ids as constants.
 */
package app.map;

import com.google.android.libraries.navigation.R;

public final class MapArrays {
   public static final int compassDirections = R.array.maps_compass_directions;
   public static final int fullCompassDirections = R.array.maps_full_compass_directions;
}
