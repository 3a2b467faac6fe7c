/*
 * Single-method interface that receives a style2 bw tile request.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.style2.bw;

public interface ab_2 {
    void a(bw tileRequest);
}
