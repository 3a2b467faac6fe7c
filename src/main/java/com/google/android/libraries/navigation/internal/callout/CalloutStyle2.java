/*
 * Holds the bitmap descriptors a callout needs, together with the factory that made them, so they
 * can all be freed together. The constructor builds two style-set descriptors up front through the
 * static builders. Subclasses supply the callout, title and maneuver-icon descriptors.
 * createDescriptor renders a maneuver icon to a bitmap and records the handle in a lock-guarded
 * list. release() hands the two cached handles and every recorded handle back to the factory and
 * empties the list; handles made after that are kept until the next release().
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.GuardedBy;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.lc.BitmapRenderer;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverIcons;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.polyline.PolylineStyleSet;
import com.google.android.libraries.navigation.internal.polyline.SegmentBase;
import com.google.android.libraries.navigation.internal.polyline.StrokeLayer;
import com.google.android.libraries.navigation.internal.polyline.StrokeSegment;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The style used to build callouts. */
public abstract class CalloutStyle2 {
  // required
  public final BitmapFactory2 descriptorFactory;
  /**
   * Supplies the icon color and the display density used by createDescriptor.
   */
  private final Resources resources;
  /**
   * Selects the alternate icon set in createDescriptor.
   */
  private final boolean nightMode;

  // cached descriptors
  public final BitmapHandle calloutDescriptor;
  public final BitmapHandle titleDescriptor;
  // descriptors created by createDescriptor, kept until release()
  @GuardedBy("this")
  private final List<BitmapHandle> descriptors = new ArrayList<>();

  public CalloutStyle2(
      BitmapFactory2 factory,
      Resources resources,
      boolean nightMode) {
    this.descriptorFactory = factory;
    this.resources = resources;
    this.nightMode = nightMode;
    // Both builders are static and use only the factory, so these two descriptors exist before any
    // subclass code runs and do not depend on resources or nightMode.
    this.calloutDescriptor = buildCallout(factory);
    this.titleDescriptor = buildTitle(factory);
  }

  /**
   * Renders the maneuver icon in the given color and keeps the returned descriptor until
   * {@link #release()}.
   */
  public final BitmapHandle createDescriptor(RouteLeg2 maneuver, int colorId) {
    Drawable icon;
    if (nightMode) {
      // Night mode switches to the alternate icon set. In both branches the color resource id is
      // resolved to a color value, and an unknown id throws Resources.NotFoundException.
      icon = ManeuverIcons.getAltIcon(maneuver, resources.getColor(colorId));
    } else {
      icon = ManeuverIcons.getIcon(maneuver, resources.getColor(colorId));
    }

    // render to bitmap

    int radius = Math.round(resources.getDisplayMetrics().density * 22);
    // The icon is drawn into a square of 22 density-independent pixels per side, rounded to whole
    // pixels: density 2.0 gives 44x44, and density 2.625 gives 57.75, rounded to 58.
    Bitmap bitmap =
        BitmapRenderer.drawToBitmap(
            icon, radius, radius, Bitmap.Config.ARGB_8888);
    BitmapHandle descriptor = descriptorFactory.fromBitmap(bitmap);
    // The list is guarded by this object's monitor and is shared with release(), so the add
    // happens under that same monitor.
    synchronized (this) {
      this.descriptors.add(descriptor);
    }
    return descriptor;
  }

  /** Builds a black stroke style set and creates its descriptor. */
  private static BitmapHandle buildCallout(BitmapFactory2 descriptors) {
    PolylineStyleSet.Builder builder =
        (PolylineStyleSet.Builder) PolylineStyleSet.DEFAULT_INSTANCE.createBuilder();

    StrokeSegment.Builder segment =
        (StrokeSegment.Builder) StrokeSegment.DEFAULT_INSTANCE.createBuilder();
    // Builders start from the shared default instance, and copyOnWrite gives the builder its own
    // mutable message before any field is written; the same check comes before each later write.
    if (!segment.instance.isMutable()) {
      segment.copyOnWrite();
    }
    StrokeSegment segmentMessage = (StrokeSegment) segment.instance;
    // Sets bit 1 of bits alongside order. Each later field write sets its own bit the same way
    // (bit 4 for opacity, stroke and base).
    segmentMessage.bits |= 1;
    segmentMessage.order = 0;

    ProtoMessage.Builder base = (SegmentBase.Builder) SegmentBase.DEFAULT_INSTANCE.createBuilder();
    if (!base.instance.isMutable()) {
      base.copyOnWrite();
    }
    SegmentBase baseMessage = (SegmentBase) base.instance;
    baseMessage.bits |= 1;
    // 0xFF000000 is opaque black in ARGB form.
    baseMessage.color = 0xFF000000;

    ProtoMessage.Builder layer = (StrokeLayer.Builder) StrokeLayer.DEFAULT_INSTANCE.createBuilder();
    if (!layer.instance.isMutable()) {
      layer.copyOnWrite();
    }
    ProtoMessage layerInstance = layer.instance;
    StrokeLayer opacityLayer = (StrokeLayer) layerInstance;
    opacityLayer.bits |= 4;
    opacityLayer.opacity = 100;
    if (!layerInstance.isMutable()) {
      layer.copyOnWrite();
    }
    StrokeLayer widthLayer = (StrokeLayer) layer.instance;
    widthLayer.bits |= 1;
    widthLayer.width = 16;

    if (!base.instance.isMutable()) {
      base.copyOnWrite();
    }
    SegmentBase strokedBase = (SegmentBase) base.instance;
    // The stroke layer is built first and nested into the base, then the base is built and nested
    // into the segment, so each inner message is complete before its owner is built.
    // requireNonNull throws if a build yields null.
    StrokeLayer builtLayer = (StrokeLayer) layer.build();
    Objects.requireNonNull(builtLayer);
    strokedBase.stroke = builtLayer;
    strokedBase.bits |= 4;

    if (!segment.instance.isMutable()) {
      segment.copyOnWrite();
    }
    StrokeSegment baseSegment = (StrokeSegment) segment.instance;
    SegmentBase builtBase = (SegmentBase) base.build();
    Objects.requireNonNull(builtBase);
    baseSegment.base = builtBase;
    baseSegment.bits |= 4;

    // The segment builder is added to a fresh style set, and the factory turns the built set into
    // a descriptor; this style keeps the handle until release().
    BitmapHandle calloutDescriptor =
        descriptors.fromStyleSet((PolylineStyleSet) builder.addSegment(segment).build());

    return calloutDescriptor;
  }

