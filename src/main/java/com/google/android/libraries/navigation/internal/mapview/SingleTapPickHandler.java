/*
 * Routes map callbacks to MapEventManager: a and b both reach the parent's click-listener path, c
 * reaches its lat/lng path, which also refreshes the toolbar, and picks are forwarded only for bf
 * features.
 */
package com.google.android.libraries.navigation.internal.mapview;

import androidx.annotation.NonNull;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.afo.cd_2;
import com.google.android.libraries.navigation.internal.styledline.bh_2;

/**
 * Forwards map touch and pick events to its parent {@link MapEventManager}.
 */
final class SingleTapPickHandler implements com.google.android.libraries.navigation.internal.rd.ad_2 {
  @NonNull
  private final MapEventManager parent;

  /**
   * Create an instance of {@code SingleTapPickHandler}.
   *
   * @param parent The enclosing class instance.
   */
  public SingleTapPickHandler(@NonNull MapEventManager parent) {
    this.parent = r_2.a(parent, "SingleTapPickHandler.parent");
  }

  @Override
  public final void a(z_2 latLngUnsafe) {
    this.parent.a(latLngUnsafe);
  }

  @Override
  public final void b(z_2 latLngUnsafe) {
    this.parent.a(latLngUnsafe);
  }

  @Override
  public final void c(z_2 latLngUnsafe) {
    this.parent.b(latLngUnsafe);
  }

  @Override
  public final void a(@NonNull bh_2 pickObject, @NonNull z_2 pickLatLng) {
    r_2.a(pickObject, "pickObject");
    r_2.a(pickLatLng, "pickLocation");
    cd_2 pickData = pickObject.c().i();
    // Pick data of any other type is dropped without notice, so the parent only receives features
    // it can turn into a point of interest.
    if (pickData instanceof bf) {
      bf metadataFeature = (bf) pickData;
      this.parent.a(metadataFeature, pickLatLng);
    }
  }
}
