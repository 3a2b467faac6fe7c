/*
 * Empty interface extending cq; it adds no members.
 */
package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.curvular.cq;

public interface MarkerModel extends cq {}
