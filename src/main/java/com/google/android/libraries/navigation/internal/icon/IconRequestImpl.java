/*
 * Holds the eight values of an icon request as final fields and gives them value semantics. Two
 * requests with the same layers, text, size, colors, attributes, stretch flag and content size are
 * equal and hash alike. The class is package-private, so callers get instances through the
 * IconRequest factories.
 */
package com.google.android.libraries.navigation.internal.icon;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.style2.IconLayerBase;

final class IconRequestImpl extends IconRequest {

  private final dq<IconLayerBase> iconLayers;
  private final String text;
  private final float fontSizePixels;
  private final int textColorArgb;
  private final int textAttributes;
  private final boolean stretchNinepatch;
  private final int contentWidth;
  private final int contentHeight;

  public IconRequestImpl(
      dq<IconLayerBase> iconLayers,
      String text,
      float fontSizePixels,
      int textColorArgb,
      int textAttributes,
      boolean stretchNinepatch,
      int contentWidth,
      int contentHeight) {
    // Only the layers and text are null-checked. Each fails fast with a NullPointerException, so
    // equals and hashCode can dereference them without checks.
    if (iconLayers == null) {
      throw new NullPointerException("Null iconLayers");
    }
    this.iconLayers = iconLayers;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.fontSizePixels = fontSizePixels;
    this.textColorArgb = textColorArgb;
    this.textAttributes = textAttributes;
    this.stretchNinepatch = stretchNinepatch;
    this.contentWidth = contentWidth;
    this.contentHeight = contentHeight;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Compares against any IconRequest through its getters, not just this class, so another
    // implementation holding the same values is equal.
    if (obj instanceof IconRequest) {
      IconRequest that = (IconRequest) obj;
      // Floats are compared by their bits, so NaN equals NaN while 0.0 and -0.0 differ, matching
      // how hashCode mixes them.
      return this.iconLayers.equals(that.getIconLayers())
          && this.text.equals(that.getText())
          && Float.floatToIntBits(this.fontSizePixels) == Float.floatToIntBits(that.getFontSizePixels())
          && this.textColorArgb == that.getTextColorArgb()
          && this.textAttributes == that.getTextAttributes()
          && this.stretchNinepatch == that.isStretchNinepatch()
          && this.contentWidth == that.getContentWidth()
          && this.contentHeight == that.getContentHeight();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing, in the same order equals
    // checks them; true and false add 1231 and 1237, the values Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= iconLayers.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(fontSizePixels);
    h *= 1000003;
    h ^= textColorArgb;
    h *= 1000003;
    h ^= textAttributes;
    h *= 1000003;
    h ^= stretchNinepatch ? 1231 : 1237;
    h *= 1000003;
    h ^= contentWidth;
    h *= 1000003;
    h ^= contentHeight;
    return h;
  }

  @Override
  public String toString() {
    // The label reads RenderIconRequest whichever factory built the request.
    return "RenderIconRequest{"
        + "iconLayers=" + iconLayers + ", "
        + "text=" + text + ", "
        + "fontSizePixels=" + fontSizePixels + ", "
        + "textColorARGB=" + textColorArgb + ", "
        + "textAttributes=" + textAttributes + ", "
        + "stretchNinepatch=" + stretchNinepatch + ", "
        + "contentWidth=" + contentWidth + ", "
        + "contentHeight=" + contentHeight
        + "}";
  }

  @Override
  public float getFontSizePixels() {
    return fontSizePixels;
  }

  @Override
  public int getContentHeight() {
    return contentHeight;
  }

  @Override
  public int getContentWidth() {
    return contentWidth;
  }

  @Override
  public int getTextAttributes() {
    return textAttributes;
  }

  @Override
  public int getTextColorArgb() {
    return textColorArgb;
  }

  @Override
  public dq<IconLayerBase> getIconLayers() {
    return iconLayers;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public boolean isStretchNinepatch() {
    return stretchNinepatch;
  }
}
