/*
 * Holds the route panel text style. applyOptions builds a fresh panel from every font and text
 * option, and get returns the latest build.
 */
package com.google.android.libraries.navigation.internal.style3;

import android.graphics.Typeface;

import com.google.android.libraries.navigation.internal.guidance.GuidanceStyles.RoutePanel;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.stylebuilder.RoutePanelBuilder;
import com.google.android.libraries.navigation.internal.styleparcel.StyleOptions;

public class TypefaceSupplier implements Provider {

  private RoutePanel style = new RoutePanelBuilder().build();

  @Override
  public final Object get() {
    return style;
  }

  /** Loads a typeface from a file, or returns null if there is no path or loading fails. */
  private static Typeface loadTypeface(String path) {
    if (path == null) {
      return null;
    }
    try {
      // Any exception from createFromFile, such as an unreadable path, yields null instead of
      // propagating.
      return Typeface.createFromFile(path);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Unlike the other suppliers here, this calls every setter even when an option is null, so unset
   * options reach the builder as null. Fonts with no path or that fail to load are also passed as
   * null.
   */
  public final void applyOptions(StyleOptions so) {
    RoutePanelBuilder b = new RoutePanelBuilder();
    b.setFont(loadTypeface(so.fontPath));
    b.setTextSize(so.textSize);
    b.setTextScale(so.textScale);
    b.setTextSkew(so.textSkew);
    b.setItalicFont(loadTypeface(so.italicFontPath));
    b.setItalicWeight(so.italicWeight);
    b.setItalicSkew(so.italicSkew);
    b.setBoldFont(loadTypeface(so.boldFontPath));
    b.setLetterSpacing(so.letterSpacing);
    b.setLetterSpacingScale(so.letterSpacingScale);
    b.setShadowColor(so.shadowColor);
    b.setShadowRadius(so.shadowRadius);
    style = b.build();
  }

}
