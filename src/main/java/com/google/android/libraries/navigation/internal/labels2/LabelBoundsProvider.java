/*
 * Computes a BoundsPair for a map model; visible selects which screen bounds are produced.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.mapview.MapModel;

interface LabelBoundsProvider {
  BoundsPair computeBounds(MapModel model, boolean visible);
}
