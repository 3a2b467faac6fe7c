package com.google.android.libraries.navigation.internal.styletables;

import app.render.p0_2;

/**
 * Combines setters for an int, an int array, an ad_2 listener, an ae_2 picker and p0_2 options
 * with getters for six collaborator types. The two-argument a passes a tap kind and a position.
 */
public interface ab_2 {
   e a();

   void a(int value);

   void a(ad_2 listener);

   void a(ae_2 picker);

   void a(ag_2 tapType, com.google.android.libraries.geo.mapcore.api.model.z_2 position);

   void a(p0_2 options);

   void a(int[] values);

   z_2 b();

   ao_2 c();

   as d();

   at e();

   bn_2 f();
}
