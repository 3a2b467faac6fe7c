/*
 * Re-exports the navigation library's MapAttrs styleable ids under short camel-case names, so code
 * that reads map attributes from a layout does not need to refer to the library's R class
 * directly. Each int is copied from R when the class initialises, and mapAttrs is the array that
 * the other constants index into.
 */
package app.map;

import com.google.android.libraries.navigation.R;

public final class MapAttrs {
   public static final int ambientEnabled = R.styleable.MapAttrs_ambientEnabled;
   public static final int cameraBearing = R.styleable.MapAttrs_cameraBearing;
   public static final int cameraMaxZoomPreference = R.styleable.MapAttrs_cameraMaxZoomPreference;
   public static final int cameraMinZoomPreference = R.styleable.MapAttrs_cameraMinZoomPreference;
   /**
    * cameraTargetLat and cameraTargetLng are separate indices, so a camera target needs two reads
    * from the same TypedArray.
    */
   public static final int cameraTargetLat = R.styleable.MapAttrs_cameraTargetLat;
   public static final int cameraTargetLng = R.styleable.MapAttrs_cameraTargetLng;
   public static final int cameraTilt = R.styleable.MapAttrs_cameraTilt;
   public static final int cameraZoom = R.styleable.MapAttrs_cameraZoom;
   /**
    * mapAttrs is the attribute-id array handed to obtainStyledAttributes; every int constant in
    * this class is an index into the resulting TypedArray, not an attribute id itself.
    */
   public static final int[] mapAttrs = R.styleable.MapAttrs;
   /**
    * These four indices together give the north-east and south-west corners of a bounds box, so
    * all four must be read to build one.
    */
   public static final int latLngBoundsNorthEastLatitude = R.styleable.MapAttrs_latLngBoundsNorthEastLatitude;
   public static final int latLngBoundsNorthEastLongitude = R.styleable.MapAttrs_latLngBoundsNorthEastLongitude;
   public static final int latLngBoundsSouthWestLatitude = R.styleable.MapAttrs_latLngBoundsSouthWestLatitude;
   public static final int latLngBoundsSouthWestLongitude = R.styleable.MapAttrs_latLngBoundsSouthWestLongitude;
   public static final int liteMode = R.styleable.MapAttrs_liteMode;
   public static final int mapId = R.styleable.MapAttrs_mapId;
   public static final int mapType = R.styleable.MapAttrs_mapType;
   public static final int uiCompass = R.styleable.MapAttrs_uiCompass;
   public static final int uiMapToolbar = R.styleable.MapAttrs_uiMapToolbar;
   public static final int uiRotateGestures = R.styleable.MapAttrs_uiRotateGestures;
   public static final int uiScrollGestures = R.styleable.MapAttrs_uiScrollGestures;
   public static final int uiScrollGesturesDuringRotateOrZoom = R.styleable.MapAttrs_uiScrollGesturesDuringRotateOrZoom;
   public static final int uiTiltGestures = R.styleable.MapAttrs_uiTiltGestures;
   public static final int uiZoomControls = R.styleable.MapAttrs_uiZoomControls;
   public static final int uiZoomGestures = R.styleable.MapAttrs_uiZoomGestures;
   public static final int useViewLifecycle = R.styleable.MapAttrs_useViewLifecycle;
   public static final int zOrderOnTop = R.styleable.MapAttrs_zOrderOnTop;
}
