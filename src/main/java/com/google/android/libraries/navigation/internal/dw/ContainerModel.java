/*
 * cq model that declares an empty nested Callback interface.
 */
package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.curvular.cq;

public interface ContainerModel extends cq {

  public static interface Callback {};
}
