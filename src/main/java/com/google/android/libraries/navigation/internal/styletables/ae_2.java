/*
 * Picks one bh_2 out of a list of candidates for a given position.
 */
package com.google.android.libraries.navigation.internal.styletables;

import java.util.List;

public interface ae_2 {
   bh_2 a(List<bh_2> candidates, com.google.android.libraries.geo.mapcore.api.model.z_2 position);
}
