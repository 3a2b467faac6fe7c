/*
 * Holds a map icon in one of three forms: a list of icon layers, a source path with a size, or a
 * ready bitmap, each with a super-sampling ratio kept at least 1. fromCollection and fromLookup
 * build layers from feature protos, taking the ratio from the first feature that flags one.
 * fromCollection turns a lone type-0 layer with a URL-like path into the path form. fromLookup
 * resolves row ids through a resolver and an optional cache. Custom serialization appends the
 * transient bitmap as length-prefixed encoded bytes.
 */
package com.google.android.libraries.navigation.internal.style2;

import android.graphics.Bitmap;

import com.google.android.libraries.geo.mapcore.renderer.Size2;
import com.google.android.libraries.navigation.internal.aae.au;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.polyline.aq;
import com.google.android.libraries.navigation.internal.aeg.a_2;
import com.google.android.libraries.navigation.internal.message.bd_2;
import com.google.android.libraries.navigation.internal.ahq.bg_2;
import com.google.android.libraries.navigation.internal.codec.BitmapCodec;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * A styling icon that consists of IconLayers, a source path or a bitmap
 *
 * <p>The layer structure of this class is immutable. Changing the layers returns a new object.
 */
public final class StyleIcon implements Serializable {
  // === Fields =================================================================================
  /** Default size */
  private static final Size2 DEFAULT_SIZE = Size2.of(0, 0);

  /** URL path to bitmap, if loaded through a file */
  public final String source;

  /** Image layers */
  public final dq<IconLayerBase> layers;

  /** If set instead of path and layers, contains a ready bitmap */
  public transient Bitmap bitmap;

  /** Super sampling ratio, at least 1 */
  public final int superSampleRatio;

  /** Width and height of the icon, if known. */
  public final Size2 size;

  // === Accessors ==============================================================================
  /** Returns whether the class has a bitmap */
  public boolean hasBitmap() {
    return this.bitmap != null;
  }

