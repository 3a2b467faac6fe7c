/*
 * Font resource id that resolves to a Typeface through ResourcesCompat. It returns the
 * constructor's fallback when the lookup yields null or throws Resources.NotFoundException.
 * ButtonFactory.getFontResource caches instances per id.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;

/**
 * A reference to an Android resource that specifies a font resource.
 */
public final class FontResource extends ButtonFactory implements TypefaceProvider {
  private final Typeface fallback;

  public FontResource(@FontRes int id, Typeface fallback) {
    super(id);
    this.fallback = fallback;
  }

  @Override
  public final Typeface resolve(Context context) {
    try {
      Typeface font = ResourcesCompat.getFont(context, id);
      if (font == null) {
        return fallback;
      }
      return font;
    } catch (Resources.NotFoundException ex) {
      return fallback;
    }
  }
}