  /** Builds a black stroke style set and creates its descriptor. */
  private static BitmapHandle buildTitle(BitmapFactory2 descriptors) {
    // Produces the same style set as buildCallout: one segment of order 0 with a black base and a
    // stroke layer of opacity 100 and width 16. The result is still a separate descriptor.
    PolylineStyleSet.Builder builder =
        (PolylineStyleSet.Builder) PolylineStyleSet.DEFAULT_INSTANCE.createBuilder();

    StrokeSegment.Builder segment =
        (StrokeSegment.Builder) StrokeSegment.DEFAULT_INSTANCE.createBuilder();
    if (!segment.instance.isMutable()) {
      segment.copyOnWrite();
    }
    StrokeSegment segmentMessage = (StrokeSegment) segment.instance;
    segmentMessage.bits |= 1;
    segmentMessage.order = 0;

    ProtoMessage.Builder base = (SegmentBase.Builder) SegmentBase.DEFAULT_INSTANCE.createBuilder();
    if (!base.instance.isMutable()) {
      base.copyOnWrite();
    }
    SegmentBase baseMessage = (SegmentBase) base.instance;
    baseMessage.bits |= 1;
    baseMessage.color = 0xFF000000;

    ProtoMessage.Builder layer = (StrokeLayer.Builder) StrokeLayer.DEFAULT_INSTANCE.createBuilder();
    if (!layer.instance.isMutable()) {
      layer.copyOnWrite();
    }
    ProtoMessage layerInstance = layer.instance;
    StrokeLayer opacityLayer = (StrokeLayer) layerInstance;
    opacityLayer.bits |= 4;
    opacityLayer.opacity = 100;
    if (!layerInstance.isMutable()) {
      layer.copyOnWrite();
    }
    StrokeLayer widthLayer = (StrokeLayer) layer.instance;
    widthLayer.bits |= 1;
    widthLayer.width = 16;

    if (!base.instance.isMutable()) {
      base.copyOnWrite();
    }
    SegmentBase strokedBase = (SegmentBase) base.instance;
    StrokeLayer builtLayer = (StrokeLayer) layer.build();
    Objects.requireNonNull(builtLayer);
    strokedBase.stroke = builtLayer;
    strokedBase.bits |= 4;

    if (!segment.instance.isMutable()) {
      segment.copyOnWrite();
    }
    StrokeSegment baseSegment = (StrokeSegment) segment.instance;
    SegmentBase builtBase = (SegmentBase) base.build();
    Objects.requireNonNull(builtBase);
    baseSegment.base = builtBase;
    baseSegment.bits |= 4;

    BitmapHandle titleDescriptor =
        descriptors.fromStyleSet((PolylineStyleSet) builder.addSegment(segment).build());

    return titleDescriptor;
  }

  /** Creates a bitmap descriptor for the given maneuver. */
  public abstract BitmapHandle createManeuverIcon(RouteLeg2 maneuver);

  /** Creates a descriptor for the callout bubble itself. */
  public abstract BitmapHandle createCallout(boolean expanded);

  /** Creates a descriptor for the callout title band. */
  public abstract BitmapHandle createTitle(boolean expanded);

  /** Should be called to release all the descriptors again. */
  public final void release() {
    // The two constructor-built handles are never in the list, so they are released directly,
    // outside the lock.
    descriptorFactory.release(calloutDescriptor);
    descriptorFactory.release(titleDescriptor);
    ImmutableList<BitmapHandle> toBeReleased;
    synchronized (this) {
      // Copying and clearing under the lock, then releasing outside it, keeps factory calls from
      // running while the monitor is held. A handle added after the copy stays until the next
      // release().
      toBeReleased = ImmutableList.copyOf(descriptors);
      descriptors.clear();
    }
    for (BitmapHandle descriptor : toBeReleased) {
      descriptorFactory.release(descriptor);
    }
  }
}
