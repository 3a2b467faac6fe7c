/*
 * Host contract for a_2. Beyond ra.a_2, it supplies gesture settings, an fy instance, the map
 * dependencies, a q_2 value, and an optional l_2 listener that a_2 checks for null.
 */
package com.google.android.libraries.navigation.internal.rh;

import com.google.android.libraries.navigation.internal.re.q_2;
import com.google.android.libraries.navigation.internal.gesture.n_2;
import com.google.android.libraries.navigation.internal.mapcontrol.fy;

public interface j_2 extends com.google.android.libraries.navigation.internal.ra.a_2 {
    n_2 d();

    fy e();

    com.google.android.libraries.navigation.internal.rb.a_2 t_();

    q_2 u_();

    l_2 v_();
}
