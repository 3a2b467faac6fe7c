/*
 * Converts a JSON array of map style rules into a compact text encoding. a(String) parses the
 * array and encodes each object element with a(JSONObject), then joins the results with ",".
 * a(JSONObject) builds an "s.t:" part from the feature type code, an "s.e:" part from the element
 * type code and the stylers from a(JSONArray), and joins them with "|". Unknown names raise dz;
 * malformed JSON, including a rule without a "stylers" array, surfaces as
 * IllegalArgumentException.
 */
package com.google.android.libraries.navigation.internal.acn;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class dw {
  public dw() {}

  // Encodes a JSON style array as a comma-separated list of "|"-joined style rules.
  public static String a(@Nullable String jsonString) throws dz {
    if (com.google.android.libraries.navigation.internal.ack.v_2.a(jsonString)) {
      throw new IllegalArgumentException("JSON parsing error");
    }
    StringBuffer encodedStyle = new StringBuffer();
    try {
      JSONArray jsonArray = new JSONArray(jsonString);
      for (int i = 0; i < jsonArray.length(); i++) {
        // optJSONObject yields null for elements that are not objects, and a(JSONObject) then
        // returns null for them.
        JSONObject styleRule = jsonArray.optJSONObject(i);
        String encodedRule = a(styleRule);
        if (!com.google.android.libraries.navigation.internal.ack.v_2.a(encodedRule)) {
          // The helper adds "," only between rules, so there is never a leading or trailing comma.
          a(encodedStyle, encodedRule, ",");
        }
      }
      // Example: [{"featureType":"road","elementType":"geometry","stylers":[{"color":"#112233"}]}]
      // encodes as s.t:3|s.e:g|p.c:#ff112233; a second rule would follow after a comma.
      return encodedStyle.toString();
    } catch (JSONException e) {
      throw new IllegalArgumentException("JSON parsing error", e);
    }
  }

  /**
   * Takes an already lower-cased feature type and returns its integer code, or null for an unknown
   * name, which a(JSONObject) rejects with dz.
   */
  @Nullable
  private static Integer b(String feature) {
    switch (feature) {
      case "all":
        return 0;
      case "administrative":
        return 1;
      case "poi":
        return 2;
      case "road":
        return 3;
      case "transit":
        return 4;
      case "landscape":
        return 5;
      case "water":
        return 6;
      case "administrative.country":
        return 17;
      case "administrative.province":
        return 18;
      case "administrative.locality":
        return 19;
      case "administrative.neighborhood":
        return 20;
      case "administrative.land_parcel":
        return 21;
      case "landscape.man_made":
        return 81;
      case "landscape.natural":
        return 82;
      case "road.arterial":
        return 50;
      case "road.highway":
        return 49;
      case "road.highway.controlled_access":
        return 785;
      case "road.local":
        return 51;
      case "transit.line":
        return 65;
      case "transit.station":
        return 66;
      case "transit.station.airport":
        return 1059;
      case "transit.station.bus":
        return 1058;
      case "transit.station.ferry":
        return 1060;
      case "transit.station.rail":
        return 1057;
      case "poi.attraction":
        return 37;
      case "poi.business":
        return 33;
      case "poi.government":
        return 34;
      case "poi.medical":
        return 36;
      case "poi.park":
        return 40;
      case "poi.place_of_worship":
        return 38;
      case "poi.school":
        return 35;
      case "poi.sports_complex":
        return 39;
      case "landscape.man_made.building":
        return 1297;
      case "landscape.man_made.business_corridor":
        return 1299;
      case "landscape.natural.landcover":
        return 1313;
      case "landscape.natural.terrain":
        return 1314;
      default:
        return null;
    }
  }

  // Treats empty text and the literals "{}", "null" and "false" as blank.
  private static boolean e(String str) {
    if (com.google.android.libraries.navigation.internal.ack.v_2.a(str)) {
      return true;
    }
    // Trimming and lower-casing first make " NULL " and "False" count as blank too.
    String normalized = str.trim().toLowerCase();
    return normalized.isEmpty()
        || normalized.equals("{}")
        || normalized.equals("null")
        || normalized.equals("false");
  }

  /**
   * Encodes every key of every object in the array as p.<code>:<value>, joined with "|". A null
   * array gives null and an empty one gives an empty string. Non-object entries are skipped; an
   * unknown key or a value that a(String, String) reduces to "" throws dz.
   */
  @Nullable
  @VisibleForTesting
  private static String a(@Nullable JSONArray stylers) throws dz {
    StringBuffer stylersBuffer = new StringBuffer();
    if (stylers == null) {
      return null;
    }
    for (int stylerIndex = 0; stylerIndex < stylers.length(); ++stylerIndex) {
      JSONObject styler = stylers.optJSONObject(stylerIndex);
      if (styler != null) {
        Iterator<String> keys = styler.keys();
        if (keys != null) {
          while (keys.hasNext()) {
            String key = keys.next();
            // optString turns numbers into text, so {"lightness":-20} encodes as p.l:-20.
            String value = styler.optString(key);
            // Keys are lower-cased first, so "Color" and "color" both encode as c.
            String encodedStylerKey = d(key.toLowerCase());
            if (com.google.android.libraries.navigation.internal.ack.v_2.a(encodedStylerKey)) {
              throw new dz("Unknown styler key: " + key);
            }
            String encodedStylerValue = a(encodedStylerKey, value);
            if (com.google.android.libraries.navigation.internal.ack.v_2.a(encodedStylerValue)) {
              throw new dz("Empty or null style value for: " + key);
            }
            String encodedStylerKeyValue = "p." + encodedStylerKey + ":" + encodedStylerValue;
            a(stylersBuffer, encodedStylerKeyValue, "|");
          }
        }
      }
    }
    return stylersBuffer.toString();
  }

  /**
   * An absent featureType or elementType reads as "" through optString. getJSONArray throws
   * JSONException when "stylers" is missing or is not an array. The whole rule becomes null when
   * its stylers encode to nothing.
   */
  @Nullable
  private static String a(@Nullable JSONObject rule)
      throws JSONException, dz {
    if (rule == null) {
      return null;
    }
    StringBuffer ruleBuffer = new StringBuffer();
    String featureType = rule.optString("featureType");
    if (!com.google.android.libraries.navigation.internal.ack.v_2.a(featureType)) {
      Integer encodedFeatureType = b(featureType.toLowerCase());
      if (encodedFeatureType == null) {
        throw new dz("Unknown feature type: " + featureType);
      }
      a(ruleBuffer, "s.t:" + encodedFeatureType, "|");
    }
    String elementType = rule.optString("elementType");
    if (!com.google.android.libraries.navigation.internal.ack.v_2.a(elementType)) {
      String encodedElementType = c(elementType.toLowerCase());
      if (encodedElementType == null) {
        throw new dz("Unknown element type: " + elementType);
      } else if (!encodedElementType.isEmpty()) {
        a(ruleBuffer, "s.e:" + encodedElementType, "|");
      }
    }
    String encodedStylers = a(rule.getJSONArray("stylers"));
    if (!com.google.android.libraries.navigation.internal.ack.v_2.a(encodedStylers)) {
      a(ruleBuffer, encodedStylers, "|");
      return ruleBuffer.toString();
    } else {
      return null;
    }
  }

  // Colors given as "#rrggbb" get a fully opaque alpha prefix.
  private static String a(String key, String value) {
    // A blank value such as "false" returns "", which the styler encoder turns into dz.
    if (e(key) || e(value)) {
      return "";
    }
    // The key is already encoded, so it is compared with d("color"), which is "c".
    if (key.equals(d("color"))) {
      // Only the six-digit form matches: "#112233" becomes "#ff112233", while "#112" or an
      // eight-digit value passes through unchanged.
      if (value.matches("#[a-fA-F0-9][a-fA-F0-9][a-fA-F0-9][a-fA-F0-9][a-fA-F0-9][a-fA-F0-9]")) {
        return "#ff" + value.substring(1);
      }
    }
    return value;
  }

  /**
   * The delimiter goes in only when the buffer already holds text.
   */
  private static void a(StringBuffer buffer, String nextBuffer, String delimiterStr) {
    if (buffer.length() > 0) buffer.append(delimiterStr);
    buffer.append(nextBuffer);
  }

  @Nullable
  private static String c(String elementType) {
    switch (elementType) {
      case "all":
        return "";
      case "geometry.fill":
        return "g.f";
      case "geometry.stroke":
        return "g.s";
      case "labels.text":
        return "l.t";
      case "labels.icon":
        return "l.i";
      case "labels":
        return "l";
      case "geometry":
        return "g";
      case "labels.text.fill":
        return "l.t.f";
      case "labels.text.stroke":
        return "l.t.s";
      default:
        return null;
    }
  }

  /**
   * Returns the short code for a lower-cased styler key, or null when the key is unknown.
   */
  @Nullable
  private static String d(String styler) {
    switch (styler) {
      case "color":
        return "c";
      case "hue":
        return "h";
      case "lightness":
        return "l";
      case "saturation":
        return "s";
      case "visibility":
        return "v";
      case "weight":
        return "w";
      case "invert_lightness":
        return "il";
      case "gamma":
        return "g";
      default:
        return null;
    }
  }
}