  // === Serialization ==========================================================================
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    // Reads in the order writeObject writes: default fields first, then an int length and that
    // many encoded bitmap bytes.
    stream.defaultReadObject();
    int length = stream.readInt();
    // Zero is the value writeObject writes for a missing bitmap.
    if (length == 0) {
      this.bitmap = null;
      return;
    }
    byte[] bytes = new byte[length];
    stream.readFully(bytes);
    this.bitmap = (Bitmap) BitmapCodec.decode(bytes, StyleIcon.class.getClassLoader());
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    // The bitmap is transient, so default serialization skips it, and it is appended here as a
    // length followed by its encoded bytes.
    stream.defaultWriteObject();
    Bitmap bitmap = this.bitmap;
    if (bitmap == null) {
      // A zero length marks a missing bitmap.
      stream.writeInt(0);
      return;
    }
    byte[] bytes = BitmapCodec.encode(bitmap);
    stream.writeInt(bytes.length);
    stream.write(bytes);
  }

  // === Overrides ==============================================================================
  @Override
  public boolean equals(Object src) {
    if (this == src) {
      return true;
    }
    if (!(src instanceof StyleIcon)) {
      return false;
    }
    StyleIcon that = (StyleIcon) src;
    return au.a(this.source, that.source)
        && au.a(this.layers, that.layers)
        && au.a(this.bitmap, that.bitmap)
        && this.superSampleRatio == that.superSampleRatio
        && au.a(this.size, that.size);
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null source, layers or bitmap adds nothing; size is not checked because every constructor
    // assigns it. For example, a layer-form icon hashes to 31 * (31 * (31 + layers hash) + ratio)
    // + size hash.
    if (this.source != null) {
      result = 31 * result + this.source.hashCode();
    }
    if (this.layers != null) {
      result = 31 * result + this.layers.hashCode();
    }

    if (this.bitmap != null) {
      result = 31 * result + this.bitmap.hashCode();
    }
    result = 31 * result + this.superSampleRatio;
    result = 31 * result + this.size.hashCode();

    return result;
  }

  // == Generators ==============================================================================
  public static StyleIcon withLayers(StyleIcon style, dq<IconLayerBase> layers) {
    // Only superSampleRatio is carried over; source, bitmap and size take the layer form's
    // defaults.
    return new StyleIcon(layers, style.superSampleRatio);
  }

  public static StyleIcon fromCollection(Collection<aq> features) {
    Size2 unitSize = StyleIcon.DEFAULT_SIZE;
    // -1 means no feature has supplied a ratio yet, so the first feature with flag bit 8 set wins
    // and later ones are ignored.
    int superRatio = -1;

    dq.b_2 lb = dq.a(features.size());
    for (aq feature : features) {
      lb.a(IconLayerBase.fromProto(feature));

      if (superRatio == -1 && (feature.b & 8) != 0) {
        superRatio = feature.f;
      }
      // The size comes from the first feature with both bits 0x10 and 0x20 set, and only while the
      // current size is not valid.
      if (!unitSize.isValid() && (feature.b & 0x10) != 0 && (feature.b & 0x20) != 0) {
        unitSize = Size2.of(feature.g, feature.h);
      }
    }

    // -1, when no feature set a ratio, or any value below 1 becomes 1; 3 stays 3.
    superRatio = Math.max(superRatio, 1);

    // Check for simple special cases that can be simplified
    dq<IconLayerBase> list = (dq<IconLayerBase>) lb.a();
    if (list.size() == 1) {
      // A single layer of type 0 that points to a URL is loaded from its path
      IconLayerBase layer = list.get(0);

      String path = layer.getPath();
      boolean isFile =
          path.startsWith("data:") || path.startsWith("//") || path.contains("://");

      // Only this path form keeps unitSize; every other result is the layer form with
      // DEFAULT_SIZE.
      if (layer.getType() == 0 && isFile) {
        return new StyleIcon(path, unitSize, superRatio);
      }
    }
    return new StyleIcon(list, superRatio);
  }

  private StyleIcon(dq<IconLayerBase> layers, int superScaling) {
    if (!(superScaling > 0)) {
      Diagnostics.report("superSampleRatio must be greater than or equal to %s.", 1);
    }
    this.source = null;
    this.bitmap = null;
    this.layers = layers;
    this.size = StyleIcon.DEFAULT_SIZE;

    this.superSampleRatio = Math.max(superScaling, 1);
  }

  private StyleIcon(String path, Size2 size, int superSampleRatio) {
    if (!(superSampleRatio > 0)) {
      Diagnostics.report("superSampleRatio must be greater than or equal to %s.", 1);
    }

    this.source = path;
    this.bitmap = null;
    this.layers = null;
    this.size = size;

    this.superSampleRatio = Math.max(superSampleRatio, 1);
  }

  public StyleIcon(Bitmap bitmap) {
    this.source = null;
    this.layers = null;
    this.bitmap = bitmap;
    this.size = StyleIcon.DEFAULT_SIZE;

    this.superSampleRatio = 1;
  }

  public static StyleIcon fromLookup(
      List<Integer> ids,
      Collection<aq> features,
      bg_2<IconLayerBase> cache,
      a_2 resolver)
      throws bd_2 {

    int superRatio = -1;

    // The capacity covers looked-up ids and inline features together, which appear in that order
    // in the result.
    dq.b_2 lb = dq.a(ids.size() + features.size());
    for (int i = 0; i < ids.size(); i++) {
      int rowid = ids.get(i);

      IconLayerBase layer;
      // The feature is resolved even on a cache hit, because the ratio check after the branch
      // reads its flags.
      aq feature = resolver.f(rowid);
      // On a miss the new layer is stored under its row id, so later lookups of that id reuse it;
      // a null cache stores nothing.
      if (cache != null && cache.a(rowid)) {
        layer = cache.c(rowid);
        lb.a(layer);
      } else {
        String text =
            LabelText.resolve(
                feature.c, (feature.b & 4) != 0, feature.e, resolver);
        // When flag bits 1024 and 2048 are clear, the colour-like arguments fall back to fixed
        // defaults instead of fields m and n.
        layer =
            IconLayerBase.create(
                    text,
                    IconLayerBase.NO_DATA,
                    feature.d,
                    (feature.b & 1024) != 0 ? feature.m : -16777216,
                    (feature.b & 2048) != 0 ? feature.n : 0,
                    IconPadding.of(feature.k, feature.i, feature.l, feature.j));
        if (cache != null) {
          cache.a(rowid, layer);
        }
        lb.a(layer);
      }

      if (superRatio == -1 && (feature.b & 8) != 0) {
        superRatio = feature.f;
      }
    }

    // Inline features are built fresh on each call, never cached, and come after all looked-up
    // layers.
    for (aq feature : features) {

      String text = LabelText.resolve(feature.c, (feature.b & 4) != 0, feature.e, resolver);
      IconLayerBase layer =
          IconLayerBase.create(
              text,
              IconLayerBase.NO_DATA,
              feature.d,
              (feature.b & 1024) != 0 ? feature.m : -16777216,
              (feature.b & 2048) != 0 ? feature.n : 0,
              IconPadding.of(feature.k, feature.i, feature.l, feature.j));

      lb.a(layer);

      if (superRatio == -1 && (feature.b & 8) != 0) {
        superRatio = feature.f;
      }
    }

    // The ratio is clamped the same way as in fromCollection; this method always returns the layer
    // form.
    superRatio = Math.max(superRatio, 1);
    return new StyleIcon((dq<IconLayerBase>) lb.a(), superRatio);
  }
}
