/*
 * Turns a map click's LatLng into the app's Point: the listener is cast to MapClickCallback, and
 * its callback is invoked with a Point built from the LatLng's u0 and v0 fields.
 */
package app.map;

import app.navmap.MapClickCallback;

import com.veltavik.kit.entity.Point;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.pj.ax;

public final class LatLngClickListener extends ax {
   public final MapDelegate.ClickListener listener;

   public LatLngClickListener(MapDelegate.ClickListener clickListener) {
      super();
      this.listener = clickListener;
   }

   @Override
   public final void a(LatLng latLng) {
      MapDelegate.ClickListener listener = this.listener;
      MapClickCallback owner = (MapClickCallback)listener;
      // u0 and v0 are passed in that order; a listener of any other type fails here with
      // ClassCastException.
      owner.callback.invoke(new Point(latLng.u0, latLng.v0));
   }
}
