package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;
import com.google.android.libraries.navigation.internal.navconfig2.IconType;
import com.google.android.libraries.navigation.internal.imaging.IconSpec;
import com.google.android.libraries.navigation.internal.routing2.RouteIconSet;

import java.util.Collection;

/** Utility functions for use with icon URLs. */
public final class IconUrlUtil {
  /** Returns the SVG icon types. */
  public static ImmutableList<IconType> iconTypes() {
    return ImmutableList.of(IconType.SVG_LIGHT, IconType.SVG_DARK, IconType.SVG_INCIDENT_LIGHT);
  }

  /**
   * Returns the first non-empty URL, made https, of an icon whose image format is in the given
   * formats and whose context matches the given one, or null if there is none.
   *
   * @param iconData the icons to search.
   * @param formats image formats to accept.
   * @param context icon context to look for.
   */
  public static String findIconUrl(
      RouteIconSet iconData,
      ImmutableSet2<IconSpec.ImageFormat> formats,
      IconSpec.IconContext context) {
    // The loop below would also return null for an empty set.
    if (iconData.icons.size() == 0) {
      return null;
    }
    for (RouteIconSet.RouteIconEntry icon : iconData.icons) {
      // An unrecognized format number counts as PNG, so a PNG-only search can match it.
      IconSpec.ImageFormat imageFormat = IconSpec.ImageFormat.forNumber(icon.imageFormat);
      if (imageFormat == null) {
        imageFormat = IconSpec.ImageFormat.PNG;
      }
      if (!formats.contains(imageFormat)) {
        continue;
      }
      IconSpec.IconContext iconContext = IconSpec.IconContext.forNumber(icon.iconContext);
      // An unrecognized context number counts as CONTEXT_DEFAULT.
      if (iconContext == null) {
        iconContext = IconSpec.IconContext.CONTEXT_DEFAULT;
      }
      if (iconContext != context) {
        continue;
      }
      // Bit 1 marks url as set. A set but empty url is skipped, and the loop goes on, so a later
      // match can still be returned.
      if ((icon.bitField0 & 1) != 0 && !icon.url.isEmpty()) {
        return ensureHttps(icon.url);
      }
    }
    return null;
  }

  /** Prefixes "https:" to a url that starts with neither "http:" nor "https:". */
  public static String ensureHttps(String url) {
    if (url.startsWith("http:") || url.startsWith("https:")) {
      return url;
    }
    return "https:" + url;
  }

  /** Adds the URL of every icon in the RouteIconSet that has one set. */
  public static void collectIconUrls(Collection<String> urls, RouteIconSet iconData) {
    for (RouteIconSet.RouteIconEntry icon : iconData.icons) {
      // No format or context filter applies here. An empty url that is marked set is added as
      // "https:".
      if ((icon.bitField0 & 1) != 0) {
        urls.add(ensureHttps(icon.url));
      }
    }
  }

  public static final ImmutableSet2<IconSpec.ImageFormat> svgFormats = ImmutableSet2.of(IconSpec.ImageFormat.SVG);

  public static final ImmutableSet2<IconSpec.ImageFormat> pngFormats = ImmutableSet2.of(IconSpec.ImageFormat.PNG);

  public static final ImmutableSet2<IconSpec.ImageFormat> allFormats = ImmutableSet2.of(IconSpec.ImageFormat.SVG, IconSpec.ImageFormat.PNG);
}
