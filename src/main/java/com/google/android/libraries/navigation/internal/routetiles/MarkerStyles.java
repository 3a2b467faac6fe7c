/*
 * Builds seven marker styles once, in the constructor, and hands them out through static
 * accessors. The default style comes from a bitmap drawable. The other six are assembled as nested
 * messages: a stroke or shape inside a segment, the segment inside a layer, and the layer inside a
 * marker. Each finished marker goes to factory.a, and the result is stored in a final field.
 * registerAll later passes all seven back to factory.a, so it needs a fully constructed instance;
 * a selected flag picks between the paired styles.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.polyline.av;
import com.google.android.libraries.navigation.internal.polyline.bj_2;
import com.google.android.libraries.navigation.internal.polyline.by;
import com.google.android.libraries.navigation.internal.polyline.db_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.styledline.bb_2;
import com.google.android.libraries.navigation.internal.styledline.bn_2;

import java.util.Objects;

final class MarkerStyles {
   /**
    * Kept only so registerStyles can pass the styles back to it; the constructor uses the
    * parameter directly.
    */
   private final bn_2 factory;
   private final bb_2 defaultStyle;
   private final bb_2 shadowStyle;
   private final bb_2 normalStyle;
   private final bb_2 selectedStyle;
   private final bb_2 labelStyle;
   private final bb_2 iconStyle;
   private final bb_2 selectedIconStyle;
   /**
    * Four corner values; createRoundedStyle hands this exact sequence to shape.a, so reordering it
    * changes what that call receives.
    */
   public static final dq<com.google.android.libraries.navigation.internal.aef.a_2.a_3> ALIGNMENTS;

   /**
    * shadowStyle is built from constants alone, so it takes no Resources. Each normal/selected
    * pair differs only in its boolean flag.
    */
   public MarkerStyles(Resources resources, bn_2 factory) {
      super();
      this.factory = factory;
      this.defaultStyle = createBitmapStyle(resources, factory);
      this.normalStyle = createColorStyle(resources, factory, false);
      this.selectedStyle = createColorStyle(resources, factory, true);
      this.labelStyle = createLabelStyle(resources, factory);
      this.iconStyle = createRoundedStyle(resources, factory, false);
      this.selectedIconStyle = createRoundedStyle(resources, factory, true);
      this.shadowStyle = createShadowStyle(factory);
   }

   /**
    * The drawable must be a BitmapDrawable, or the cast throws ClassCastException. The factory
    * gets a Bitmap here rather than a marker message.
    */
   private static bb_2 createBitmapStyle(Resources resources, bn_2 factory) {
      BitmapDrawable drawable = (BitmapDrawable) resources.getDrawable(com.google.android.libraries.navigation.internal.s.d.z);
      return factory.a(drawable.getBitmap());
   }

   /**
    * Both variants share every number below. selected only swaps the color resource (U when
    * selected, o otherwise), so the two styles differ in segment color alone.
    */
   private static bb_2 createColorStyle(Resources resources, bn_2 factory, boolean selected) {
      int colorRes;
      if (selected) {
         colorRes = com.google.android.libraries.navigation.internal.s.b_2.U;
      } else {
         colorRes = com.google.android.libraries.navigation.internal.s.b_2.o;
      }

      by.a_2 marker = (by.a_2) by.a.q();
      // The layer gets c = 0 with bit 1 in b. Every later field write in these builders likewise
      // sets that field's own bit in b (1, 2, 4, 0x20 and so on).
      av.a_2 layer = (av.a_2) av.a.q();
      // This B()/r() guard comes before every write through a builder's b, and it is repeated
      // whenever the code switches to another builder.
      if (!layer.b.B()) {
         layer.r();
      }

      av layerMessage = (av) layer.b;
      layerMessage.b |= 1;
      layerMessage.c = 0;
      ap_2.b_2 segment = (bj_2.a_2) bj_2.a.q();
      int color = resources.getColor(colorRes);
      if (!segment.b.B()) {
         segment.r();
      }

      bj_2 segmentMessage = (bj_2) segment.b;
      segmentMessage.b |= 1;
      segmentMessage.c = color;
      if (!segment.b.B()) {
         segment.r();
      }

      segmentMessage = (bj_2) segment.b;
      segmentMessage.b |= 2;
      segmentMessage.d = 0;
      // Stroke fields for this style: e = 100, c = 16, d = 1 and g = 5.
      ap_2.b_2 stroke = (com.google.android.libraries.navigation.internal.aef.an_2.b_2) com.google.android.libraries.navigation.internal.aef.an_2.a.q();
      if (!stroke.b.B()) {
         stroke.r();
      }

      com.google.android.libraries.navigation.internal.aef.an_2 strokeMessage = (com.google.android.libraries.navigation.internal.aef.an_2) stroke.b;
      strokeMessage.b |= 4;
      strokeMessage.e = 100;
      if (!stroke.b.B()) {
         stroke.r();
      }

      strokeMessage = (com.google.android.libraries.navigation.internal.aef.an_2) stroke.b;
      strokeMessage.b |= 1;
      strokeMessage.c = 16;
      if (!stroke.b.B()) {
         stroke.r();
      }

      strokeMessage = (com.google.android.libraries.navigation.internal.aef.an_2) stroke.b;
      strokeMessage.b |= 2;
      strokeMessage.d = 1;
      if (!stroke.b.B()) {
         stroke.r();
      }

      strokeMessage = (com.google.android.libraries.navigation.internal.aef.an_2) stroke.b;
      strokeMessage.b |= 0x20;
      strokeMessage.g = 5;
      if (!segment.b.B()) {
         segment.r();
      }

      segmentMessage = (bj_2) segment.b;
      // The stroke is finished only after all four of its fields are set, then stored in segment
      // field g under bit 4.
      com.google.android.libraries.navigation.internal.aef.an_2 builtStroke = (com.google.android.libraries.navigation.internal.aef.an_2) (ap_2) stroke.p();
      // A null built stroke fails here with NullPointerException instead of being stored in the
      // segment.
      Objects.requireNonNull(builtStroke);
      segmentMessage.g = builtStroke;
      segmentMessage.b |= 4;
      if (!layer.b.B()) {
         layer.r();
      }

      layerMessage = (av) layer.b;
      // The segment is finished after its stroke is attached, then goes into layer field e under
      // bit 4.
      bj_2 builtSegment = (bj_2) (ap_2) segment.p();
      Objects.requireNonNull(builtSegment);
      layerMessage.e = builtSegment;
      layerMessage.b |= 4;
      // marker.a receives the layer builder itself, not a built layer, unlike the stroke and
      // segment above.
      return factory.a((by) (ap_2) marker.a(layer).p());
   }

   /**
    * Same structure as createColorStyle, but with the single color resource H and stroke c = 14, d
    * = 8 instead of 16 and 1.
    */
   private static bb_2 createLabelStyle(Resources resources, bn_2 factory) {
      by.a_2 marker = (by.a_2) by.a.q();
      av.a_2 layer = (av.a_2) av.a.q();
      if (!layer.b.B()) {
         layer.r();
      }

      av layerMessage = (av) layer.b;
      layerMessage.b |= 1;
      layerMessage.c = 0;
      ap_2.b_2 segment = (bj_2.a_2) bj_2.a.q();
      int color = resources.getColor(com.google.android.libraries.navigation.internal.s.b_2.H);
      if (!segment.b.B()) {
         segment.r();
      }

      bj_2 segmentMessage = (bj_2) segment.b;
      segmentMessage.b |= 1;
      segmentMessage.c = color;
      if (!segment.b.B()) {
         segment.r();
      }

      segmentMessage = (bj_2) segment.b;
      segmentMessage.b |= 2;
      segmentMessage.d = 0;
      ap_2.b_2 stroke = (com.google.android.libraries.navigation.internal.aef.an_2.b_2) com.google.android.libraries.navigation.internal.aef.an_2.a.q();
      if (!stroke.b.B()) {
         stroke.r();
      }

      com.google.android.libraries.navigation.internal.aef.an_2 strokeMessage = (com.google.android.libraries.navigation.internal.aef.an_2) stroke.b;
      strokeMessage.b |= 4;
      strokeMessage.e = 100;
      if (!stroke.b.B()) {
         stroke.r();
      }

      strokeMessage = (com.google.android.libraries.navigation.internal.aef.an_2) stroke.b;
      strokeMessage.b |= 1;
      strokeMessage.c = 14;
      if (!stroke.b.B()) {
         stroke.r();
      }

      strokeMessage = (com.google.android.libraries.navigation.internal.aef.an_2) stroke.b;
      strokeMessage.b |= 2;
      strokeMessage.d = 8;
      if (!stroke.b.B()) {
         stroke.r();
      }

      strokeMessage = (com.google.android.libraries.navigation.internal.aef.an_2) stroke.b;
      strokeMessage.b |= 0x20;
      strokeMessage.g = 5;
      if (!segment.b.B()) {
         segment.r();
      }

      segmentMessage = (bj_2) segment.b;
      com.google.android.libraries.navigation.internal.aef.an_2 builtStroke = (com.google.android.libraries.navigation.internal.aef.an_2) (ap_2) stroke.p();
      Objects.requireNonNull(builtStroke);
      segmentMessage.g = builtStroke;
      segmentMessage.b |= 4;
      if (!layer.b.B()) {
         layer.r();
      }

      layerMessage = (av) layer.b;
      bj_2 builtSegment = (bj_2) (ap_2) segment.p();
      Objects.requireNonNull(builtSegment);
      layerMessage.e = builtSegment;
      layerMessage.b |= 4;
      return factory.a((by) (ap_2) marker.a(layer).p());
   }

   /**
    * The segment gets only color c, a fixed integer rather than a resource, and a stroke with e =
    * 100 and c = 11. Segment d and stroke d and g stay unset, with their bits clear.
    */
   private static bb_2 createShadowStyle(bn_2 factory) {
      by.a_2 marker = (by.a_2) by.a.q();
      av.a_2 layer = (av.a_2) av.a.q();
      if (!layer.b.B()) {
         layer.r();
      }

      av layerMessage = (av) layer.b;
      layerMessage.b |= 1;
      layerMessage.c = 0;
      ap_2.b_2 segment = (bj_2.a_2) bj_2.a.q();
      if (!segment.b.B()) {
         segment.r();
      }

      bj_2 segmentMessage = (bj_2) segment.b;
      segmentMessage.b |= 1;
      segmentMessage.c = -16777216;
      ap_2.b_2 stroke = (com.google.android.libraries.navigation.internal.aef.an_2.b_2) com.google.android.libraries.navigation.internal.aef.an_2.a.q();
      if (!stroke.b.B()) {
         stroke.r();
      }

      com.google.android.libraries.navigation.internal.aef.an_2 strokeMessage = (com.google.android.libraries.navigation.internal.aef.an_2) stroke.b;
      strokeMessage.b |= 4;
      strokeMessage.e = 100;
      if (!stroke.b.B()) {
         stroke.r();
      }

      strokeMessage = (com.google.android.libraries.navigation.internal.aef.an_2) stroke.b;
      strokeMessage.b |= 1;
      strokeMessage.c = 11;
      if (!segment.b.B()) {
         segment.r();
      }

      segmentMessage = (bj_2) segment.b;
      com.google.android.libraries.navigation.internal.aef.an_2 builtStroke = (com.google.android.libraries.navigation.internal.aef.an_2) (ap_2) stroke.p();
      Objects.requireNonNull(builtStroke);
      segmentMessage.g = builtStroke;
      segmentMessage.b |= 4;
      if (!layer.b.B()) {
         layer.r();
      }

      layerMessage = (av) layer.b;
      bj_2 builtSegment = (bj_2) (ap_2) segment.p();
      Objects.requireNonNull(builtSegment);
      layerMessage.e = builtSegment;
      layerMessage.b |= 4;
      return factory.a((by) (ap_2) marker.a(layer).p());
   }

   /**
    * Puts a shape into segment field h (bit 8) instead of a stroke into g. selected reads the fill
    * from resource a; unselected uses the literal -1. All other shape fields are shared.
    */
   private static bb_2 createRoundedStyle(Resources resources, bn_2 factory, boolean selected) {
      int fillColor;
      if (selected) {
         fillColor = resources.getColor(com.google.android.libraries.navigation.internal.tg.a_2.a);
      } else {
         fillColor = -1;
      }

      by.a_2 marker = (by.a_2) by.a.q();
      av.a_2 layer = (av.a_2) av.a.q();
      if (!layer.b.B()) {
         layer.r();
      }

      av layerMessage = (av) layer.b;
      layerMessage.b |= 1;
      layerMessage.c = 0;
      ap_2.b_2 segment = (bj_2.a_2) bj_2.a.q();
      // This message keeps its bits in c, not b: f 0x4, p 0x800, k 0x40, l 0x80, n 0x200, m 0x100,
      // t 0x2000, u 0x4000, i 0x20, h 0x10 and o 0x400.
      db_2.b_2 shape = (db_2.b_2) db_2.b.q();
      if (!shape.b.B()) {
         shape.r();
      }

      db_2 shapeMessage = (db_2) shape.b;
      shapeMessage.c |= 4;
      shapeMessage.f = fillColor;
      // p stores the enum's d value, not the enum itself.
      db_2.a_2 roundedRect = db_2.a_2.ROUNDED_RECT;
      if (!shape.b.B()) {
         shape.r();
      }

      shapeMessage = (db_2) shape.b;
      shapeMessage.p = roundedRect.d;
      shapeMessage.c |= 0x800;
      if (!shape.b.B()) {
         shape.r();
      }

      shapeMessage = (db_2) shape.b;
      shapeMessage.c |= 0x40;
      shapeMessage.k = 0;
      if (!shape.b.B()) {
         shape.r();
      }

      shapeMessage = (db_2) shape.b;
      shapeMessage.c |= 0x80;
      shapeMessage.l = 1;
      if (!shape.b.B()) {
         shape.r();
      }

      shapeMessage = (db_2) shape.b;
      shapeMessage.c |= 0x200;
      shapeMessage.n = 16;
      if (!shape.b.B()) {
         shape.r();
      }

      shapeMessage = (db_2) shape.b;
      shapeMessage.c |= 0x100;
      shapeMessage.m = 1493172224;
      if (!shape.b.B()) {
         shape.r();
      }

      shapeMessage = (db_2) shape.b;
      shapeMessage.c |= 0x2000;
      // t and u are floats (8 and 4); the other shape fields are ints.
      shapeMessage.t = 8.0F;
      if (!shape.b.B()) {
         shape.r();
      }

      shapeMessage = (db_2) shape.b;
      shapeMessage.c |= 0x4000;
      shapeMessage.u = 4.0F;
      if (!shape.b.B()) {
         shape.r();
      }

      shapeMessage = (db_2) shape.b;
      shapeMessage.c |= 0x20;
      shapeMessage.i = 14;
      if (!shape.b.B()) {
         shape.r();
      }

      shapeMessage = (db_2) shape.b;
      shapeMessage.c |= 0x10;
      shapeMessage.h = 6;
      if (!shape.b.B()) {
         shape.r();
      }

      shapeMessage = (db_2) shape.b;
      shapeMessage.c |= 0x400;
      shapeMessage.o = 16;
      // Runs after every scalar field is set. The returned builder, not shape, is the one finished
      // below.
      ap_2.b_2 alignedShape = shape.a(ALIGNMENTS);
      if (!segment.b.B()) {
         segment.r();
      }

      bj_2 segmentMessage = (bj_2) segment.b;
      db_2 builtShape = (db_2) (ap_2) alignedShape.p();
      Objects.requireNonNull(builtShape);
      segmentMessage.h = builtShape;
      segmentMessage.b |= 8;
      if (!layer.b.B()) {
         layer.r();
      }

      layerMessage = (av) layer.b;
      bj_2 builtSegment = (bj_2) (ap_2) segment.p();
      Objects.requireNonNull(builtSegment);
      layerMessage.e = builtSegment;
      layerMessage.b |= 4;
      return factory.a((by) (ap_2) marker.a(layer).p());
   }

   /**
    * true gives selectedStyle and false gives normalStyle; no other state is read.
    */
   private final bb_2 selectStyle(boolean selected) {
      if (selected) {
         return this.selectedStyle;
      }
      return this.normalStyle;
   }

   private final bb_2 selectIconStyle(boolean selected) {
      if (selected) {
         return this.selectedIconStyle;
      }
      return this.iconStyle;
   }

   /**
    * Passes the seven constructor-built instances, in fixed order, to the factory.a overload
    * taking bb_2. By type, this is a different overload from the Bitmap and marker ones used to
    * build them; calling it twice passes them twice.
    */
   private final void registerStyles() {
      this.factory.a(this.defaultStyle);
      this.factory.a(this.normalStyle);
      this.factory.a(this.selectedStyle);
      this.factory.a(this.labelStyle);
      this.factory.a(this.shadowStyle);
      this.factory.a(this.iconStyle);
      this.factory.a(this.selectedIconStyle);
   }

   /**
    * These static accessors take the instance as an argument and only delegate or read a field, so
    * every call returns the same objects.
    */
   public static bb_2 getIconStyle(MarkerStyles styles, boolean selected) {
      return styles.selectIconStyle(selected);
   }

   public static bb_2 getStyle(MarkerStyles styles, boolean selected) {
      return styles.selectStyle(selected);
   }

   public static bb_2 getLabelStyle(MarkerStyles styles) {
      return styles.labelStyle;
   }

   public static bb_2 getShadowStyle(MarkerStyles styles) {
      return styles.shadowStyle;
   }

   public static bb_2 getDefaultStyle(MarkerStyles styles) {
      return styles.defaultStyle;
   }

   public static void registerAll(MarkerStyles styles) {
      styles.registerStyles();
   }

   static {
      // Runs when the class loads, before any constructor, so createRoundedStyle always sees it
      // set.
      ALIGNMENTS = dq.a(com.google.android.libraries.navigation.internal.aef.a_2.a_3.BOTTOM_RIGHT,
            com.google.android.libraries.navigation.internal.aef.a_2.a_3.BOTTOM_LEFT,
            com.google.android.libraries.navigation.internal.aef.a_2.a_3.TOP_RIGHT,
            com.google.android.libraries.navigation.internal.aef.a_2.a_3.TOP_LEFT);
   }
}
