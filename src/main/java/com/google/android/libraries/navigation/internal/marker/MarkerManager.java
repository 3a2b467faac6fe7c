/*
 * Builds styled marker features for geometry items, adds them to a map layer and records which
 * item each marker belongs to. createMarker assembles one feature from an icon style, a pin style
 * and protobuf parts for placement, metadata and optional labels, adds it to the layer, and wraps
 * it with an optional label line in a LayerRenderer handle. The markers map from item to handle is
 * shared state: it is only changed while holding this object's monitor, and removal finds a handle
 * by reference through removeOverlay. a(item) aims the layer at one item and, when its position
 * differs from origin, swaps pendingMarkers for a marker of that item; c() removes those pending
 * markers and resets origin.
 */
package com.google.android.libraries.navigation.internal.marker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aag.de_2;
import com.google.android.libraries.navigation.internal.aag.di_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.iq;
import com.google.android.libraries.navigation.internal.polyline.ad_2;
import com.google.android.libraries.navigation.internal.polyline.as;
import com.google.android.libraries.navigation.internal.polyline.bc_2;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.polyline.bq;
import com.google.android.libraries.navigation.internal.polyline.co_2;
import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.overlay.a_2;
import com.google.android.libraries.navigation.internal.qz.l_2;
import com.google.android.libraries.navigation.internal.qz.q_2;
import com.google.android.libraries.navigation.internal.styledline.ao_2;
import com.google.android.libraries.navigation.internal.styledline.ap_2;
import com.google.android.libraries.navigation.internal.styledline.bn_2;
import com.google.android.libraries.navigation.internal.styledline.j_2;
import com.google.android.libraries.navigation.internal.styledline.v_2;
import com.google.android.libraries.navigation.internal.labels.h_2;
import com.google.android.libraries.navigation.internal.labels.m_2;
import com.google.android.libraries.navigation.internal.labels.p_2;
import com.google.android.libraries.navigation.internal.labels.s_2;
import com.google.android.libraries.navigation.internal.events2.k;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Adds marker features for geometries to the map layer and keeps track of them. */
public final class MarkerManager implements a_2 {
  /** The size scale applied to various icons. */
  private static final EnumMap<q_2, Float> iconScales =
      new EnumMap<>(q_2.class);

  static {
    iconScales.put(q_2.SANTA, Float.valueOf(6));
    iconScales.put(q_2.NORTH_POLE, Float.valueOf(9));
    iconScales.put(q_2.NORTH_POLE_SANTA, Float.valueOf(9));
  }

  /** Cache for icons used with rendering a markers on the map. */
  private final SparseArray<Bitmap> bitmapCache = new SparseArray<>();

  /** Resource resolver used for selecting icons for rendering. */
  private final l_2 iconResolver;

  /** Resources used for loading icons. */
  private final Resources resources;

  /** Provider for styles. */
  private final com.google.android.libraries.navigation.internal.agw.a_2<bn_2> styleProvider;

  /** Provider for factories creating internal style representations. */
  private final com.google.android.libraries.navigation.internal.agw.a_2<p_2> drawableFactory;

  /** Provider for the layer that markers are added to. */
  private final com.google.android.libraries.navigation.internal.agw.a_2<ao_2> layerProvider;

  /** Collection of markers managed by this class. */
  private final iq<com.google.android.libraries.navigation.internal.qz.k, LayerRenderer> markers =
      new de_2<>();

  /**
   * Exposed to other classes through getSettings; no method shown here reads it directly.
   */
  private final k settings;

  /** Markers added for the most recently requested position. */
  private List<com.google.android.libraries.navigation.internal.ao.b_2> pendingMarkers = dq.h();

  /** Position of the most recently requested marker. */
  private final z_2 origin = z_2.o(0.0, 0.0);

  /**
   * Supplies the object that creates label lines in createRenderable; it is resolved again on
   * every call, not once at construction.
   */
  private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.rf.f_2> tileSupplier;

  /** Renderer for the label lines. */
  private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.rd.e> renderers;

  /** An optional layer, which can be absent. */
  private final com.google.android.libraries.navigation.internal.agw.a_2<at<Object>> optionalLayer;

