/*
 * Builds immutable icon render requests, either directly from layer, text and size values or by
 * parsing the query of an icon URL. fromUrl runs toUrl to repair a URL with no query, then
 * parseQuery to collect key/value pairs. It then reads name, text, color, textAttributes, psize,
 * scale, highlight and filter, and returns null on the first value it rejects. Per-layer highlight
 * and filter colors come from parseIntList and are matched to icon names by index. Both factories
 * return an IconRequestImpl, whose getters back the abstract accessors declared here.
 */
package com.google.android.libraries.navigation.internal.icon;

import android.graphics.Color;

import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.bk_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.abe.m_2;
import com.google.android.libraries.navigation.internal.style2.IconLayerBase;
import com.google.android.libraries.navigation.internal.util.ColorParser;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class IconRequest {
  private static final d LOGGER = d.a("com/google/android/libraries/navigation/internal/tm/f");
  private static final bk_2 COMMA_SPLITTER = bk_2.a(ax.a(","));
  private static final bk_2 AMPERSAND_SPLITTER = bk_2.a(ax.a("&"));
  private static final int[] EMPTY_INT_ARRAY = new int[0];

  /**
   * Requests built here always stretch the ninepatch and carry an explicit content size, while
   * fromUrl sets the content size to 0 and takes the stretch flag from its caller.
   */
  public static IconRequest createRenderIconRequest(
      dq<IconLayerBase> iconLayers,
      String text,
      float fontSizePixels,
      int textColorARGB,
      int textAttributes,
      int contentWidth,
      int contentHeight) {
    return new IconRequestImpl(
        iconLayers,
        ax.c(text),
        fontSizePixels,
        textColorARGB,
        textAttributes,
        /*stretchNinepatch*/ true,
        contentWidth,
        contentHeight);
  }

  /**
   * A null query yields an empty map. Pieces with no '=' are dropped. Because the split stops at
   * two parts, a value may itself contain '='. Values are not decoded here, and a repeated key
   * keeps its last value.
   */
  private static Map<String, String> parseQuery(String query) {
    Map<String, String> params = new HashMap<>();
    if (query == null) {
      return params;
    }
    for (String param : AMPERSAND_SPLITTER.a(query)) {
      String[] pair = param.split("=", 2);
      if (pair.length == 2) {
        params.put(pair[0], pair[1]);
      }
    }
    return params;
  }

  private static int[] parseIntList(String inputHex) {
    final List<String> splitted_hexes = COMMA_SPLITTER.c(inputHex);
    final int[] result = new int[splitted_hexes.size()];
    for (int i = 0; i < result.length; i++) {
      try {
        // Each entry is read as hex; an entry that fails to parse becomes 0, so later entries keep
        // their positions.
        long j = Long.parseLong(splitted_hexes.get(i), 16);
        // ARGB values above the int range wrap around to signed values.
        if (j > (long) Integer.MAX_VALUE) {
          // Maps unsigned 32-bit values onto the signed int with the same bits: "ff000000" parses
          // to 4278190080, minus 2147483647, minus 1, plus -2147483648 gives -16777216, which is
          // 0xff000000 as an int.
          j = j - Integer.MAX_VALUE - 1 + Integer.MIN_VALUE;
        }
        result[i] = (int) m_2.a(j, Integer.MIN_VALUE, Integer.MAX_VALUE);
      } catch (NumberFormatException nfe) {
        result[i] = 0;
      }
    }
    return result;
  }

  /**
   * Return a new IconRequest from a URL whose query holds the parameter 'name=', or null if it
   * cannot parse the URL.
   */
  public static IconRequest fromUrl(String url, boolean stretchNinepatch) {
    URL u = toUrl(url);
    if (u == null) {
      return null;
    }

    Map<String, String> params = parseQuery(u.getQuery());

    // No 'name', no deal.
    String names = params.get("name");
    if (ax.d(names)) {
      return null;
    }
    List<String> stringIconNames = new ArrayList<>();
    for (String iconName : COMMA_SPLITTER.a(names)) {
      // Keep empty entries so the layer indices stay aligned.
      if (iconName.isEmpty()) {
        stringIconNames.add("");
      }

      // Only non-empty names ending in .png, in any letter case, are kept. An empty entry is added
      // once by the branch above and skipped here because it has no suffix.
      if (iconName.toLowerCase(Locale.US).endsWith(".png")) {
        // Ignore "icon/name=" prefix.
        stringIconNames.add(iconName.replaceAll("icon\\/name=", ""));
      }
    }
    // A name list with nothing usable rejects the whole request.
    if (stringIconNames.isEmpty()) {
      return null;
    }

    // Decode 'text'.
    String text = params.get("text");
    if (!ax.d(text)) {
      try {
        text = URLDecoder.decode(text, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        // UTF-8 is always supported.
        text = "";
      } catch (IllegalArgumentException ex) {
        // A malformed percent escape cannot be decoded.
        return null;
      }
    } else {
      text = "";
    }

    // Get 'color'.
    int textColor = Color.BLACK;
    if (params.containsKey("color")) {
      String cs = "" + params.get("color");
      textColor = ColorParser.parse(cs, Color.BLACK);
    }

    // Set default text attributes.
    int textAttributes = 8;

    // Get 'textAttributes'.
    if (params.containsKey("textAttributes")) {
      try {
        String textAttributesString = params.get("textAttributes");
        textAttributesString = ax.c(textAttributesString);
        textAttributes = Integer.parseInt(textAttributesString);
      } catch (NumberFormatException exception) {
        return null;
      }
    }

    // Set default font size in pixels.
    float fontSizePixels = 12;

    // Get 'psize', rounding to one decimal point.
    if (params.containsKey("psize")) {
      try {
        String fontSizeString = params.get("psize");
        fontSizeString = ax.c(fontSizeString);
        // Rounds to one decimal: a psize of 12.345 becomes 123.45, rounds to 123 and ends as 12.3.
        fontSizePixels = Math.round(Float.parseFloat(fontSizeString) * 10.0f) / 10.0f;
      } catch (NumberFormatException exception) {
        return null;
      }
    }

    // Get 'scale', no rounding, but check sanity.
    if (params.containsKey("scale")) {
      try {
        String scaleString = params.get("scale");
        scaleString = ax.c(scaleString);
        final float scale = Float.parseFloat(scaleString);
        // The scale must be above 0.125 and at most 8, so a scale of exactly 0.125 rejects the
        // request.
        if (scale <= (1.0f / 8.0f) || scale > 8.0f) {
          return null;
        }
      } catch (NumberFormatException exception) {
        return null;
      }
    }

    // Get 'highlight' colors.
    final int[] highlightColors =
        params.containsKey("highlight") && !ax.d(params.get("highlight"))
            ? parseIntList(params.get("highlight"))
            : EMPTY_INT_ARRAY;

    // Get 'filter' colors.
    final int[] filterColors =
        params.containsKey("filter") && !ax.d(params.get("filter"))
            ? parseIntList(params.get("filter"))
            : EMPTY_INT_ARRAY;

    // Add icon layers to the request.
    dq.b_2<IconLayerBase> iconLayers = new dq.b_2<>();
    // Layers follow the order of the kept names. A layer past the end of the highlight list gets
    // black, and one past the end of the filter list gets 0.
    for (int i = 0; i < stringIconNames.size(); ++i) {
      int layerHighlightColor = Color.BLACK;
      if (i < highlightColors.length) {
        // Layer highlight color specified at input
        layerHighlightColor = highlightColors[i];
      }

      int layerFilterColor = 0;
      if (i < filterColors.length) {
        // Layer filter color specified at input
        layerFilterColor = filterColors[i];
      }
      iconLayers.a(IconLayerBase.create(stringIconNames.get(i), null, 0, layerHighlightColor,
          layerFilterColor, IconLayerBase.DEFAULT_STYLE));
    }
    return new IconRequestImpl(
        (dq<IconLayerBase>) iconLayers.a(), ax.c(text), fontSizePixels, textColor, textAttributes,
        stretchNinepatch, /*contentWidth*/ 0, /*contentHeight*/ 0);
  }

  // A URL without a '?' gets its query started after the last '/' before the first '='.
  private static URL toUrl(String url) {
    int equal = url.indexOf('=');
    try {
      if (!url.contains("?")) {
        // Accept it gracefully anyway.
        if (equal != -1) {
          int slash = url.lastIndexOf('/', equal);
          if (slash != -1) {
            String iconNameSect = url.substring(0, slash);
            int specIndex = slash + 1;
            url = iconNameSect + "?" + url.substring(specIndex);
          }
        }
      }
      return new URL(url);
    } catch (MalformedURLException exception) {
      // A string that URL cannot parse makes fromUrl return null.
      return null;
    }
  }

  public abstract dq<IconLayerBase> getIconLayers();

  public abstract String getText();

  public abstract float getFontSizePixels();

  public abstract int getTextColorArgb();

  public abstract int getTextAttributes();

  /**
   * Whether the ninepatch should be stretched.
   */
  public abstract boolean isStretchNinepatch();

  public abstract int getContentWidth();

  public abstract int getContentHeight();
}
