package com.google.android.libraries.navigation.internal.resources4;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.graphics.ImageOptions;
import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache of bitmaps, held through weak references and grouped by image flag.
 */
public class BitmapCache{
  /** Logger2 instance for logging from BitmapCache. */
  private static final Logger2 LOG = Logger2.create("com/google/android/libraries/navigation/internal/iz/b");

  /**
   * Cached bitmaps by flag, held through weak references.
   */
  private final Map<ImageOptions.Flag, List<WeakReference<Bitmap>>> bitmapsByKey = new HashMap<>();
}
