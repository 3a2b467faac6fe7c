/*
 * Holds the settings of one icon layer in final fields: a required URL and padding, optional raw
 * bytes, a binding key and two colors. Equality, hashing and the string form treat the byte array
 * by its contents, not by reference.
 */
package com.google.android.libraries.navigation.internal.style2;

import java.util.Arrays;
import java.util.Objects;

final class IconLayer extends IconLayerBase {
  private final String url;
  private final byte[] binaryData;
  private final int urlDataBindingKey;
  private final int highlightColorRgb;
  private final int colorFilterArgb;
  private final IconPadding padding;

  public IconLayer(
      String url,
      byte[] binaryData,
      int urlDataBindingKey,
      int highlightColorRgb,
      int colorFilterArgb,
      IconPadding padding) {
    // url and padding must not be null, while binaryData is stored as given and may be null.
    this.url = Objects.requireNonNull(url, "Null url");
    this.binaryData = binaryData;
    this.urlDataBindingKey = urlDataBindingKey;
    this.highlightColorRgb = highlightColorRgb;
    this.colorFilterArgb = colorFilterArgb;
    this.padding = Objects.requireNonNull(padding, "Null padding");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IconLayerBase) {
      IconLayerBase that = (IconLayerBase) o;
      // Any IconLayerBase can compare equal, not just an IconLayer. For another IconLayer the
      // array field is read directly, and otherwise it is read through getBinaryData.
      // Arrays.equals treats two null arrays as equal.
      return this.url.equals(that.getUrl())
          && Arrays.equals(this.binaryData, that instanceof IconLayer ? ((IconLayer) that).binaryData : that.getBinaryData())
          && this.urlDataBindingKey == that.getUrlDataBindingKey()
          && this.highlightColorRgb == that.getHighlightColorRgb()
          && this.colorFilterArgb == that.getColorFilterArgb()
          && this.padding.equals(that.getPadding());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash. These are the same
    // fields equals checks, so equal layers hash alike. Arrays.hashCode gives 0 for null.
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(binaryData);
    h$ *= 1000003;
    h$ ^= urlDataBindingKey;
    h$ *= 1000003;
    h$ ^= highlightColorRgb;
    h$ *= 1000003;
    h$ ^= colorFilterArgb;
    h$ *= 1000003;
    h$ ^= padding.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "IconLayer{"
        + "url=" + url + ", "
        + "binaryData=" + Arrays.toString(binaryData) + ", "
        + "urlDataBindingKey=" + urlDataBindingKey + ", "
        + "highlightColorRgb=" + highlightColorRgb + ", "
        + "colorFilterArgb=" + colorFilterArgb + ", "
        + "padding=" + padding
        + "}";
  }

  @Override
  public int getColorFilterArgb() {
    return colorFilterArgb;
  }

  @Override
  public int getHighlightColorRgb() {
    return highlightColorRgb;
  }

  @Override
  public int getUrlDataBindingKey() {
    return urlDataBindingKey;
  }

  @Override
  public IconPadding getPadding() {
    return padding;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public byte[] getBinaryData() {
    // Returns the stored array itself, so writing to it changes this layer's equality and hash.
    return binaryData;
  }
}
