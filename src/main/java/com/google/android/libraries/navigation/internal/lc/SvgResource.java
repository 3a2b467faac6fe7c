package com.google.android.libraries.navigation.internal.lc;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.base.StrokeStyle2;
import com.google.android.libraries.navigation.internal.svg.SvgDecoder;
import com.google.android.libraries.navigation.internal.svg.SvgDocument;

import java.util.Arrays;

/** Identifies an SVG resource and decodes it with a given decoder. */
public final class SvgResource {
  private final Resources resources;
  private final int resourceId;
  private final byte[] svgBytes;

  private SvgResource(Resources res, int resId, byte[] bytes) {
    this.resources = res;
    this.resourceId = resId;
    this.svgBytes = null;
  }

  /**
   * Returns a SvgResource for the given resource.
   *
   * @param res the resources to load from
   * @param resId the resource id
   */
  public static SvgResource of(Resources res, int resId) {
    return new SvgResource(res, resId, null);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SvgResource)) {
      return false;
    }
    SvgResource svgResource = (SvgResource) obj;
    // svgBytes is compared by reference, matching System.identityHashCode in hashCode; two arrays
    // with the same contents are not equal.
    return resourceId == svgResource.resourceId
        && svgBytes == svgResource.svgBytes
        && StrokeStyle2.equal(resources, svgResource.resources);
  }

  @Override
  public int hashCode() {
    // Uses the identity hash of svgBytes so hashCode agrees with the reference comparison in
    // equals.
    return Arrays.hashCode(
        new Object[] {resources, resourceId, System.identityHashCode(svgBytes)});
  }

  /**
   * Decodes this resource with the given decoder.
   */
  public SvgDocument decode(SvgDecoder svgDecoder) {
    byte[] bytes = svgBytes;
    // Bytes, when present, take precedence over the resource id.
    return bytes != null ? svgDecoder.fromBytes(bytes).decode() :
          svgDecoder.fromResource(resources, resourceId).decode();
  }
}