  /**
   * Only stores the suppliers and calls none of them, so each value is fetched when it is used,
   * not when the manager is built.
   */
  public MarkerManager(
      Resources resources,
      l_2 iconResolver,
      k settings,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.rd.e> renderers,
      com.google.android.libraries.navigation.internal.agw.a_2<ao_2> layerProvider,
      com.google.android.libraries.navigation.internal.agw.a_2<bn_2> styleProvider,
      com.google.android.libraries.navigation.internal.agw.a_2<at<Object>> optionalLayer,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.rf.f_2> tileSupplier) {
    this.resources = resources;
    this.iconResolver = iconResolver;
    this.renderers = renderers;
    this.layerProvider = layerProvider;
    this.styleProvider = styleProvider;
    this.settings = settings;
    this.optionalLayer = optionalLayer;
    this.tileSupplier = tileSupplier;
    // Each drawableFactory.a() call builds a fresh p_2 over the style provider's current value, so
    // no style factory is kept between calls.
    this.drawableFactory = () -> new p_2(styleProvider.a());
  }

  /**
   * Returns a bitmap representing a geometry type. The geometry type can specify an icon type or a
   * supplied icon to use. For optimal performance, icons are cached in memory after they are first
   * loaded.
   */
  private final Bitmap loadIcon(com.google.android.libraries.navigation.internal.qz.k item) {
    q_2 icon = item.g();
    Bitmap bitmap = item.d();

    // If a custom icon is supplied, we may simply return it. Otherwise, we need to resolve the icon
    // and load it.
    if (icon == q_2.CUSTOM_ICON && bitmap != null) {
      return bitmap;
    }
    // The resource id depends on both the icon type and item.b(), so items that share that pair
    // also share one cached bitmap.
    int id = iconResolver.a(icon, item.b());
    // The cache is keyed by resource id, not by item, and nothing shown here ever evicts an entry,
    // so each distinct id is decoded at most once while decoding keeps succeeding.
    Bitmap icon2 = bitmapCache.get(id);
    if (icon2 == null) {
      icon2 = BitmapFactory.decodeResource(resources, id);
      bitmapCache.put(id, icon2);
    }
    return icon2;
  }

  /** Creates the internal pin style representation of the marker for the supplied geometry. */
  private final s_2 createStyle(com.google.android.libraries.navigation.internal.qz.k item) {
    // A NAMED_STYLE item picks its pin style by the index from item.o(). Any other item picks an
    // anchor: TOP when item.p() is true, CENTER otherwise.
    return item.g() == q_2.NAMED_STYLE
        ? drawableFactory.a().a(item.o().intValue())
        : drawableFactory
            .a()
            .a(
                item.p()
                    ? com.google.android.libraries.navigation.internal.aef.a_2.a_3.TOP
                    : com.google.android.libraries.navigation.internal.aef.a_2.a_3.CENTER);
  }

  /** Creates the internal icon style representation of the marker for the supplied geometry. */
  private final s_2 createIconStyle(com.google.android.libraries.navigation.internal.qz.k item) {
    // On a NORMAL item, an item.b() of Integer.MIN_VALUE selects the spotlight pin legend style in
    // place of a resource icon, so loadIcon is never reached for it.
    if (item.g() == q_2.NORMAL
        && item.b() == Integer.MIN_VALUE) {
      return drawableFactory.a().a(bq.LEGEND_STYLE_SPOTLIGHT_PIN);
    }
    if (item.g() == q_2.NAMED_STYLE) {
      return drawableFactory.a().a(item.m().intValue());
    }
    // Custom bitmaps and resource icons both end here, and loadIcon chooses between them.
    Bitmap icon = loadIcon(item);
    return drawableFactory.a().a(icon);
  }

  /** Creates the internal label style representation of the marker for the supplied geometry. */
  private final at<s_2> createLabelStyle(com.google.android.libraries.navigation.internal.qz.k item) {
    // A label style exists only when item.a() is positive. Otherwise the returned value fails the
    // c() check in createRenderable, so no label line is built.
    return item.a() > 0
        ? at.c(drawableFactory.a().a(item.n().intValue()))
        : (at<s_2>) (at) com.google.android.libraries.navigation.internal.aae.a_2.a;
  }

