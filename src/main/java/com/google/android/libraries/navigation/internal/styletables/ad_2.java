/*
 * Listener told about positions. One method also receives the bh_2 shape found there; the other
 * three receive only the position.
 */
package com.google.android.libraries.navigation.internal.styletables;

public interface ad_2 {
   void a(com.google.android.libraries.geo.mapcore.api.model.z_2 position);

   void a(bh_2 shape, com.google.android.libraries.geo.mapcore.api.model.z_2 position);

   void b(com.google.android.libraries.geo.mapcore.api.model.z_2 position);

   void c(com.google.android.libraries.geo.mapcore.api.model.z_2 position);
}
