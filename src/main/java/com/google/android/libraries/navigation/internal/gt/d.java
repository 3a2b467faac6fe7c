/*
 * Declares a cq subtype that adds no methods of its own.
 */
package com.google.android.libraries.navigation.internal.gt;

import com.google.android.libraries.navigation.internal.curvular.cq;

public interface d extends cq {
}