  /**
   * Bounds are anchored at the icon's bottom centre. For a 40x60 icon, left is -20 and out becomes
   * (-20, -60, 20, 0). For a width of 41, -41/2 truncates to -20, so the right edge is 21.
   */
  @Override
  public final synchronized Rect a(
      com.google.android.libraries.navigation.internal.qz.k item, Rect out) {
    // A null item falls back to k.a when no markers are tracked. Otherwise it uses the first item
    // that markers.o() iterates, so the size follows whichever marker that happens to be.
    if (item == null) {
      if (markers.p()) {
        item = com.google.android.libraries.navigation.internal.qz.k.a;
      } else {
        item = (com.google.android.libraries.navigation.internal.qz.k) markers.o().iterator().next();
      }
    }
    // Named-style items have no resource icon of their own, so they are measured with the icon of
    // k.a.
    Bitmap icon =
        loadIcon(item.g() == q_2.NAMED_STYLE
                ? com.google.android.libraries.navigation.internal.qz.k.a
                : item);
    int imageWidth = icon.getWidth();
    int imageHeight = icon.getHeight();
    int left = -imageWidth / 2;
    out.set(left, -imageHeight, left + imageWidth, 0);
    return out;
  }

  @Override
  public final void c() {
    com.google.android.libraries.navigation.internal.to.b_2.a.b();
    // The pending markers are removed before the list is replaced, so their layer features are
    // torn down and not just forgotten.
    a(pendingMarkers);
    pendingMarkers = dq.h();
    // With origin back at 0,0, a later a(item) at any other position is treated as new and adds
    // its marker again.
    origin.d(0, 0);
    layerProvider.a().a((ap_2) null);
  }

