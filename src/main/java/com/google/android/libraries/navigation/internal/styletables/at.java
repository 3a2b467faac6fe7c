package com.google.android.libraries.navigation.internal.styletables;

import com.google.android.libraries.navigation.internal.polyline.bu;
import com.google.android.libraries.navigation.internal.polyline.dq;

/**
 * Creates r_2 items from an aef br route and t_2 items from a bu style and a bo_2 index, each with
 * dq params. It then takes those items back through a, b and c.
 */
public interface at {
   r_2 a(com.google.android.libraries.navigation.internal.aef.br route, dq params);

   t_2 a(bu style, bo_2 index, dq params);

   void a(r_2 item);

   void a(t_2 item);

   void b(r_2 item);

   void b(t_2 item);

   void c(r_2 item);
}
