/*
 * Extends ByteFetcher with drawing an icon for a request and checking a feature and unit against a
 * tile update.
 */
package com.google.android.libraries.navigation.internal.icon;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.style2.TileUpdate;

public interface IconSource extends ByteFetcher {

  Bitmap drawIcon(IconRequest iconRequest, Bitmap[] bitmapOut, Rect rectOut);

  boolean isValid(String feature, Integer unit, TileUpdate tileUpdate);
}