  /**
   * Creates a marker for the supplied geometry and adds it to the layer.
   *
   * @param item The geometry to display when rendering a marker
   * @param visible If true indicates new markers should animate their appearance on the map.
   * @param shouldLabel Value stored in the options of the feature's metadata.
   * @return A handle to the marker added.
   */
  private final com.google.android.libraries.navigation.internal.ao.b_2 createMarker(
      com.google.android.libraries.navigation.internal.qz.k item, boolean visible, boolean shouldLabel) {
    // The icon style comes before the pin style, and each one is made with its own p_2 instance
    // from drawableFactory.
    s_2 icon = createIconStyle(item);
    s_2 pin = createStyle(item);
    ao_2 layer = layerProvider.a();
    z_2 pos = z_2.q(item.h());

    // The feature builder starts from the pin style, and the fields below are written on top of
    // it.
    bf.b_2 builder = pin.a().d();
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2 smallerBuilder =
        (com.google.android.libraries.navigation.internal.aef.a_2.b_2)
            com.google.android.libraries.navigation.internal.aef.a_2.a.q();
    com.google.android.libraries.navigation.internal.aef.b_2 location =
        com.google.android.libraries.navigation.internal.rf.q_2.a(pos);
    // Every direct field write in this method is preceded by this B()/r() step on the same
    // builder, and builder.b is read again after it instead of being kept from earlier.
    if (!smallerBuilder.b.B()) {
      smallerBuilder.r();
    }
    com.google.android.libraries.navigation.internal.aef.a_2 placement =
        (com.google.android.libraries.navigation.internal.aef.a_2) smallerBuilder.b;
    location.getClass();
    // Each field assignment here also ORs a matching bit into b. Here bit 1 goes with the location
    // stored in c.
    int i = placement.b | 1;
    placement.b = i;
    placement.c = location;
    com.google.android.libraries.navigation.internal.afo.ap_2 msg1 = builder.b;
    if (!msg1.B()) {
      builder.r();
    }
    bf feature = (bf) builder.b;
    com.google.android.libraries.navigation.internal.aef.a_2 placement2 =
        (com.google.android.libraries.navigation.internal.aef.a_2) smallerBuilder.p();
    placement2.getClass();
    // The finished placement becomes feature field e, paired with bit 4.
    feature.e = placement2;
    feature.b |= 4;
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2 messageBuilder2 =
        ((bc_2.b_2) bc_2.a.q()).a(icon.a().b());
    if (!builder.b.B()) {
      builder.r();
    }
    bf feature2 = (bf) builder.b;
    bc_2 iconStyle = (bc_2) messageBuilder2.p();
    iconStyle.getClass();
    // The icon style's own proto, taken from icon.a().b(), becomes feature field c, paired with
    // bit 1.
    feature2.c = iconStyle;
    feature2.b |= 1;
    if (!builder.b.B()) {
      builder.r();
    }
    bf feature3 = (bf) builder.b;
    // Fields i and h get fixed values with their bits 64 and 32. They are the same for every
    // marker this method builds.
    feature3.b |= 64;
    feature3.i = Integer.MAX_VALUE;
    if (!builder.b.B()) {
      builder.r();
    }
    bf feature4 = (bf) builder.b;
    feature4.b |= 32;
    feature4.h = 1;
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2 metadataKey =
        com.google.android.libraries.navigation.internal.aek.d.a;
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2 messageBuilder3 =
        (com.google.android.libraries.navigation.internal.aek.k.a_2)
            com.google.android.libraries.navigation.internal.aek.k.a.q();
    if (!messageBuilder3.b.B()) {
      messageBuilder3.r();
    }
    com.google.android.libraries.navigation.internal.aek.k metadataOptions =
        (com.google.android.libraries.navigation.internal.aek.k) messageBuilder3.b;
    metadataOptions.b |= 1;
    // shouldLabel is stored in the options message, and that message is nested in the feature
    // metadata.
    metadataOptions.c = shouldLabel;
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2 messageBuilder =
        (com.google.android.libraries.navigation.internal.aek.f_2.b_2)
            com.google.android.libraries.navigation.internal.aek.f_2.a.q();
    if (!messageBuilder.b.B()) {
      messageBuilder.r();
    }
    com.google.android.libraries.navigation.internal.aek.f_2 featureMetadata =
        (com.google.android.libraries.navigation.internal.aek.f_2) messageBuilder.b;
    com.google.android.libraries.navigation.internal.aek.k builtOptions =
        (com.google.android.libraries.navigation.internal.aek.k) messageBuilder3.p();
    Objects.requireNonNull(builtOptions);
    featureMetadata.d = builtOptions;
    featureMetadata.c = 2;
    if (!messageBuilder.b.B()) {
      messageBuilder.r();
    }
    com.google.android.libraries.navigation.internal.aek.f_2 featureMetadata2 =
        (com.google.android.libraries.navigation.internal.aek.f_2) messageBuilder.b;
    // The metadata also gets flag i set to true with bit 0x10000, then it is attached under
    // metadataKey.
    featureMetadata2.b |= 0x10000;
    featureMetadata2.i = true;
    // builder.b(key, value) returns the builder that all later writes go through, which is why the
    // rest of the method uses joiner.
    bf.b_2 joiner =
        (bf.b_2)
            builder.b(
                metadataKey,
                (com.google.android.libraries.navigation.internal.aek.f_2) messageBuilder.p());
    // The stored value is the ordinal of item.f(), so reordering that enum's constants changes
    // what existing code writes into field n.
    int feature5mapping = item.f().ordinal();
    if (!joiner.b.B()) {
      joiner.r();
    }
    bf feature6 = (bf) joiner.b;
    feature6.b |= 0x2000;
    feature6.n = feature5mapping;
    // Label segments are attached under ad_2.R only when the list is non-empty. Each segment adds
    // one message holding its text (field c) and its int value (field d_3).
    if (!item.k().isEmpty()) {
      com.google.android.libraries.navigation.internal.adx.e.a_2 messageBuilder4 =
          (com.google.android.libraries.navigation.internal.adx.e.a_2)
              com.google.android.libraries.navigation.internal.adx.e.a.q();
      dq<com.google.android.libraries.navigation.internal.sd.e> segments = item.k();
      int size = segments.size();
      for (int index = 0; index < size; index++) {
        com.google.android.libraries.navigation.internal.sd.e segment = segments.get(index);
        com.google.android.libraries.navigation.internal.afo.ap_2.b_2 labelSegmentBuilder =
            (com.google.android.libraries.navigation.internal.adx.d.a_2)
                com.google.android.libraries.navigation.internal.adx.d.a.q();
        String b = segment.a.b();
        if (!labelSegmentBuilder.b.B()) {
          labelSegmentBuilder.r();
        }
        com.google.android.libraries.navigation.internal.adx.d labelSegment =
            (com.google.android.libraries.navigation.internal.adx.d) labelSegmentBuilder.b;
        // A null segment text throws here, before the bit is set.
        b.getClass();
        labelSegment.b |= 1;
        labelSegment.c = b;
        int kn = segment.b;
        if (!labelSegmentBuilder.b.B()) {
          labelSegmentBuilder.r();
        }
        com.google.android.libraries.navigation.internal.adx.d labelSegment2 =
            (com.google.android.libraries.navigation.internal.adx.d) labelSegmentBuilder.b;
        labelSegment2.b |= 2;
        labelSegment2.d_3 = kn;
        messageBuilder4.a(
            (com.google.android.libraries.navigation.internal.adx.d) labelSegmentBuilder.p());
      }
      joiner.b(
          ad_2.R,
          (com.google.android.libraries.navigation.internal.adx.e) messageBuilder4.p());
    }
    // A non-zero item.c() takes priority: it sets label option h and a SPOTLIT_PIN layout
    // annotation. When it is set, a text from item.j() is ignored.
    if (item.c() != 0L) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 labelOptionsKey =
          ad_2.Q;
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2 labelOptionsBuilder =
          (as.a_2) as.a.q();
      long c = item.c();
      if (!labelOptionsBuilder.b.B()) {
        labelOptionsBuilder.r();
      }
      as labelOptions = (as) labelOptionsBuilder.b;
      labelOptions.b |= 32;
      labelOptions.h = c;
      joiner.b(labelOptionsKey, (as) labelOptionsBuilder.p());
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 labelLayoutKey = ad_2.H;
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2 labelLayoutBuilder =
          (com.google.android.libraries.navigation.internal.ael.e.a_2)
              com.google.android.libraries.navigation.internal.ael.e.a.q();
      aj_2 annotation =
          (aj_2) ((aj_2.c_2) aj_2.d_3.q()).a(aj_2.a_2.SPOTLIT_PIN).p();
      if (!labelLayoutBuilder.b.B()) {
        labelLayoutBuilder.r();
      }
      com.google.android.libraries.navigation.internal.ael.e labelLayout =
          (com.google.android.libraries.navigation.internal.ael.e) labelLayoutBuilder.b;
      Objects.requireNonNull(annotation);
      labelLayout.c = annotation;
      labelLayout.b |= 1;
      joiner.b(
          labelLayoutKey,
          (com.google.android.libraries.navigation.internal.ael.e) labelLayoutBuilder.p());
    } else if (item.j().c()) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 labelOptionsKey =
          ad_2.Q;
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2 messageBuilder5 =
          (as.a_2) as.a.q();
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2 wrapperBuilder =
          (com.google.android.libraries.navigation.internal.aez.b_2.a_2)
              com.google.android.libraries.navigation.internal.aez.b_2.a.q();
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2 textBuilder =
          (com.google.android.libraries.navigation.internal.aca.a_2.a_3)
              com.google.android.libraries.navigation.internal.aca.a_2.a.q();
      String text = (String) item.j().a();
      if (!textBuilder.b.B()) {
        textBuilder.r();
      }
      com.google.android.libraries.navigation.internal.aca.a_2 textMessage =
          (com.google.android.libraries.navigation.internal.aca.a_2) textBuilder.b;
      Objects.requireNonNull(text);
      textMessage.b |= 8;
      textMessage.f = text;
      if (!wrapperBuilder.b.B()) {
        wrapperBuilder.r();
      }
      com.google.android.libraries.navigation.internal.aez.b_2 wrapperMessage =
          (com.google.android.libraries.navigation.internal.aez.b_2) wrapperBuilder.b;
      com.google.android.libraries.navigation.internal.aca.a_2 builtText =
          (com.google.android.libraries.navigation.internal.aca.a_2) textBuilder.p();
      Objects.requireNonNull(builtText);
      wrapperMessage.c = builtText;
      wrapperMessage.b |= 1;
      if (!messageBuilder5.b.B()) {
        messageBuilder5.r();
      }
      as labelOptions2 = (as) messageBuilder5.b;
      com.google.android.libraries.navigation.internal.aez.b_2 builtWrapper =
          (com.google.android.libraries.navigation.internal.aez.b_2) wrapperBuilder.p();
      builtWrapper.getClass();
      labelOptions2.i = builtWrapper;
      labelOptions2.b |= 128;
      joiner.b(labelOptionsKey, (as) messageBuilder5.p());
    }
    // These extra parts go through m_2 after all other extensions are attached, just before the
    // feature is built.
    if (item.q()) {
      m_2.a(joiner);
    }
    if (item.l() != null) {
      m_2.a(joiner, item.l());
    }
    bf featureInstance = (bf) joiner.p();
    // The built feature is given to the layer with lat/lng E7 world encoding.
    v_2 feature7 =
        layer.c(
            featureInstance,
            com.google.android.libraries.navigation.internal.aef.dq.WORLD_ENCODING_LAT_LNG_E7);
    // The render task is attached before layer.c adds the feature. The appearance animation is
    // attached only afterwards, and only when visible is true.
    feature7.a(new RenderDispatchTask(this, pos, item));
    layer.c(feature7);
    if (visible) {
      feature7.a(new OvershootAnimation(300, 0f, 1.0f));
    }
    // The label style and label line are made after the feature is on the layer. With no label
    // style, the renderable is empty too.
    at<s_2> labelStyle = createLabelStyle(item);
    at<com.google.android.libraries.navigation.internal.rd.k> labelRenderable =
        createRenderable(item, labelStyle);
    LayerRenderer cache =
        new LayerRenderer(
            this,
            feature7,
            labelRenderable,
            icon,
            pin,
            labelStyle,
            (byte) 0);
    // markers is only modified while holding this object's monitor. The block takes it here
    // because createMarker itself is not a synchronized method.
    synchronized (this) {
      markers.a(item, cache);
    }
    // The handle returned is the LayerRenderer itself, and removeOverlay later matches it by
    // reference.
    return cache;
  }

  @Override
  public final synchronized com.google.android.libraries.geo.mapcore.api.model.s_2 a() {
    // Null when nothing is tracked. Otherwise it is the position of the item that
    // CompareLevelComparator orders first, as found by Collections.min.
    if (markers.p()) {
      return null;
    } else {
      return ((com.google.android.libraries.navigation.internal.qz.k)
              Collections.min(markers.o(), new CompareLevelComparator()))
          .h();
    }
  }

  /** Creates the label line for the given item, if a label style is present. */
  private final at<com.google.android.libraries.navigation.internal.rd.k> createRenderable(
      com.google.android.libraries.navigation.internal.qz.k item, at<s_2> labelStyle) {
    if (!labelStyle.c()) {
      return (at<com.google.android.libraries.navigation.internal.rd.k>) (at)
          com.google.android.libraries.navigation.internal.aae.a_2.a;
    }
    // The line is built at the item's position using the label style's value. It is then adjusted
    // through its own transform, taken from line.a(), using item.a() and the u0 coordinate.
    com.google.android.libraries.navigation.internal.rf.f_2 options = tileSupplier.a();
    j_2 line =
        options.a(
            item.h().u0,
            item.h().v0,
            100,
            0.0F,
            2.0F,
            false,
            labelStyle.a().a(),
            false,
            true,
            h_2.a);

    com.google.android.libraries.navigation.internal.rd.m_2 transform = line.a();
    transform.a(item.a(), item.h().u0);
    line.a(transform);
    // The line is registered with the current renderer before it is returned, and the caller
    // stores it in the LayerRenderer handle.
    renderers.a().c(line);
    return at.c(line);
  }

  /**
   * Delegates with animation on and labelling off, so only items that were not tracked before the
   * call animate in.
   */
  @Override
  public final synchronized dq<com.google.android.libraries.navigation.internal.ao.b_2> a(
      Iterable<com.google.android.libraries.navigation.internal.qz.k> items,
      Iterable<com.google.android.libraries.navigation.internal.ao.b_2> current,
      boolean fitView) {
    // Items that are not shown yet animate their appearance.
    return updateMarkersInternal(
        items, current, true, false, false);
  }

  /**
   * Replaces the current handles with one new marker per item and returns the new handles in the
   * order of items.
   */
  private final synchronized dq<com.google.android.libraries.navigation.internal.ao.b_2> updateMarkersInternal(
      Iterable<com.google.android.libraries.navigation.internal.qz.k> items,
      Iterable<com.google.android.libraries.navigation.internal.ao.b_2> current,
      boolean animate,
      boolean enablePin,
      boolean showLabel) {
    dq.b_2 itemIds = new dq.b_2<>();
    // The snapshot must be taken before current is removed. Otherwise a re-added item would look
    // new and animate again. Example: with A and B tracked and items A, C, A is re-created without
    // animation and C animates.
    final di_2 previousVisible =
        em_2.a(markers.o());
    a(current);

    // add new items
    for (com.google.android.libraries.navigation.internal.qz.k item : items) {
      com.google.android.libraries.navigation.internal.ao.b_2 marker =
          createMarker(
              item, animate && !previousVisible.contains(item), showLabel);
      itemIds.a(marker);
    }
    return (dq) itemIds.a();
  }

  private final synchronized void removeOverlay(
      com.google.android.libraries.navigation.internal.ao.b_2 overlay) {
    // Scans the entries for the first value that is this exact handle, so a handle that is not
    // tracked is ignored.
    Map.Entry match = null;
    for (Map.Entry entry : markers.l()) {
      if (entry.getValue() == overlay) {
        match = entry;
        break;
      }
    }
    if (match != null) {
      ((LayerRenderer) match.getValue()).a();
      markers.c(match.getKey(), match.getValue());
      com.google.android.libraries.navigation.internal.qz.k markerItem =
          (com.google.android.libraries.navigation.internal.qz.k) match.getKey();
    }
  }

  @Override
  public final synchronized void a(
      Iterable<com.google.android.libraries.navigation.internal.ao.b_2> items) {
    // Each handle is removed on its own. Handles that are unknown or already removed have no
    // effect.
    for (com.google.android.libraries.navigation.internal.ao.b_2 item : items) {
      removeOverlay(item);
    }
  }

  /**
   * Shows the marker for the given item on the layer; a new position replaces the markers added
   * for the previous one.
   */
  @Override
  public final void a(com.google.android.libraries.navigation.internal.qz.k item) {
    com.google.android.libraries.navigation.internal.to.b_2.a.b();
    z_2 position = z_2.q(item.h());
    ao_2 layer = layerProvider.a();
    // The layer target comes from the item's point id when h_2.c accepts item.c(). Otherwise it
    // comes from item.i() when present, and otherwise from the plain position. This runs on every
    // call, even when the position is unchanged.
    layer.a(
        com.google.android.libraries.geo.mapcore.api.model.h_2.c(item.c())
            ? layer.a(item.c(), z_2.j(position.v0), z_2.z(position.u0))
            : item.i().c()
                ? layer.a((co_2) item.i().a(), position)
                : layer.a(position));
    // The marker is replaced only when the position moves. A second call at the same position
    // re-targets the layer but keeps the existing marker.
    if (!position.equals(origin)) {
      // origin is updated in place because the field is final. Its value is what the next call
      // compares against.
      origin.f0(position);
      // The previous pending markers are removed and one labelled marker is added for this item.
      // It animates unless the item was already tracked.
      pendingMarkers =
          updateMarkersInternal(
              dq.a(item),
              pendingMarkers,
              /* animate= */ true,
              /* enablePin= */ false,
              /* showLabel= */ true);
    }
  }

  @Override
  public final void a(
      com.google.android.libraries.geo.mapcore.api.model.h_2 pointId, z_2 position) {
    // A null pointId becomes 0L, so createMarker skips the branch that needs a non-zero item.c().
    a(com.google.android.libraries.navigation.internal.qz.k.r().a(position.d0()).a(pointId == null ? 0L : pointId.v0).b());
  }

  /**
   * These static accessors give other classes read access to private fields, given a manager
   * instance.
   */
  public static k getSettings(MarkerManager manager) {
    return manager.settings;
  }

  public static com.google.android.libraries.navigation.internal.agw.a_2 getRenderers(
      MarkerManager manager) {
    return manager.renderers;
  }

  public static com.google.android.libraries.navigation.internal.agw.a_2 getLayerProvider(
      MarkerManager manager) {
    return manager.layerProvider;
  }
}
