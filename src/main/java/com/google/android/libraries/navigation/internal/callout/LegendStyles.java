/*
 * Builds and holds the bitmap handles used to draw route callouts and labels, all obtained from
 * one BitmapFactory2. The constructor eagerly creates a default style, six colored callout styles
 * from CalloutStyle entries and two icon handles decoded from drawables. Getters then pick among
 * these by selected, night and car flags, or ask the factory for a LegendStyle on each call. Text
 * styles are built lazily per name and car flag and cached under this object's lock. release()
 * hands the prebuilt and cached handles back to the factory and empties both caches.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import androidx.annotation.GuardedBy;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.calloutresources.CalloutDrawables;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.curvular.Fonts;
import com.google.android.libraries.navigation.internal.polyline.LegendStyle;
import com.google.android.libraries.navigation.internal.polyline.Placement;
import com.google.android.libraries.navigation.internal.polyline.PolylineStyle;
import com.google.android.libraries.navigation.internal.polyline.SegmentBase;
import com.google.android.libraries.navigation.internal.polyline.SegmentPattern;
import com.google.android.libraries.navigation.internal.polyline.StyleDescriptor;
import com.google.android.libraries.navigation.internal.polyline.StyledPolyline;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class LegendStyles {
   /**
    * Four corner alignments in the fixed order bottom-right, bottom-left, top-right, top-left; the
    * list is immutable and shared by every instance.
    */
   public static final ImmutableList<Placement.Alignment2> DEFAULT_CORNERS;
   /**
    * Source of every handle built here and the target of release(); the LegendStyle getters call
    * it on each request instead of caching its answer.
    */
   private final BitmapFactory2 styleFactory;
   /**
    * Public so callers can draw with it directly; built once by createDefaultStyle and released in
    * release().
    */
   public final BitmapHandle defaultStyle;
   /**
    * Six handles, one per CalloutStyle entry, created in the constructor by createStyle; the four
    * subtext handles are what getSubtitleStyle returns for non-car requests.
    */
   private final BitmapHandle selectedNightStyle;
   private final BitmapHandle alternateNightStyle;
   private final BitmapHandle selectedSubtextDayStyle;
   private final BitmapHandle selectedSubtextNightStyle;
   private final BitmapHandle alternateDaySubtextStyle;
   private final BitmapHandle alternateNightSubtextStyle;
   /**
    * Bitmaps decoded from the ICON and SELECTED_ICON drawables; getIconStyle picks between the two
    * by the selected flag.
    */
   private final BitmapHandle iconStyle;
   private final BitmapHandle selectedIconStyle;
   /**
    * Gates the second half of release(): the four optional label styles are released only while
    * this is true, and it is reset to false afterwards.
    */
   private boolean stylesInitialized;
   private final Paint paint;
   private final Map<Object, BitmapHandle> objectStyleCache;
   /**
    * Keyed by buildCacheKey(name, car), and read or written only inside synchronized(this), both
    * in getTextStyle and in release(). LinkedHashMap keeps insertion order, so release() frees
    * text handles in the order they were built.
    */
   @GuardedBy("this")
   private final Map<String, BitmapHandle> textStyleCache;
   /**
    * All four start as the same shared Absent instance, assigned in the constructor.
    */
   private final Optional<BitmapHandle> carNightStyle;
   private final Optional<BitmapHandle> carDayStyle;
   private final Optional<BitmapHandle> nightStyle;
   private final Optional<BitmapHandle> dayStyle;

   static {
      Placement.Alignment2 bottomRight = Placement.Alignment2.BOTTOM_RIGHT;
      Placement.Alignment2 bottomLeft = Placement.Alignment2.BOTTOM_LEFT;
      Placement.Alignment2 topRight = Placement.Alignment2.TOP_RIGHT;
      Placement.Alignment2 topLeft = Placement.Alignment2.TOP_LEFT;
      DEFAULT_CORNERS = ImmutableList.of(bottomRight, bottomLeft, topRight, topLeft);
   }

   /**
    * Every fixed handle is created before the constructor returns, so construction does two
    * drawable decodes and seven factory style builds; the text cache starts empty and fills on
    * demand.
    */
   public LegendStyles(BitmapFactory2 styleFactory, Resources resources) {
      this.paint = new Paint();
      this.objectStyleCache = new HashMap<>();
      this.textStyleCache = new LinkedHashMap<>();
      this.styleFactory = styleFactory;
      this.defaultStyle = createDefaultStyle(styleFactory);
      this.selectedNightStyle = createStyle(styleFactory, CalloutStyle.SELECTED_NIGHT);
      this.alternateNightStyle = createStyle(styleFactory, CalloutStyle.ALTERNATE_NIGHT);
      this.selectedSubtextDayStyle = createStyle(styleFactory, CalloutStyle.SELECTED_SUBTEXT_DAY);
      this.selectedSubtextNightStyle = createStyle(styleFactory, CalloutStyle.SELECTED_SUBTEXT_NIGHT);
      this.alternateDaySubtextStyle = createStyle(styleFactory, CalloutStyle.ALTERNATE_DAY_SUBTEXT);
      this.alternateNightSubtextStyle = createStyle(styleFactory, CalloutStyle.ALTERNATE_NIGHT_SUBTEXT);
      this.iconStyle = styleFactory.fromBitmap(BitmapFactory.decodeResource(resources, CalloutDrawables.ICON));
      this.selectedIconStyle = styleFactory.fromBitmap(BitmapFactory.decodeResource(resources, CalloutDrawables.SELECTED_ICON));
      // The unchecked double cast reuses the single Absent instance as an Optional<BitmapHandle>;
      // the next three assignments give all four optional fields that same absent value.
      this.carDayStyle = (Optional<BitmapHandle>) (Optional) Absent.INSTANCE;
      this.carNightStyle = this.carDayStyle;
      this.dayStyle = this.carNightStyle;
      this.nightStyle = this.dayStyle;
      this.paint.setAntiAlias(true);
      this.paint.setTextAlign(Paint.Align.CENTER);
      this.paint.setTypeface(Fonts.LABEL_TYPEFACE);
      // Text size is 24 scaled by display density, e.g. density 2.0 gives 48 px and density 1.5
      // gives 36 px.
      this.paint.setTextSize(resources.getDisplayMetrics().density * 24.0F);
   }

   /**
    * Joins the name and car flag so car and non-car text styles for the same name are cached
    * apart, e.g. ("exit", true) becomes "exit&car=1" and ("exit", false) becomes "exit&car=0".
    */
   private static String buildCacheKey(String name, boolean car) {
      String carFlag;
      if(car) {
         carFlag = "1";
      } else {
         carFlag = "0";
      }

      return name + "&car=" + carFlag;
   }

   /**
    * Maps the (selected, car) pair to one of four primary-group legend styles, e.g. selected=true
    * with car=false gives LEGEND_STYLE_ROUTE_CALLOUT_SELECTED_PRIMARY_GROUP; the factory resolves
    * it on every call.
    */
   public final BitmapHandle getCalloutPrimaryStyle(boolean selected, boolean car) {
      LegendStyle legendStyle;
      if(car) {
         if(selected) {
            legendStyle = LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SELECTED_PRIMARY_GROUP;
         } else {
            legendStyle = LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_PRIMARY_GROUP;
         }
      } else if(selected) {
         legendStyle = LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_SELECTED_PRIMARY_GROUP;
      } else {
         legendStyle = LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_PRIMARY_GROUP;
      }

      return this.styleFactory.forLegendStyle(legendStyle);
   }

   /**
    * Same four-way choice as getCalloutPrimaryStyle, but over the title legend styles.
    */
   public final BitmapHandle getCalloutTitleStyle(boolean selected, boolean car) {
      LegendStyle legendStyle;
      if(car) {
         if(selected) {
            legendStyle = LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SELECTED_TITLE;
         } else {
            legendStyle = LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_TITLE;
         }
      } else if(selected) {
         legendStyle = LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_SELECTED_TITLE;
      } else {
         legendStyle = LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_TITLE;
      }

      return this.styleFactory.forLegendStyle(legendStyle);
   }

   /**
    * Builds a polyline with one style whose base segment is opaque black with a pattern of kind 14
    * at opacity 100, then lets the factory turn it into a handle.
    */
   private static BitmapHandle createDefaultStyle(BitmapFactory2 styleFactory) {
      StyledPolyline.Builder polyline = (StyledPolyline.Builder) StyledPolyline.DEFAULT_INSTANCE.createBuilder();
      PolylineStyle.Builder style = (PolylineStyle.Builder) PolylineStyle.DEFAULT_INSTANCE.createBuilder();
      // A protobuf-lite builder may share its message with a default or built instance;
      // copyOnWrite gives it a private mutable copy, which is why this check comes before every
      // field write below.
      if(!style.message.isMutable()) {
         style.copyOnWrite();
      }

      PolylineStyle styleMessage = (PolylineStyle) style.message;
      // Each write also sets that field's has-bit in bitField0_, so a value of 0 is kept as an
      // explicitly present field instead of reading as unset.
      styleMessage.bitField0_ |= 1;
      styleMessage.mode_ = 0;
      ProtoMessage.Builder segment = (SegmentBase.Builder) SegmentBase.DEFAULT_INSTANCE.createBuilder();
      if(!segment.message.isMutable()) {
         segment.copyOnWrite();
      }

      SegmentBase segmentMessage = (SegmentBase) segment.message;
      segmentMessage.bitField0_ |= 1;
      // Opaque black.
      segmentMessage.color_ = -16777216;
      ProtoMessage.Builder pattern = (SegmentPattern.Builder) SegmentPattern.DEFAULT_INSTANCE.createBuilder();
      if(!pattern.message.isMutable()) {
         pattern.copyOnWrite();
      }

      SegmentPattern patternMessage = (SegmentPattern) pattern.message;
      patternMessage.bitField0_ |= 4;
      patternMessage.opacity_ = 100;
      if(!pattern.message.isMutable()) {
         pattern.copyOnWrite();
      }

      patternMessage = (SegmentPattern) pattern.message;
      patternMessage.bitField0_ |= 1;
      patternMessage.kind_ = 14;
      if(!segment.message.isMutable()) {
         segment.copyOnWrite();
      }

      segmentMessage = (SegmentBase) segment.message;
      // Child messages are attached in built form from the inside out: pattern into segment,
      // segment into style, then style into the polyline.
      SegmentPattern builtPattern = (SegmentPattern) pattern.build();
      Objects.requireNonNull(builtPattern);
      segmentMessage.pattern_ = builtPattern;
      segmentMessage.bitField0_ |= 4;
      if(!style.message.isMutable()) {
         style.copyOnWrite();
      }

      styleMessage = (PolylineStyle) style.message;
      SegmentBase builtSegment = (SegmentBase) segment.build();
      Objects.requireNonNull(builtSegment);
      styleMessage.base_ = builtSegment;
      styleMessage.bitField0_ |= 4;
      return styleFactory.forStyle((StyledPolyline) polyline.addStyle(style).build());
   }

   /**
    * Same nesting as createDefaultStyle, but color, pattern kind and dash length come from the
    * CalloutStyle via getColor, getWeight and getTextSize, while width 0, size 22, opacity 90 and
    * offset 0 are the same for all six callout styles.
    */
   private static BitmapHandle createStyle(BitmapFactory2 styleFactory, CalloutStyle calloutStyle) {
      StyledPolyline.Builder polyline = (StyledPolyline.Builder) StyledPolyline.DEFAULT_INSTANCE.createBuilder();
      PolylineStyle.Builder style = (PolylineStyle.Builder) PolylineStyle.DEFAULT_INSTANCE.createBuilder();
      if(!style.message.isMutable()) {
         style.copyOnWrite();
      }

      PolylineStyle styleMessage = (PolylineStyle) style.message;
      styleMessage.bitField0_ |= 1;
      styleMessage.mode_ = 0;
      ProtoMessage.Builder segment = (SegmentBase.Builder) SegmentBase.DEFAULT_INSTANCE.createBuilder();
      int color = CalloutStyle.getColor(calloutStyle);
      if(!segment.message.isMutable()) {
         segment.copyOnWrite();
      }

      SegmentBase segmentMessage = (SegmentBase) segment.message;
      segmentMessage.bitField0_ |= 1;
      segmentMessage.color_ = color;
      if(!segment.message.isMutable()) {
         segment.copyOnWrite();
      }

      segmentMessage = (SegmentBase) segment.message;
      // Width is written explicitly as 0 with its has-bit set, not left unset.
      segmentMessage.bitField0_ |= 2;
      segmentMessage.width_ = 0;
      ProtoMessage.Builder pattern = (SegmentPattern.Builder) SegmentPattern.DEFAULT_INSTANCE.createBuilder();
      int weight = CalloutStyle.getWeight(calloutStyle);
      if(!pattern.message.isMutable()) {
         pattern.copyOnWrite();
      }

      SegmentPattern patternMessage = (SegmentPattern) pattern.message;
      patternMessage.bitField0_ |= 1;
      patternMessage.kind_ = weight;
      if(!pattern.message.isMutable()) {
         pattern.copyOnWrite();
      }

      patternMessage = (SegmentPattern) pattern.message;
      patternMessage.bitField0_ |= 32;
      patternMessage.size_ = 22;
      if(!pattern.message.isMutable()) {
         pattern.copyOnWrite();
      }

      patternMessage = (SegmentPattern) pattern.message;
      patternMessage.bitField0_ |= 4;
      patternMessage.opacity_ = 90;
      if(!pattern.message.isMutable()) {
         pattern.copyOnWrite();
      }

      patternMessage = (SegmentPattern) pattern.message;
      patternMessage.bitField0_ |= 8;
      patternMessage.offset_ = 0;
      // The style's text size is stored in the pattern's dashLength field.
      int textSize = CalloutStyle.getTextSize(calloutStyle);
      if(!pattern.message.isMutable()) {
         pattern.copyOnWrite();
      }

      patternMessage = (SegmentPattern) pattern.message;
      patternMessage.bitField0_ |= 2;
      patternMessage.dashLength_ = textSize;
      if(!segment.message.isMutable()) {
         segment.copyOnWrite();
      }

      segmentMessage = (SegmentBase) segment.message;
      SegmentPattern builtPattern = (SegmentPattern) pattern.build();
      Objects.requireNonNull(builtPattern);
      segmentMessage.pattern_ = builtPattern;
      segmentMessage.bitField0_ |= 4;
      if(!style.message.isMutable()) {
         style.copyOnWrite();
      }

      styleMessage = (PolylineStyle) style.message;
      SegmentBase builtSegment = (SegmentBase) segment.build();
      Objects.requireNonNull(builtSegment);
      styleMessage.base_ = builtSegment;
      styleMessage.bitField0_ |= 4;
      return styleFactory.forStyle((StyledPolyline) polyline.addStyle(style).build());
   }

   public final BitmapHandle getIconStyle(boolean selected) {
      BitmapHandle handle;
      if(selected) {
         handle = this.selectedIconStyle;
      } else {
         handle = this.iconStyle;
      }

      return handle;
   }

   public final BitmapHandle getLabelStyle(boolean night, boolean car) {
      Checks.checkState(false);
      BitmapHandle handle;
      if(car) {
         if(night) {
            handle = this.carNightStyle.get();
         } else {
            handle = this.carDayStyle.get();
         }
      } else if(night) {
         handle = this.nightStyle.get();
      } else {
         handle = this.dayStyle.get();
      }

      return handle;
   }

   /**
    * Returns one shared handle per (name, car) pair: the first call builds a descriptor-backed
    * polyline and caches the factory's handle, and later calls return that cached handle. The
    * whole lookup runs under this object's lock, so two threads asking for the same new key build
    * it only once. A null name throws NullPointerException before anything is cached.
    */
   public final BitmapHandle getTextStyle(Resources resources, String name, boolean car) {
      synchronized(this) {
         String key = buildCacheKey(name, car);
         if(!this.textStyleCache.containsKey(key)) {
            StyleDescriptor.Builder descriptor = (StyleDescriptor.Builder) StyleDescriptor.DEFAULT_INSTANCE.createBuilder();
            if(!descriptor.message.isMutable()) {
               descriptor.copyOnWrite();
            }

            StyleDescriptor descriptorMessage = (StyleDescriptor) descriptor.message;
            Objects.requireNonNull(name);
            descriptorMessage.bitField0_ |= 1;
            descriptorMessage.name_ = name;
            // Car and non-car descriptors differ in variant (3 versus 4), and only car descriptors
            // get an explicit pixel size.
            int variant = car ? 3 : 4;
            if(!descriptor.message.isMutable()) {
               descriptor.copyOnWrite();
            }

            descriptorMessage = (StyleDescriptor) descriptor.message;
            descriptorMessage.bitField0_ |= 8;
            descriptorMessage.variant_ = variant;
            if(car) {
               // Width and height are both 24 scaled by density and rounded up, e.g. density 1.75
               // gives 42 px and density 1.3 gives ceil(31.2) = 32 px.
               int widthPx = (int) Math.ceil(resources.getDisplayMetrics().density * 24.0F);
               if(!descriptor.message.isMutable()) {
                  descriptor.copyOnWrite();
               }

               descriptorMessage = (StyleDescriptor) descriptor.message;
               descriptorMessage.bitField0_ |= 16;
               descriptorMessage.widthPx_ = widthPx;
               int heightPx = (int) Math.ceil(resources.getDisplayMetrics().density * 24.0F);
               if(!descriptor.message.isMutable()) {
                  descriptor.copyOnWrite();
               }

               descriptorMessage = (StyleDescriptor) descriptor.message;
               descriptorMessage.bitField0_ |= 32;
               descriptorMessage.heightPx_ = heightPx;
            }

            StyledPolyline.Builder polyline = (StyledPolyline.Builder) StyledPolyline.DEFAULT_INSTANCE.createBuilder();
            PolylineStyle.Builder style = (PolylineStyle.Builder) PolylineStyle.DEFAULT_INSTANCE.createBuilder();
            if(!style.message.isMutable()) {
               style.copyOnWrite();
            }

            PolylineStyle styleMessage = (PolylineStyle) style.message;
            styleMessage.bitField0_ |= 1;
            styleMessage.mode_ = 0;
            // The segment takes the descriptor builder and, unlike the callout styles, gets no
            // color or pattern of its own.
            ProtoMessage.Builder segment = ((SegmentBase.Builder) SegmentBase.DEFAULT_INSTANCE.createBuilder()).setDescriptor(descriptor);
            if(!style.message.isMutable()) {
               style.copyOnWrite();
            }

            styleMessage = (PolylineStyle) style.message;
            SegmentBase builtSegment = (SegmentBase) segment.build();
            Objects.requireNonNull(builtSegment);
            styleMessage.base_ = builtSegment;
            styleMessage.bitField0_ = 4 | styleMessage.bitField0_;
            StyledPolyline builtPolyline = (StyledPolyline) polyline.addStyle(style).build();
            // Only a newly built handle is stored, so a handle already returned for this key is
            // never replaced.
            this.textStyleCache.put(key, this.styleFactory.forStyle(builtPolyline));
         }

         return this.textStyleCache.get(key);
      }
   }

   /**
    * Car requests ignore night and resolve one of two car subtitle legend styles through the
    * factory; non-car requests return one of the four prebuilt subtext handles, e.g.
    * selected=false with night=true gives alternateNightSubtextStyle.
    */
   public final BitmapHandle getSubtitleStyle(boolean selected, boolean night, boolean car) {
      if(car) {
         LegendStyle legendStyle;
         if(selected) {
            legendStyle = LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SELECTED_SUBTITLE;
         } else {
            legendStyle = LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SUBTITLE;
         }

         return this.styleFactory.forLegendStyle(legendStyle);
      } else {
         BitmapHandle handle;
         if(selected) {
            if(night) {
               handle = this.selectedSubtextNightStyle;
            } else {
               handle = this.selectedSubtextDayStyle;
            }
         } else if(night) {
            handle = this.alternateNightSubtextStyle;
         } else {
            handle = this.alternateDaySubtextStyle;
         }

         return handle;
      }
   }

   /**
    * Returns the prebuilt and cached handles to the factory and empties both caches; the text
    * cache is drained under the same lock getTextStyle uses, so no entry is added while it is
    * iterated.
    */
   public final void release() {
      this.styleFactory.release(this.defaultStyle);
      this.styleFactory.release(this.selectedNightStyle);
      this.styleFactory.release(this.alternateNightStyle);
      this.styleFactory.release(this.selectedSubtextDayStyle);
      this.styleFactory.release(this.selectedSubtextNightStyle);
      this.styleFactory.release(this.alternateDaySubtextStyle);
      this.styleFactory.release(this.alternateNightSubtextStyle);
      synchronized(this) {
         for(BitmapHandle handle : this.textStyleCache.values()) {
            this.styleFactory.release(handle);
         }

         this.textStyleCache.clear();
      }

      for(BitmapHandle handle : this.objectStyleCache.values()) {
         this.styleFactory.release(handle);
      }

      this.objectStyleCache.clear();
      this.styleFactory.release(this.iconStyle);
      this.styleFactory.release(this.selectedIconStyle);
      // Clearing the flag after releasing keeps a later release() call from freeing these four
      // handles again.
      if(this.stylesInitialized) {
         this.styleFactory.release(this.dayStyle.get());
         this.styleFactory.release(this.nightStyle.get());
         this.styleFactory.release(this.carDayStyle.get());
         this.styleFactory.release(this.carNightStyle.get());
         this.stylesInitialized = false;
      }
   }
}
