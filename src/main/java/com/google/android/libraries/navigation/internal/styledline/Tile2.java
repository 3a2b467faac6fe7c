/*
 * Declares a Feature whose data is a StrokeList, adding no members.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.navigation.internal.polyline.StrokeList;

public interface Tile2 extends Feature<Tile2, StrokeList> {
}
