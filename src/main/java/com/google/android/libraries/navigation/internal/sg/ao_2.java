/*
 * Builds a label from a style spec as lines of text, icon and spacer items, measures them, and
 * draws them as glyph layers on a label canvas. The static builder resolves each spec item, splits
 * lines at breaks, and picks an anchor mode, an optional background layout and a justification;
 * the constructor then measures size and top overflow, and a parallel list of per-item styles
 * starts blank and can be rebuilt from a previous group. g() must succeed before a draw shows
 * anything: it gathers each non-spacer item's glyph lists with a center offset into a render state
 * held in an AtomicReference, and releases the state it replaces. The draw methods store the
 * latest position, angle and scale in that state, and the hit tests and a(bo_2) read them
 * afterwards. Animation uses eight-value arrays, with alpha in slot 0 and the pivot in slots 6 and
 * 7, filled from keyframe curves and composed into per-layer transforms.
 */
package com.google.android.libraries.navigation.internal.sg;

import android.content.res.Resources;
import android.graphics.RectF;

import com.google.android.libraries.navigation.internal.aag.fc_2;
import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.polyline.dg_2;
import com.google.android.libraries.navigation.internal.style2.bt;
import com.google.android.libraries.navigation.internal.style2.bv;

import geometry.MutablePointF;
import geometry.ScaleUtil;

import render.BatchRenderer;
import render.GlyphInfo;
import render.GlyphList;
import render.ItemDraw;
import render.LabelCanvas;
import render.RenderState;
import render.TextureKey;
import render.TextureSlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** A group of label items laid out in lines, together with their styles and current render state. */
class ao_2 {
  private static final com.google.android.libraries.navigation.internal.aai.d g =
      com.google.android.libraries.navigation.internal.aai.d.a(
          "com/google/android/libraries/navigation/internal/sg/ao");

  /**
   * Fallback appearance: the item factories substitute it for a null appearance, and spacers
   * always carry it.
   */
  public static final com.google.android.libraries.navigation.internal.aef.e a =
      com.google.android.libraries.navigation.internal.aef.e.a;
  /**
   * Payload of the shared blank style e.a.
   */
  public static final dg_2 b = dg_2.a;
  /**
   * Zero-width extent of the same type as spacer extents; used by e.a and by e.a(...) when it is
   * given a null extent.
   */
  public static final com.google.android.libraries.navigation.internal.sn.i_2 c =
      new com.google.android.libraries.navigation.internal.sn.d(0.0F);

  /** Size used for items that have no size information available. */
  private static final GlyphList h = new GlyphList(new ArrayList<>());

  /**
   * Normal (1, 0) passed by the short draw overload, which also passes angle 0.
   */
  private static final MutablePointF i = new MutablePointF(1.0F, 0.0F);

  /** Default animation values. */
  private static final float[] j = {1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.5F, 0.5F};

  /** Whether the render state has to be rebuilt. */
  private boolean k = true;
  /**
   * Animation switch: when false, j() and a(int) return 0 without looking at any style or item.
   */
  private final boolean v;

  private final List<List<a_2>> l;
  /**
   * Current render state, replaced as a whole by g() and e(); drawing and hit tests read whichever
   * state is installed at that moment.
   */
  private final AtomicReference<d> o;

  /**
   * Justification read by the offset pass; change it through a(bc_2.a_2) so that the render state
   * is rebuilt.
   */
  public com.google.android.libraries.navigation.internal.aef.bc_2.a_2 d_3;

  /**
   * Render mode; i() reports a single-line DECAL group.
   */
  private final b_2 p;
  /**
   * Set by the builder (false for the short factory, true for the anchored one) and read through
   * b(ao_2).
   */
  private final boolean q;

  /** Content width. */
  private final float s;
  /** Content height. */
  private final float t;
  /** Extra space above the first line. */
  private final float u;

  /** Width of the anchored first item. */
  public final float e_3;
  /** Width of the anchored last item. */
  public final float f;

  /**
   * Background layout, present only when the builder made one; when set, it overrides the measured
   * size in a() and c() and positions the background glyph in the plain draw.
   */
  private final com.google.android.libraries.navigation.internal.sn.b_2 r;

  /**
   * Styles parallel to l: n.get(i).get(j) styles l.get(i).get(j). The list starts as all blank
   * styles and is replaced wholesale by a(previous, styler, type).
   */
  private List<List<e>> n;
  /** Total number of items over all lines. */
  private final int m;

  /**
   * Measures the lines once: width is the widest line's sum of item extent a values, and height is
   * the sum of the line heights plus any overflow of the first and last lines. The background
   * layout, if any, is sized from these results; glyphs are built later, by g().
   */
  private ao_2(
      List<List<a_2>> items,
      com.google.android.libraries.navigation.internal.sn.a_2 anchoring,
      com.google.android.libraries.navigation.internal.aef.bc_2.a_2 justification,
      int anchor,
      b_2 renderMode,
      boolean wrapped,
      boolean animated) {
    this.v = animated;
    this.l = items;

    this.o = new AtomicReference<>(new d());
    this.d_3 = justification;

    this.p = renderMode;

    this.q = wrapped;

    float width;
    float height;
    float topOffset;
    float startWidth;
    float endWidth;

    // Empty input gives an all-zero size, no top offset and no anchored widths.
    if (!items.isEmpty()) {
      float maxLineWidth = 0.0F;
      float totalHeight = 0.0F;
      for (List<a_2> content : items) {
        final int count = content.size();

        float lineWidth = 0.0F;
        float lineHeight = 0.0F;

        for (int index = 0; index < count; index++) {
          final com.google.android.libraries.navigation.internal.sn.i_2 extent =
              content.get(index).c();
          lineWidth += extent.a;
          lineHeight = Math.max(lineHeight, extent.c());
        }

        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        totalHeight += lineHeight;
      }
      // The anchored widths come from the first line's first item and from fc_2.a(base), each only
      // when c_2.a(anchor) or c_2.b(anchor) allows it; with anchor c_2.a (1) both stay 0.
      final List<a_2> base = items.get(0);
      if (!base.isEmpty()) {
        startWidth = c_2.a(anchor) ? base.get(0).c().a : 0.0F;
        endWidth = c_2.b(anchor) ? fc_2.a(base).c().a : 0.0F;
      } else {
        endWidth = 0.0F;
        startWidth = 0.0F;
      }

      final List<a_2> start = items.get(0);
      final List<a_2> end = fc_2.a(items);

      final int startItems = start.size();
      float startExtent = 0.0F;
      float startHeight = 0.0F;
      for (int index = 0; index < startItems; index++) {
        final com.google.android.libraries.navigation.internal.sn.i_2 extent =
            start.get(index).c();
        final float halfHeight = extent.c() / 2.0F;
        startHeight = Math.max(startHeight, halfHeight);
        startExtent = Math.max(startExtent, extent.e() + halfHeight);
      }
      topOffset = startExtent > startHeight ? startExtent - startHeight : 0.0F;

      final int endItems = end.size();
      float endExtent = 0.0F;
      float endHeight = 0.0F;
      // The bottom overflow is worked out the same way from the line returned by fc_2.a(items),
      // but using d() instead of e().
      for (int index = 0; index < endItems; index++) {
        final com.google.android.libraries.navigation.internal.sn.i_2 extent =
            end.get(index).c();
        final float halfHeight = extent.c() / 2.0F;
        endHeight = Math.max(endHeight, halfHeight);
        endExtent = Math.max(endExtent, extent.d() + halfHeight);
      }
      final float bottomOffset = endExtent > endHeight ? endExtent - endHeight : 0.0F;

      // The first and last lines may reach beyond their line heights.
      height = bottomOffset + (totalHeight + topOffset);
      width = maxLineWidth;
    } else {
      height = 0.0F;
      endWidth = 0.0F;
      startWidth = 0.0F;
      topOffset = 0.0F;
      width = 0.0F;
    }

    this.s = width;
    this.t = height;
    this.u = topOffset;
    this.e_3 = startWidth;
    this.f = endWidth;

    // The background layout receives the measured width and height and the two anchored widths.
    if (anchoring != null) {
      this.r = anchoring.a(s, t, e_3, f);
    } else {
      this.r = null;
    }

    // Every item starts with the blank style.
    final int size = items.size();
    // Every line starts with blank styles matching its item count; m counts all items and later
    // sizes the flat lists in g().
    this.n = gc_2.a(size);
    int all = 0;
    for (int index = 0; index < size; index++) {
      final List<a_2> line = items.get(index);
      n.add(Collections.nCopies(line.size(), e.a));
      all += line.size();
    }
    this.m = all;
  }

  /** Returns the longest keyframe duration of the visible item styles. */
  private final long j() {
    // Only visible animated styles (those whose e.d() is true) contribute; a null timing is read
    // as the default ar.a.
    if (!v) {
      return 0L;
    }
    int max = 0;
    for (List<e> line : n) {
      for (e style : line) {
        if (style.d()) {
          com.google.android.libraries.navigation.internal.aef.ar timing = style.c().c;
          if (timing == null) {
            timing = com.google.android.libraries.navigation.internal.aef.ar.a;
          }
          final int showCount = timing.b.size();
          final int hideCount = timing.c.size();
          final int count = Math.max(showCount, hideCount);
          if (count != 0) {
            final List<com.google.android.libraries.navigation.internal.aef.ap_2> showing =
                timing.b;
            final List<com.google.android.libraries.navigation.internal.aef.ap_2> hiding =
                timing.c;
            // Walks the showing (b) and hiding (c) keyframe lists side by side up to the longer
            // length and keeps the largest keyframe c value from either; the int result is widened
            // to long.
            for (int index = 0; index < count; index++) {
              if (index < showCount) {
                max = Math.max(max, showing.get(index).c);
              }
              if (index < hideCount) {
                max = Math.max(max, hiding.get(index).c);
              }
            }
          }
        }
      }
    }
    return max;
  }

  /** Returns the height, taken from the background layout when there is one. */
  public final float a() {
    final com.google.android.libraries.navigation.internal.sn.b_2 layout = this.r;
    if (layout != null) {
      return layout.b;
    }
    return t;
  }

  /** Returns the anchor point's y coordinate. */
  public final float b() {
    // Reads the y of the anchor point that the last draw stored in the current render state.
    return o.get().g.y;
  }

  /** Returns the width, taken from the background layout when there is one. */
  public final float c() {
    final com.google.android.libraries.navigation.internal.sn.b_2 layout = this.r;
    if (layout != null) {
      return layout.a;
    }
    return s;
  }

  /** Returns the current render state. */
  public final d d() {
    l();
    return o.get();
  }

  /** Releases the current render state and removes all items. */
  public final void e() {
    // The empty state is installed before the old state's glyph lists are released; the items are
    // then cleared, but the style lists in n stay as they were.
    o.getAndSet(new d()).c();
    l.clear();
  }

  /** Returns true if any item style is visible. */
  public final boolean f() {
    // Scans the styles in n rather than the items, so the result follows the last a(previous,
    // styler, type) call.
    for (List<e> line : n) {
      for (e style : line) {
        if (style.d()) {
          return true;
        }
      }
    }
    return false;
  }

  /** Rebuilds the render state if needed; returns false while glyphs are not ready yet. */
  public final boolean g() {
    // k is true after construction and after any change that needs new glyphs; when it is false
    // the call returns at once.
    k();
    if (!k) {
      return true;
    }
    // With no lines there is nothing to lay out, so the flag is cleared and the installed state is
    // kept.
    if (l.isEmpty()) {
      k = false;
      return true;
    }
    // Four parallel flat lists, one entry per non-blank item in line order: its glyph list, the
    // item, its style and the style's glyph list.
    final ArrayList<GlyphList> glyphs = gc_2.a(l.size());
    final ArrayList<GlyphList> sizes = gc_2.a(l.size());
    final ArrayList<a_2> list = gc_2.a(m);
    final ArrayList<e> current = gc_2.a(m);
    for (int lineIndex = 0; lineIndex < l.size(); lineIndex++) {
      final List<a_2> line = l.get(lineIndex);
      final List<e> styles = n.get(lineIndex);

      final int size = line.size();
      for (int index = 0; index < size; index++) {
        final a_2 item = line.get(index);
        final e style = styles.get(index);
        // The builder's spacers are BLANK and get no entry here, just as the offset pass skips
        // their extents, so the offsets and the glyph lists stay the same length.
        if (item.b() != aq.BLANK) {
          final GlyphList next = item.c().b();
          // A glyph list that isn't ready aborts the rebuild: every list gathered so far is
          // released and k stays true, so the next call starts over.
          if (next == null) {
            b(glyphs);
            b(sizes);
            k = true;
            return false;
          }
          glyphs.add(next);
          list.add(item);
          current.add(style);
          // A style without a glyph list uses the shared empty list h, which keeps sizes the same
          // length as glyphs.
          GlyphList dim = style.b().b();
          if (dim == null) {
            dim = h;
          }
          sizes.add(dim);
        }
      }
    }
    // Offsets are computed after all glyphs are gathered; getAndSet then installs the new state,
    // and the previous state's glyph lists are released.
    final ArrayList<MutablePointF> offsets = gc_2.a(l.size());
    a(offsets);
    o.getAndSet(new d(this, glyphs, list, current, sizes, offsets, (byte) 0)).c();
    k = false;
    return true;
  }

  /** Releases every glyph list in the list. */
  private static void b(List<GlyphList> items) {
    // Releases by index; the list itself is not cleared.
    final int size = items.size();
    for (int index = 0; index < size; index++) {
      items.get(index).release();
    }
  }

  /** Returns the longest animation duration for the given mode. */
  public final long a(int mode) {
    // Without animation every mode reports 0.
    if (!v) {
      return 0L;
    }
    // For mode al_2.b with a visible animated style, the styles' keyframe durations take
    // precedence when any of them is positive; otherwise the largest of the items' own durations
    // for the mode is returned.
    if (f() && mode == al_2.b) {
      final long found = j();
      if (found > 0L) {
        return found;
      }
    }
    int max = 0;
    for (List<a_2> line : l) {
      for (a_2 item : line) {
        max = Math.max(max, item.a(mode));
      }
    }
    return max;
  }

  /** Tests each glyph list of the current state with the checker's first test. */
  public final boolean b(com.google.android.libraries.navigation.internal.tf.p_2 checker) {
    // An invalid state (no offsets, or offsets and glyph lists of unequal length) never reports a
    // hit.
    final d state = o.get();
    if (!state.d()) {
      return false;
    }
    final int len = state.f.size();
    for (int index = 0; index < len; index++) {
      final MutablePointF offset = state.f.get(index);
      final GlyphList list = state.a.get(index);
      final MutablePointF start = state.g;
      // Each glyph list is tested at the anchor plus its offset, with the stored angle and the
      // list's unscaled width and height; the first hit ends the loop.
      if (checker.a(start.x + offset.x, start.y + offset.y, state.h, list.width, list.height)) {
        return true;
      }
    }
    return false;
  }

  /** Returns the anchor mode for the anchored start and end. */
  private static int a(boolean start, boolean end) {
    // Maps the anchored edges to a mode: both give c_2.d (4), start only gives c_2.b (2), end only
    // gives c_2.c (3), and neither gives c_2.a (1).
    if (start && end) {
      return c_2.d;
    }
    if (start) {
      return c_2.b;
    }
    if (end) {
      return c_2.c;
    }
    return c_2.a;
  }

  public static ao_2 a(
      com.google.android.libraries.navigation.internal.aef.bc_2 spec,
      em_2 feature,
      Resources resources,
      com.google.android.libraries.navigation.internal.sk.b_2 context,
      com.google.android.libraries.navigation.internal.sp.c_2 textMeasurer,
      com.google.android.libraries.navigation.internal.sn.e styleResolver,
      com.google.android.libraries.navigation.internal.tn.a_2.f_2 renderingData,
      com.google.android.libraries.navigation.internal.sk.d options) {
    // Short factory: no node, no anchors, not wrapped, no background and no animation.
    return a(
        spec,
        feature,
        0,
        com.google.android.libraries.navigation.internal.aag.dq.h(),
        resources,
        context,
        textMeasurer,
        styleResolver,
        renderingData,
        options,
        false,
        false,
        false);
  }

  public static ao_2 a(
      com.google.android.libraries.navigation.internal.aef.bc_2 spec,
      em_2 feature,
      int node,
      com.google.android.libraries.navigation.internal.aag.dq<
              com.google.android.libraries.navigation.internal.sy.af_2>
          anchors,
      Resources resources,
      com.google.android.libraries.navigation.internal.sk.b_2 context,
      com.google.android.libraries.navigation.internal.sp.c_2 textMeasurer,
      com.google.android.libraries.navigation.internal.sn.e styleResolver,
      com.google.android.libraries.navigation.internal.tn.a_2.f_2 renderingData,
      com.google.android.libraries.navigation.internal.sk.d options,
      boolean animated) {
    // Anchored factory: always wrapped, with a background when the style defines one; a non-empty
    // anchor list makes the first anchor decide the justification.
    return a(
        spec,
        feature,
        node,
        anchors,
        resources,
        context,
        textMeasurer,
        styleResolver,
        renderingData,
        options,
        true,
        true,
        animated);
  }

  private static ao_2 a(
      com.google.android.libraries.navigation.internal.aef.bc_2 spec,
      em_2 feature,
      int node,
      com.google.android.libraries.navigation.internal.aag.dq<
              com.google.android.libraries.navigation.internal.sy.af_2>
          anchors,
      Resources resources,
      com.google.android.libraries.navigation.internal.sk.b_2 context,
      com.google.android.libraries.navigation.internal.sp.c_2 textMeasurer,
      com.google.android.libraries.navigation.internal.sn.e styleResolver,
      com.google.android.libraries.navigation.internal.tn.a_2.f_2 renderingData,
      com.google.android.libraries.navigation.internal.sk.d options,
      boolean wrapped,
      boolean withBackground,
      boolean animated) {
    com.google.android.libraries.navigation.internal.aae.az.a(context);
    if (spec == null) {
      return null;
    }

    // Spacer widths from the spec are scaled by the display density, so a spacer value of 8 at
    // density 2.0 is 16 pixels wide.
    final float scale = resources.getDisplayMetrics().density;

    final List<List<a_2>> list = new ArrayList<>();
    List<a_2> current = new ArrayList<>();

    final int items = spec.c.size();

    boolean endAnchored = false;
    boolean empty = true;
    boolean oneLine = true;
    boolean startAnchored = false;
    // Items are resolved one at a time; line breaks, text, icons that can't be built, and spacers
    // are each handled in the branches below.
    for (int index = 0; index < items; index++) {
      final com.google.android.libraries.navigation.internal.aef.bb_2 item = spec.c.get(index);

      final com.google.android.libraries.navigation.internal.sy.bk_2 style =
          styleResolver.a(item, feature, node);

      if (item.h) {
        list.add(current);
        current = new ArrayList<>();
        oneLine = false;
      }
      // Styles with e_3 set are skipped entirely and add nothing, not even a spacer.
      if (!style.e_3) {
        // Text needs bit 1 of item.b and a style whose i() is false, and it is added only when
        // a(textMeasurer, text, style) accepts it.
        if ((item.b & 1) != 0 && !style.i()) {
          if (a(textMeasurer, item.c, style)) {
            current.add(
                a_2.b(
                    com.google.android.libraries.navigation.internal.sn.j_2.a(
                        textMeasurer, item.c, style, options, scale),
                    style.w,
                    style.x));
            empty = false;
          }
        } else if (style.i()) {
          final com.google.android.libraries.navigation.internal.sn.f_2 icon =
              com.google.android.libraries.navigation.internal.sn.f_2.a(
                  context,
                  com.google.android.libraries.navigation.internal.aag.dq.a(feature.t().t),
                  item,
                  style,
                  options,
                  renderingData,
                  animated);
          // If any icon can't be built, the whole group is abandoned and null is returned.
          if (icon == null) {
            return null;
          }
          current.add(a_2.a(icon, style.w, style.x));
          // Anchoring is judged by the item's index in the spec, so an icon counts as
          // start-anchored only when it is spec item 0 and as end-anchored only when it is the
          // last spec item.
          if (index == 0) {
            startAnchored = true;
          }
          if (index == items - 1) {
            endAnchored = true;
          }
          empty = false;
        } else {
          // A spacer whose width is read from an extension of the item.
          final com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
                  com.google.android.libraries.navigation.internal.aef.bb_2, Integer>
              extension = com.google.android.libraries.navigation.internal.sy.ar.a;
          final com.google.android.libraries.navigation.internal.afo.ap_2.h_2 checked =
              com.google.android.libraries.navigation.internal.afo.ap_2.a(extension);
          item.a(checked);
          // The width is read only when the extension is present: read.b is used when the stored
          // value is null, otherwise the value is converted through read.a, and the result is
          // scaled by density.
          if (item.v.c(checked.d)) {
            final com.google.android.libraries.navigation.internal.afo.ap_2.h_2 read =
                com.google.android.libraries.navigation.internal.afo.ap_2.a(extension);
            item.a(read);
            final Object value = item.v.a(read.d);
            current.add(
                a_2.a(((Integer) (value == null ? read.b : read.a(value))).intValue() * scale));
          }
        }
      }
    }

    // The trailing line is kept only when it has items.
    if (!current.isEmpty()) {
      list.add(current);
    }

    // Spacers alone don't count as content: if no text or icon was added, all lines are dropped
    // and the group is empty.
    if (empty) {
      list.clear();
    }

    final com.google.android.libraries.navigation.internal.sy.bk_2 tail =
        styleResolver.a(spec, feature, node);

    int anchor = c_2.a;
    // Anchored edges need content, a single line with no break, and a pill background whose o()
    // check passes; otherwise the mode stays c_2.a.
    if (!list.isEmpty() && oneLine && (startAnchored || endAnchored)) {
      // Anchored edges are only used with a pill background.
      final bt pill = tail.o;
      if (pill != null
          && pill.o()
          && tail.o.n() == com.google.android.libraries.navigation.internal.aef.db_2.a_2.PILL) {
        anchor = a(startAnchored, endAnchored);
      }
    }
    bt effect;
    com.google.android.libraries.navigation.internal.sn.a_2 disk;
    // The background layout is built only on request, and only when the style's bt differs from
    // the default bt.a; its alignment falls back to CENTER when the feature's placement maps to
    // none.
    if (withBackground && (effect = tail.o) != null && !effect.equals(bt.a)) {
      final com.google.android.libraries.navigation.internal.aef.a_2 placement = feature.t().e;
      final com.google.android.libraries.navigation.internal.aef.a_2.a_3 alignment =
          com.google.android.libraries.navigation.internal.aef.a_2.a_3.a(
              (placement == null
                      ? com.google.android.libraries.navigation.internal.aef.a_2.a
                      : placement)
                  .d);
      disk =
          new com.google.android.libraries.navigation.internal.sn.a_2(
              tail,
              context,
              resources,
              alignment == null
                  ? com.google.android.libraries.navigation.internal.aef.a_2.a_3.CENTER
                  : alignment,
              com.google.android.libraries.navigation.internal.aag.dq.a(feature.t().t),
              renderingData);
    } else {
      disk = null;
    }

    com.google.android.libraries.navigation.internal.aef.bc_2.a_2 justification;
    // Without anchors, the spec's f value picks the justification, falling back to CENTER_JUSTIFY;
    // otherwise the first anchor decides.
    if (anchors.isEmpty()) {
      justification = com.google.android.libraries.navigation.internal.aef.bc_2.a_2.a(spec.f);
      if (justification == null) {
        justification =
            com.google.android.libraries.navigation.internal.aef.bc_2.a_2.CENTER_JUSTIFY;
      }
    } else {
      justification = anchors.get(0).a();
    }

    // Features whose O() is true render as DECAL; all others render as BILLBOARDED.
    return new ao_2(
        list,
        disk,
        justification,
        anchor,
        feature.O() ? b_2.DECAL : b_2.BILLBOARDED,
        wrapped,
        animated);
  }

  /** Rebuilds the item styles from the items of a previous group. */
  public final void a(
      ao_2 previous, com.google.android.libraries.navigation.internal.rd.bn_2 styler, int type) {
    // Pairs each item of this group with the item at the same line and index in the previous
    // group; positions with no counterpart get the blank style.
    final int size = previous.l.size();
    final int size1 = l.size();
    this.n = gc_2.a(size1);
    for (int lineIndex = 0; lineIndex < size1; lineIndex++) {
      final List<a_2> list;
      final int size2;
      if (lineIndex < size) {
        list = previous.l.get(lineIndex);
        size2 = list.size();
      } else {
        list = null;
        size2 = 0;
      }
      final List<a_2> items = l.get(lineIndex);
      final int size3 = items.size();
      final List<e> line = gc_2.a(size3);
      for (int index = 0; index < size3; index++) {
        aq itemType = aq.BLANK;
        dg_2 payload;
        com.google.android.libraries.navigation.internal.sn.i_2 extent;
        // The styler sees the old and new items' a() values plus the type; the old item's extent
        // and type carry over into the new style.
        if (list != null && index < size2) {
          final a_2 old = list.get(index);
          payload = styler.a(old.a(), items.get(index).a(), type);
          extent = old.c();
          itemType = old.b();
        } else {
          payload = null;
          extent = null;
        }
        if (payload != null) {
          final int flags = payload.b;
          // Payload flag bit 1 or bit 2 marks the glyphs stale, so the next g() rebuilds; this
          // method only ever raises the flag and never lowers it.
          this.k |= (flags & 1) != 0 || (flags & 2) != 0;
          // Extents of type f_2 are replaced through f_2.a(extent, true) before they are stored in
          // the style.
          if (extent instanceof com.google.android.libraries.navigation.internal.sn.f_2) {
            extent =
                com.google.android.libraries.navigation.internal.sn.f_2.a(
                    (com.google.android.libraries.navigation.internal.sn.f_2) extent, true);
          }
          line.add(e.a(payload, extent, itemType));
        } else {
          line.add(e.a);
        }
      }
      n.add(line);
    }
  }

  /** Composes the animation transform for one glyph layer into the given transform. */
  private static void a(
      com.google.android.libraries.navigation.internal.ts.b_2 animation,
      float[] values,
      float width,
      float height,
      int layer,
      cz state,
      MutablePointF position,
      float angle,
      com.google.android.libraries.navigation.internal.ts.b_2 scratch) {
    // The pivot is copied from slots 6 and 7 into the draw state's shared array, which is
    // therefore overwritten for every layer.
    final float[] pivot = state.q;
    pivot[0] = values[6];
    pivot[1] = values[7];
    // Only layer 0 applies the -0.5 shift, the scaled size and the draw position to animation;
    // later layers skip these calls.
    if (layer == 0) {
      animation.b(-0.5F, -0.5F);
      animation.a(width, height);
      animation.b(position.x, position.y);
    }
    animation.a(pivot, pivot);
    // The scratch transform receives, in order: minus the pivot, slots 2 and 3 times the size,
    // slot 1 times 2π (a fraction of a turn converted to radians), slots 4 and 5 times the size,
    // the draw angle, and then the pivot. The result is then combined into animation.
    scratch.a();
    scratch.b(-values[6], -values[7]);
    scratch.a(values[2] * width, values[3] * height);
    scratch.a(values[1] * 2.0F * 3.1415927F);
    scratch.b(values[4] * width, values[5] * height);
    scratch.a(angle);
    scratch.b(pivot[0], pivot[1]);
    animation.a(scratch);
  }

  /** Computes the center offset of every non-spacer item relative to the group center. */
  private final void a(ArrayList<MutablePointF> labels) {
    // Lines are placed from y = t - u downward, each line lowering y by its tallest item. x starts
    // at (s - lineWidth) / 2 for centered lines, at s - lineWidth for right-justified ones, and at
    // 0 for any other justification.
    float y = t - u;
    for (int lineIndex = 0; lineIndex < l.size(); lineIndex++) {
      final List<a_2> content = l.get(lineIndex);
      final int items = content.size();
      float x = 0.0F;
      float h = 0.0F;
      float lineWidth = 0.0F;
      for (int index = 0; index < items; index++) {
        final com.google.android.libraries.navigation.internal.sn.i_2 layout =
            content.get(index).c();
        h = Math.max(h, layout.c());
        lineWidth += layout.a;
      }
      final com.google.android.libraries.navigation.internal.aef.bc_2.a_2 justification =
          this.d_3;
      if (justification
          == com.google.android.libraries.navigation.internal.aef.bc_2.a_2.CENTER_JUSTIFY) {
        x = (s - lineWidth) / 2.0F;
      } else if (justification
          == com.google.android.libraries.navigation.internal.aef.bc_2.a_2.RIGHT_JUSTIFY) {
        x = s - lineWidth;
      }
      final int count = content.size();
      for (int index = 0; index < count; index++) {
        final com.google.android.libraries.navigation.internal.sn.i_2 layout =
            content.get(index).c();
        // Spacer extents only advance x; every other item adds one offset, which keeps the offsets
        // aligned with the glyph lists that g() gathers.
        if (layout instanceof com.google.android.libraries.navigation.internal.sn.d) {
          x += layout.a;
        } else {
          final float width = layout.a;
          final float height = layout.b;
          // An item shorter than its line is centered vertically within it and shifted by its e()
          // value, and the result is made relative to the group center. Example: s 100, t 40, u 0
          // and one centered item with a 20, b 10, c() 10 and e() 0 give x 40, cy 40, cx -10 and
          // by 20, so the offset is (0, -15).
          final float vy = y - (h - layout.c()) / 2.0F;
          final float cy = layout.e() + vy;
          final float cx = x - s * 0.5F;
          final float by = cy - t * 0.5F;
          labels.add(new MutablePointF((cx + (width + cx)) * 0.5F, -(by - height + by) * 0.5F));
          x += layout.a;
        }
      }
      y -= h;
    }
  }

  /** Applies the keyframe's curves at the given progress to the animation values. */
  private static void a(
      com.google.android.libraries.navigation.internal.aef.ap_2 keyframe,
      float progress,
      float[] values) {
    // Curves fill value slots in a fixed order: k fills 0, j fills 1, h fills 2, i fills 3, f
    // fills 4 and g fills 5. A null curve is replaced by the default g_2.a.
    final com.google.android.libraries.navigation.internal.aef.g_2 curve0 = keyframe.k;
    a(
        curve0 == null ? com.google.android.libraries.navigation.internal.aef.g_2.a : curve0,
        progress,
        values,
        0);
    final com.google.android.libraries.navigation.internal.aef.g_2 curve1 = keyframe.j;
    a(
        curve1 == null ? com.google.android.libraries.navigation.internal.aef.g_2.a : curve1,
        progress,
        values,
        1);
    final com.google.android.libraries.navigation.internal.aef.g_2 curve2 = keyframe.h;
    a(
        curve2 == null ? com.google.android.libraries.navigation.internal.aef.g_2.a : curve2,
        progress,
        values,
        2);
    final com.google.android.libraries.navigation.internal.aef.g_2 curve3 = keyframe.i;
    a(
        curve3 == null ? com.google.android.libraries.navigation.internal.aef.g_2.a : curve3,
        progress,
        values,
        3);
    final com.google.android.libraries.navigation.internal.aef.g_2 curve4 = keyframe.f;
    a(
        curve4 == null ? com.google.android.libraries.navigation.internal.aef.g_2.a : curve4,
        progress,
        values,
        4);
    final com.google.android.libraries.navigation.internal.aef.g_2 curve5 = keyframe.g;
    a(
        curve5 == null ? com.google.android.libraries.navigation.internal.aef.g_2.a : curve5,
        progress,
        values,
        5);
    // Flag bits 2 and 4 set pivot slots 6 and 7 directly from the keyframe, with no curve.
    final int flags = keyframe.b;
    if ((flags & 2) != 0) {
      values[6] = keyframe.d;
    }
    if ((flags & 4) != 0) {
      values[7] = keyframe.e;
    }
  }

  /** Applies a text animation curve at the given progress to the animation values. */
  private static void a(
      com.google.android.libraries.navigation.internal.aef.dc_2 frame,
      float progress,
      float[] values) {
    // A text animation drives only slot 0.
    final com.google.android.libraries.navigation.internal.aef.g_2 curve = frame.d;
    a(
        curve == null ? com.google.android.libraries.navigation.internal.aef.g_2.a : curve,
        progress,
        values,
        0);
  }

  /** Applies the text animation for the given mode and time. */
  private static void a(
      int mode,
      long time,
      com.google.android.libraries.navigation.internal.aef.cz spec,
      float[] values) {
    // mode - 1 selects the case: mode 2 plays c, mode 3 plays d and mode 4 loops e, while any
    // other mode leaves the values untouched. Each case needs its bit (1, 2 or 4) set in spec.b
    // and a positive duration.
    switch (mode - 1) {
      case 1:
        if ((spec.b & 1) != 0) {
          com.google.android.libraries.navigation.internal.aef.dc_2 entry = spec.c;
          if (entry == null) {
            entry = com.google.android.libraries.navigation.internal.aef.dc_2.a;
          }
          final int duration = entry.c;
          if (duration > 0) {
            // One-shot modes apply only while progress is between 0 and 1; once the duration has
            // passed, the values stay at whatever the caller set.
            final float progress = (float) time / duration;
            if (progress <= 1.0F && progress >= 0.0F) {
              a(entry, progress, values);
            }
          }
        }
        return;
      case 2:
        if ((spec.b & 2) != 0) {
          com.google.android.libraries.navigation.internal.aef.dc_2 exit = spec.d;
          if (exit == null) {
            exit = com.google.android.libraries.navigation.internal.aef.dc_2.a;
          }
          final int duration = exit.c;
          if (duration > 0) {
            final float progress = (float) time / duration;
            if (progress <= 1.0F && progress >= 0.0F) {
              a(exit, progress, values);
            }
          }
        }
        return;
      case 3:
        if ((spec.b & 4) != 0) {
          com.google.android.libraries.navigation.internal.aef.dc_2 loop = spec.e;
          if (loop == null) {
            loop = com.google.android.libraries.navigation.internal.aef.dc_2.a;
          }
          final int duration = loop.c;
          if (duration > 0) {
            // Looping wraps progress with % 1, so time 1500 with duration 1000 gives 0.5.
            a(loop, (float) time / duration % 1.0F, values);
          }
        }
        return;
      default:
        return;
    }
  }

  /** Resets the values and applies the item's own icon or text animation. */
  private static void a(int mode, long time, a_2 item, int layer, float[] values) {
    // Starts from the defaults in j on every call, so no earlier layer's values carry over.
    System.arraycopy(j, 0, values, 0, values.length);
    // Icon animation is used for an ICON item whose appearance has bit 1 set, and text animation
    // for a TEXT item with bit 2 set; any other item keeps the defaults.
    if (item.b() == aq.ICON && (item.d().b & 1) != 0) {
      final com.google.android.libraries.navigation.internal.aef.ao_2 icon = item.d().c;
      a(
          mode,
          time,
          icon == null ? com.google.android.libraries.navigation.internal.aef.ao_2.a : icon,
          layer,
          values);
      return;
    }
    if (item.b() == aq.TEXT && (item.d().b & 2) != 0) {
      final com.google.android.libraries.navigation.internal.aef.cz text = item.d().d;
      a(
          mode,
          time,
          text == null ? com.google.android.libraries.navigation.internal.aef.cz.a : text,
          values);
    }
  }

  /** Applies the icon animation of the given layer for the given mode and time. */
  private static void a(
      int mode,
      long time,
      com.google.android.libraries.navigation.internal.aef.ao_2 spec,
      int layer,
      float[] values) {
    // Uses the same mode mapping as the text variant, but each mode picks the keyframe at this
    // layer's index from c, d or e; a layer past the end of the list keeps its values.
    switch (mode - 1) {
      case 1:
        if (spec.c.size() > layer) {
          final com.google.android.libraries.navigation.internal.aef.ap_2 entry =
              spec.c.get(layer);
          final int duration = entry.c;
          if (duration > 0) {
            final float progress = (float) time / duration;
            if (progress <= 1.0F && progress >= 0.0F) {
              a(entry, progress, values);
            }
          }
        }
        return;
      case 2:
        if (spec.d.size() > layer) {
          final com.google.android.libraries.navigation.internal.aef.ap_2 exit =
              spec.d.get(layer);
          final int duration = exit.c;
          if (duration > 0) {
            final float progress = (float) time / duration;
            if (progress <= 1.0F && progress >= 0.0F) {
              a(exit, progress, values);
            }
          }
        }
        return;
      case 3:
        if (spec.e.size() > layer) {
          final com.google.android.libraries.navigation.internal.aef.ap_2 loop =
              spec.e.get(layer);
          final int duration = loop.c;
          if (duration > 0) {
            a(loop, (float) time / duration % 1.0F, values);
          }
        }
        return;
      default:
        return;
    }
  }

  /** Fills one draw of a glyph layer with its alpha, glyph and transform. */
  private static void a(
      ItemDraw drawing,
      com.google.android.libraries.navigation.internal.ts.b_2 transformA,
      com.google.android.libraries.navigation.internal.ts.b_2 transformC,
      GlyphList glyphs,
      GlyphList sizes,
      float width,
      float height,
      float scaledWidth,
      float scaledHeight,
      int layer,
      cz state,
      MutablePointF position,
      float angle,
      int mode,
      long time,
      a_2 item,
      e style) {
    // Both arrays and the transforms belong to the draw state and are overwritten for every layer.
    final float[] animation = state.i;
    final float[] matrix = state.j;
    // Style animation replaces the item's own animation only in mode ak_2.b with a visible
    // animated style. The showing keyframes then fill matrix, the hiding keyframes fill animation,
    // and retry stays true while time is below the style's duration.
    final boolean animated = mode == ak_2.b && style.d();
    boolean retry;
    if (animated) {
      retry = a(time, style.c(), layer, matrix, animation);
    } else {
      a(mode, time, item, layer, animation);
      retry = false;
    }
    final com.google.android.libraries.navigation.internal.ts.b_2 transformB = state.n;
    a(transformA, animation, scaledWidth, scaledHeight, layer, state, position, angle, transformB);
    com.google.android.libraries.navigation.internal.ts.b_2 transform;
    // While retry is true, the layer uses the transform built from matrix (state.p), matrix's
    // alpha and the style's glyph list from sizes; otherwise it uses the transform from animation,
    // that array's alpha and the item's glyph list.
    if (animated) {
      transform = state.p;
      a(transformC, matrix, scaledWidth, scaledHeight, layer, state, position, angle, transform);
      if (!retry) {
        transform = transformB;
      }
    } else {
      transform = transformB;
    }
    drawing.alpha = retry ? matrix[0] : animation[0];
    final GlyphInfo info = (retry ? sizes : glyphs).get(layer);
    drawing.glyph = info;
    if (info != null) {
      // Scale around the center by the glyph's size relative to the item's size.
      final float sx = info.width() / width;
      final float sy = info.height() / height;
      transform.d(0.5F, 0.5F);
      transform.c(sx, sy);
      transform.d(-0.5F, -0.5F);
      drawing.transform.a(transform);
    }
  }

  /** Evaluates the curve at the given progress into one animation value. */
  private static void a(
      com.google.android.libraries.navigation.internal.aef.g_2 config,
      float progress,
      float[] values,
      int index) {
    // A curve with no points in b leaves the slot at its current value.
    if (config.b.size() > 0) {
      values[index] = com.google.android.libraries.navigation.internal.tf.b_2.a(config).a(progress);
    }
  }

  /** Changes the justification and rebuilds the render state. */
  public final void a(com.google.android.libraries.navigation.internal.aef.bc_2.a_2 newValue) {
    // An equal value does nothing. A new value marks the state stale and rebuilds at once; if the
    // glyphs aren't ready, the rebuild returns false and k stays set for a later g().
    if (!newValue.equals(this.d_3)) {
      this.d_3 = newValue;
      k = true;
      g();
    }
  }

  /** Tests each glyph list of the current state with the checker's second test. */
  public final boolean a(com.google.android.libraries.navigation.internal.tf.p_2 checker) {
    // Same scan as b(checker), but calls the checker's b test.
    final d state = o.get();
    if (!state.d()) {
      return false;
    }
    final int len = state.f.size();
    for (int index = 0; index < len; index++) {
      final MutablePointF offset = state.f.get(index);
      final GlyphList glyphs = state.a.get(index);
      final MutablePointF start = state.g;
      if (checker.b(start.x + offset.x, start.y + offset.y, state.h, glyphs.width, glyphs.height)) {
        return true;
      }
    }
    return false;
  }

  public final boolean a(bo_2 canvas) {
    // Delegates to the current render state, which uses the position, angle and scale stored by
    // the last draw.
    return o.get().a(canvas);
  }

  /**
   * Applies the showing and hiding keyframes of the style to the two value arrays and returns
   * whether the style's own duration is still running.
   */
  private static boolean a(long now, dg_2 style, int index, float[] start, float[] end) {
    // Both arrays are reset to the defaults first, so a missing keyframe leaves default values.
    System.arraycopy(j, 0, start, 0, start.length);
    System.arraycopy(j, 0, end, 0, end.length);
    com.google.android.libraries.navigation.internal.aef.ar timing = style.c;
    if (timing == null) {
      timing = com.google.android.libraries.navigation.internal.aef.ar.a;
    }
    long duration = 0L;
    // The style's own duration for this layer comes from timing.d; with no entry it is 0, and the
    // method returns false for any time of 0 or more.
    if (index < timing.d.size()) {
      duration = timing.d.b(index);
    }
    if (index < timing.b.size()) {
      final com.google.android.libraries.navigation.internal.aef.ap_2 custom =
          timing.b.get(index);
      // Progress is clamped at 1, so a finished keyframe holds its end values, and a negative time
      // applies nothing. Example: now 150 with a keyframe c of 300 gives 0.5.
      final float progress = (float) now / custom.c;
      if (progress >= 0.0F) {
        a(custom, Math.min(progress, 1.0F), start);
      }
    }
    if (index < timing.c.size()) {
      final com.google.android.libraries.navigation.internal.aef.ap_2 custom =
          timing.c.get(index);
      final float progress = (float) now / custom.c;
      if (progress >= 0.0F) {
        a(custom, Math.min(progress, 1.0F), end);
      }
    }
    return now < duration;
  }

  /** Returns true if the text is non-empty and its style has a visible color. */
  private static boolean a(
      com.google.android.libraries.navigation.internal.sp.c_2 measurer,
      String text,
      com.google.android.libraries.navigation.internal.sy.bk_2 pointLabelStyle) {
    // Null or empty text, or a null measurer, is rejected before the style is examined.
    if (text != null && text.length() != 0 && measurer != null) {
      final bv textStyle = pointLabelStyle.n;
      if (textStyle == null) {
        return false;
      }
      final int color = textStyle.e();
      // Requires n.g() above 0 and a nonzero top byte in the ARGB color, so 0x00FFFFFF fails and
      // 0x80FFFFFF passes.
      if (pointLabelStyle.n.g() > 0 && (color & ~0xffffff) != 0) {
        return true;
      }
    }
    return false;
  }

  public final boolean a(
      cz drawState,
      LabelCanvas canvas,
      float x,
      float y,
      float scale,
      float depth,
      RenderState state) {
    // Draws without rotation, using the normal i = (1, 0).
    return a(drawState, canvas, x, y, 0.0, scale, i, depth, state);
  }

  /** Draws the background and all glyphs at the given position, scale and orientation. */
  public final boolean a(
      cz drawState,
      LabelCanvas canvas,
      float x,
      float y,
      double angle,
      float scale,
      MutablePointF normal,
      float depth,
      RenderState state) {
    // The position, angle and scale are written into the current render state before drawing, so
    // that the hit tests and a(bo_2) can use them later.
    final MutablePointF temp = drawState.b;
    final d next = o.get();
    final MutablePointF start = next.g;
    start.x = x;
    start.y = y;
    next.h = angle;
    next.i = scale;

    final GlyphList board = next.e;
    // The background is drawn only when the state has a background glyph list, the group has a
    // layout, and the list's first glyph exists.
    if (board != null && r != null) {
      final GlyphInfo background = board.get(0);
      if (background != null) {
        canvas.drawGlyph(
            background,
            state,
            x,
            y,
            normal.x,
            normal.y,
            background.width() * scale,
            background.height() * scale,
            background.u,
            background.v,
            background.uScale,
            background.vScale,
            depth);
        // Move the glyphs to the middle of the background layout.
        final RectF rect = r.a();
        // The glyph origin is shifted by half the negated layout rectangle size, scaled, and then
        // combined with the normal. Example: left 0, right 60 and scale 2 give cx -60.
        final float cx = (rect.left - rect.right) / 2.0F * scale;
        final float cy = (rect.top - rect.bottom) / 2.0F * scale;
        temp.x = cx;
        temp.y = cy;
        MutablePointF.multiply(temp, normal, temp);
        x += temp.x;
        y += temp.y;
      }
    }

    // Each non-spacer item's offset is combined with the normal, scaled and added to the position;
    // every non-null layer of its glyph list is drawn there at its scaled size.
    final int offsets = next.f.size();
    for (int index = 0; index < offsets; index++) {
      MutablePointF.multiply(next.f.get(index), normal, temp);
      final GlyphList glyphs = next.a.get(index);
      for (int layer = 0; layer < glyphs.size(); layer++) {
        final GlyphInfo glyph = glyphs.get(layer);
        if (glyph != null) {
          canvas.drawGlyph(
              glyph,
              state,
              temp.x * scale + x,
              temp.y * scale + y,
              normal.x,
              normal.y,
              glyph.width() * scale,
              glyph.height() * scale,
              glyph.u,
              glyph.v,
              glyph.uScale,
              glyph.vScale,
              depth);
        }
      }
    }
    return true;
  }

  /**
   * Draws the first glyph as a quad projected through the camera; returns false if a corner can't
   * be projected.
   */
  public boolean a(
      cz drawState,
      LabelCanvas canvas,
      float x,
      float y,
      float scale,
      double angle,
      MutablePointF normal,
      float depth,
      RenderState state,
      com.google.android.libraries.navigation.internal.rm.w_2 camera) {
    // Only the first offset and the first glyph of the first list are used; with no offsets,
    // nothing is drawn and true is returned.
    final d current = this.o.get();
    if (current.f.isEmpty()) {
      return true;
    }
    MutablePointF firstOffset;
    if (current.f.size() > 1 || (firstOffset = current.f.get(0)).dot(firstOffset) > 0.1) {
      com.google.android.libraries.navigation.internal.lg.o_2.b(
          "Rendering a perspective label with element offsets; this won't work");
    }
    // The offset is combined with (cos, sin) of the angle before the anchor is projected into
    // drawState.g; if the projection fails, the method returns false.
    final double cos = Math.cos(angle);
    final double sin = Math.sin(angle);
    final MutablePointF direction = drawState.b;
    direction.x = (float) cos;
    direction.y = (float) sin;
    final MutablePointF offset = drawState.c;
    MutablePointF.multiply(current.f.get(0), direction, offset);
    final GlyphInfo glyph = current.a.get(0).get(0);
    com.google.android.libraries.navigation.internal.aae.az.a(glyph);
    if (!com.google.android.libraries.navigation.internal.rm.n_2.a(
        camera, offset.x * scale + x, offset.y * scale + y, drawState.g, drawState.i)) {
      return false;
    }
    final com.google.android.libraries.geo.mapcore.api.model.z_2 anchorPoint = drawState.g;
    final int anchorX = anchorPoint.u0;
    final int anchorY = anchorPoint.v0;
    // Each glyph pixel becomes pixelSize units: camera.t().j converted by ScaleUtil.toFloat, times
    // scale, divided by camera.j(). The normal moves the quad's origin: with pixelSize 2, normal.x
    // 0.5 and glyph width 40, left is -1 and right is 79.
    final float inverseZoom = 1.0F / camera.j();
    final float pixelSize = ScaleUtil.toFloat(camera.t().j) * scale * inverseZoom;
    final float left = -normal.x * pixelSize;
    final float top = -normal.y * pixelSize;
    final float right = glyph.width() * pixelSize + left;
    final float bottom = glyph.height() * pixelSize + top;
    final double negSin = -sin;
    final double negCos = -cos;
    // The quad record is created once per render state and then reused; its two axes are the
    // rotated width and height vectors.
    if (current.j == null) {
      current.j = new ar();
    }
    final ar quad = current.j;
    final MutablePointF axisX = quad.b;
    final double quadWidth = right - left;
    axisX.x = (float) (quadWidth * cos);
    axisX.y = (float) (quadWidth * negSin);
    final MutablePointF axisY = quad.c;
    final double quadHeight = bottom - top;
    axisY.x = (float) (quadHeight * negSin);
    axisY.y = (float) (quadHeight * negCos);

    // Project the four rotated corners of the quad around the anchor.
    final com.google.android.libraries.geo.mapcore.api.model.z_2 corner = drawState.g;
    // Each corner is the anchor plus left or right along (cos, -sin) and top or bottom along
    // (-sin, -cos), truncated to int; all four corners must project, or the method returns false.
    final double originX = anchorX;
    final double leftD = left;
    final double leftX = leftD * cos + originX;
    final double bottomD = bottom;
    final double bottomX = bottomD * negSin;
    final double originY = anchorY;
    final double leftY = leftD * negSin + originY;
    final double bottomY = bottomD * negCos;
    corner.d((int) (leftX + bottomX), (int) (leftY + bottomY));
    if (!com.google.android.libraries.navigation.internal.rm.n_2.a(camera, corner, drawState.i)) {
      return false;
    }
    final float leftBottomX = drawState.i[0];
    final float leftBottomY = drawState.i[1];

    final double topD = top;
    final double topX = topD * negSin;
    final double topY = topD * negCos;
    corner.d((int) (leftX + topX), (int) (leftY + topY));
    current.j.a.f0(corner);
    if (!com.google.android.libraries.navigation.internal.rm.n_2.a(camera, corner, drawState.i)) {
      return false;
    }
    final float leftTopX = drawState.i[0];
    final float leftTopY = drawState.i[1];

    final double rightD = right;
    final double rightX = rightD * cos + originX;
    final double rightY = rightD * negSin + originY;
    corner.d((int) (rightX + topX), (int) (rightY + topY));
    if (!com.google.android.libraries.navigation.internal.rm.n_2.a(camera, corner, drawState.i)) {
      return false;
    }
    final float rightTopX = drawState.i[0];
    final float rightTopY = drawState.i[1];

    corner.d((int) (rightX + bottomX), (int) (rightY + bottomY));
    if (!com.google.android.libraries.navigation.internal.rm.n_2.a(camera, corner, drawState.i)) {
      return false;
    }
    final float rightBottomX = drawState.i[0];
    final float rightBottomY = drawState.i[1];

    final float u = glyph.u;
    final float v = glyph.v;
    final float uScale = glyph.uScale;
    final float vScale = glyph.vScale;
    final com.google.android.libraries.navigation.internal.aae.at<TextureSlot> slot =
        canvas.textures.acquire(glyph.texture, state, 1);
    // The quad is drawn only when the texture slot is available, and the slot is released right
    // after drawing.
    if (slot.c()) {
      canvas.drawQuad(
          leftBottomX,
          leftBottomY,
          leftTopX,
          leftTopY,
          rightTopX,
          rightTopY,
          rightBottomX,
          rightBottomY,
          u,
          v,
          uScale,
          vScale,
          depth,
          slot.a());
      canvas.textures.release(slot.a());
    }

    // Update the anchor and rotation from the projected center and right-middle points.
    final double horizontalSum = left + right;
    final double verticalSum = top + bottom;
    // After drawing, the projected center and right-middle points replace the stored anchor and
    // angle, using atan2 of their difference. If either projection fails, the previous values
    // stay, but the method still returns true.
    corner.d(
        (int) ((verticalSum * negSin + horizontalSum * cos) * 0.5 + originX),
        (int) ((verticalSum * negCos + horizontalSum * negSin) * 0.5 + originY));
    if (com.google.android.libraries.navigation.internal.rm.n_2.a(camera, corner, drawState.i)) {
      final float centerX = drawState.i[0];
      final float centerY = drawState.i[1];
      final double halfVertical = verticalSum * 0.5;
      corner.d((int) (halfVertical * negSin + rightX), (int) (halfVertical * negCos + rightY));
      if (com.google.android.libraries.navigation.internal.rm.n_2.a(camera, corner, drawState.i)) {
        final float rightCenterX = drawState.i[0];
        final float rightCenterY = drawState.i[1];
        final MutablePointF labelAnchor = current.g;
        labelAnchor.x = centerX;
        labelAnchor.y = centerY;
        current.h = Math.atan2(rightCenterY - centerY, rightCenterX - centerX);
        current.i = scale;
      }
    }
    return true;
  }

  /**
   * Draws the label with animated glyph layers through the canvas' batch renderer, or falls back to
   * the plain draw.
   */
  public final boolean a(
      cz drawState,
      LabelCanvas canvas,
      float x,
      float y,
      double angle,
      float scale,
      MutablePointF normal,
      float depth,
      RenderState state,
      int mode,
      long time) {
    // Position and angle are stored in the state first; scale is stored only on the batch path,
    // because the fallback draw stores its own.
    final d next = this.o.get();
    final MutablePointF start = next.g;
    start.x = x;
    start.y = y;
    next.h = angle;
    // The batch path needs a batch renderer and no drawable background; otherwise the plain draw
    // at the end handles everything.
    if (canvas.batchRenderer != null && (next.e == null || r == null)) {
      next.i = scale;
      final MutablePointF position = drawState.f;
      final int offsets = next.f.size();
      for (int index = 0; index < offsets; index++) {
        final MutablePointF offset = drawState.b;
        MutablePointF.multiply(next.f.get(index), normal, offset);
        final GlyphList glyphs = next.a.get(index);
        final GlyphList sizes = next.d.get(index);
        com.google.android.libraries.navigation.internal.aae.az.a(glyphs);
        com.google.android.libraries.navigation.internal.aae.az.a(sizes);
        final a_2 item = next.b.get(index);
        final e style = next.c.get(index);
        final float px = offset.x * scale + x;
        final float py = offset.y * scale + y;
        position.x = px;
        position.y = py;
        float width = glyphs.width;
        float height = glyphs.height;
        // During style animation with payload bit 1, the item's size grows to the larger of its
        // glyph list and the style's glyph list, so both layers share one frame.
        if (mode == ak_2.b && (style.c().b & 1) != 0) {
          final float sizeWidth = sizes.width;
          final float sizeHeight = sizes.height;
          width = Math.max(width, sizeWidth);
          height = Math.max(height, sizeHeight);
        }
        final float scaledWidth = width * scale;
        final float scaledHeight = height * scale;
        final com.google.android.libraries.navigation.internal.ts.b_2 transformA = drawState.m;
        final com.google.android.libraries.navigation.internal.ts.b_2 transformC = drawState.o;
        transformA.a();
        transformC.a();
        // Layers are counted over both lists and capped at 6; each layer uses a preallocated draw
        // from drawState.r.
        final int layers = Math.max(glyphs.size(), sizes.size());
        final List<ItemDraw> draws = drawState.s;
        draws.clear();
        for (int layer = 0; layer < layers && layer < 6; layer++) {
          final ItemDraw drawing = drawState.r[layer];
          draws.add(drawing);
          a(
              drawing,
              transformA,
              transformC,
              glyphs,
              sizes,
              width,
              height,
              scaledWidth,
              scaledHeight,
              layer,
              drawState,
              position,
              (float) angle,
              mode,
              time,
              item,
              style);
        }
        final BatchRenderer renderer = canvas.batchRenderer;
        if (renderer != null && draws.size() > 0) {
          // The bounds start from BatchRenderer.EMPTY_BOUNDS and grow by each layer's unit quad
          // mapped through its transform; texture ends up as the texture of the last non-null
          // glyph.
          TextureKey texture = null;
          // Bounding box of all layers, as min x, min y, max x, max y.
          final float[] bounds = Arrays.copyOf(BatchRenderer.EMPTY_BOUNDS, 4);
          for (int layer = 0; layer < draws.size(); layer++) {
            final ItemDraw drawing = draws.get(layer);
            final float[] corners = drawing.corners;
            final GlyphInfo glyph = drawing.glyph;
            if (glyph != null) {
              texture = glyph.texture;
              drawing.transform.a(corners, BatchRenderer.UNIT_QUAD);
              bounds[0] = Math.min(bounds[0], corners[0]);
              bounds[0] = Math.min(bounds[0], corners[2]);
              bounds[0] = Math.min(bounds[0], corners[4]);
              bounds[0] = Math.min(bounds[0], corners[6]);
              bounds[1] = Math.min(bounds[1], corners[1]);
              bounds[1] = Math.min(bounds[1], corners[3]);
              bounds[1] = Math.min(bounds[1], corners[5]);
              bounds[1] = Math.min(bounds[1], corners[7]);
              bounds[2] = Math.max(bounds[2], corners[0]);
              bounds[2] = Math.max(bounds[2], corners[2]);
              bounds[2] = Math.max(bounds[2], corners[4]);
              bounds[2] = Math.max(bounds[2], corners[6]);
              bounds[3] = Math.max(bounds[3], corners[1]);
              bounds[3] = Math.max(bounds[3], corners[3]);
              bounds[3] = Math.max(bounds[3], corners[5]);
              bounds[3] = Math.max(bounds[3], corners[7]);
            }
          }
          // Nothing is drawn unless some layer had a glyph and its texture slot is available.
          if (texture != null) {
            final com.google.android.libraries.navigation.internal.aae.at<TextureSlot> slot =
                renderer.textures.acquire(texture, state, 1);
            if (slot.c()) {
              final TextureSlot textureSlot = slot.a();
              final ArrayList visible = renderer.visibleDraws;
              visible.clear();
              for (int layer = 0; layer < draws.size(); layer++) {
                final ItemDraw drawing = draws.get(layer);
                final com.google.android.libraries.navigation.internal.ts.b_2 inverse =
                    renderer.scratchTransform;
                final float[] corners = drawing.corners;
                final GlyphInfo glyph = drawing.glyph;
                // A layer whose transform.b(inverse) returns false is left out of the visible
                // list.
                if (glyph != null && drawing.transform.b(inverse)) {
                  visible.add(drawing);
                  // Map the shared bounding box back into this layer's glyph space.
                  corners[0] = bounds[0];
                  corners[1] = bounds[1];
                  corners[2] = bounds[0];
                  corners[3] = bounds[3];
                  corners[4] = bounds[2];
                  corners[5] = bounds[1];
                  corners[6] = bounds[2];
                  corners[7] = bounds[3];
                  // Once mapped into the glyph's unit space, the corners become texture
                  // coordinates as u + corner × uScale, and likewise for v; for example, corner
                  // 0.5 with u 0.1 and uScale 0.25 gives 0.225.
                  inverse.a(corners, corners);
                  final float[] texCoords = drawing.texCoords;
                  final float u = glyph.u;
                  final float corner0 = corners[0];
                  final float uScale = glyph.uScale;
                  texCoords[0] = corner0 * uScale + u;
                  final float v = glyph.v;
                  final float corner1 = corners[1];
                  final float vScale = glyph.vScale;
                  texCoords[1] = corner1 * vScale + v;
                  texCoords[2] = corners[2] * uScale + u;
                  texCoords[3] = corners[3] * vScale + v;
                  texCoords[4] = corners[4] * uScale + u;
                  texCoords[5] = corners[5] * vScale + v;
                  texCoords[6] = corners[6] * uScale + u;
                  texCoords[7] = corners[7] * vScale + v;
                }
              }
              // The four corners of the shared bounds are emitted with corner indices 1, 0, 2 and
              // 3, and then the slot is released.
              BatchRenderer.drawCorner(bounds[0], bounds[3], visible, 1, depth, textureSlot);
              BatchRenderer.drawCorner(bounds[0], bounds[1], visible, 0, depth, textureSlot);
              BatchRenderer.drawCorner(bounds[2], bounds[1], visible, 2, depth, textureSlot);
              BatchRenderer.drawCorner(bounds[2], bounds[3], visible, 3, depth, textureSlot);
              renderer.textures.release(textureSlot);
            }
          }
        }
      }
      return true;
    }
    return a(drawState, canvas, x, y, angle, scale, normal, depth, state);
  }

  /**
   * Accessor for the background layout, used by the render state.
   */
  public static com.google.android.libraries.navigation.internal.sn.b_2 a(ao_2 labels) {
    return labels.r;
  }

  /**
   * Releases each glyph list in the list; used by the render state.
   */
  public static void a(List mutable) {
    b(mutable);
  }

  /**
   * Accessor for the wrapped flag, read by the render state.
   */
  public static boolean b(ao_2 labels) {
    return labels.q;
  }

  private final void k() {}

  private final void l() {}

  /**
   * True once there are no lines, whether from an empty build or after e().
   */
  public final boolean h() {
    return l.isEmpty();
  }

  /**
   * True for a single-line group rendered as DECAL.
   */
  public final boolean i() {
    return l.size() == 1 && b_2.DECAL.equals(p);
  }

  /** Render state of a group: glyphs, offsets and the latest draw position. */
  public static final class d {
    /**
     * Angle, scale and optional perspective quad from the latest draw; h and i feed the hit tests
     * and a(bo_2).
     */
    public double h;
    public float i;
    public ar j;

    /**
     * Anchor position from the latest draw.
     */
    public final MutablePointF g = new MutablePointF();

    /**
     * Parallel lists, one entry per non-spacer item: a holds the item glyph lists, f the offsets,
     * b the items, c the styles and d the style glyph lists.
     */
    public final com.google.android.libraries.navigation.internal.aag.dq<GlyphList> a;
    public final com.google.android.libraries.navigation.internal.aag.dq<MutablePointF> f;
    public final com.google.android.libraries.navigation.internal.aag.dq<a_2> b;
    public final com.google.android.libraries.navigation.internal.aag.dq<e> c;
    public final com.google.android.libraries.navigation.internal.aag.dq<GlyphList> d;

    /**
     * Background glyph list from the layout's b(), or null when there is no layout.
     */
    public final GlyphList e;

    /**
     * Width (k) and height (l) copied from the group when the state is built, plus the group's
     * wrapped flag (m).
     */
    private final float k;
    private final float l;
    private final boolean m;

    /**
     * Empty state: no entries and no background, so d() is false and a(bo_2) reports false.
     */
    public d() {
      a = com.google.android.libraries.navigation.internal.aag.dq.h();
      f = com.google.android.libraries.navigation.internal.aag.dq.h();
      b = com.google.android.libraries.navigation.internal.aag.dq.h();
      c = com.google.android.libraries.navigation.internal.aag.dq.h();
      d = com.google.android.libraries.navigation.internal.aag.dq.h();

      e = null;

      k = 0.0F;
      l = 0.0F;

      m = false;
    }

    public final float a() {
      e();
      return l;
    }

    public final float b() {
      e();
      return k;
    }

    /** Releases the glyph lists of this state. */
    public final void c() {
      // Releases the item and style glyph lists and the background; the lists themselves stay in
      // place.
      ao_2.a(a);
      ao_2.a(d);
      final GlyphList background = e;
      if (background != null) {
        background.release();
      }
    }

    public final boolean a(bo_2 canvas) {
      e();
      // An invalid state calls canvas.a() and reports false.
      if (!d()) {
        canvas.a();
        return false;
      }
      final ar perspective = this.j;
      // A perspective quad from the projected draw takes precedence; otherwise the anchor, the
      // angle, and the size scaled by the last draw scale are passed.
      if (perspective != null) {
        canvas.a(perspective.a, perspective.b, perspective.c);
      } else {
        canvas.a(g, h, i * b(), i * a());
      }
      return true;
    }

    private d(
        ao_2 mark,
        List<GlyphList> glyphs,
        List<a_2> items,
        List<e> styles,
        List<GlyphList> sizes,
        List<MutablePointF> offsets) {
      // Copies the gathered lists through dq.a and captures the group's background, size and
      // wrapped flag.
      a = com.google.android.libraries.navigation.internal.aag.dq.a(glyphs);
      f = com.google.android.libraries.navigation.internal.aag.dq.a(offsets);
      b = com.google.android.libraries.navigation.internal.aag.dq.a(items);
      c = com.google.android.libraries.navigation.internal.aag.dq.a(styles);
      d = com.google.android.libraries.navigation.internal.aag.dq.a(sizes);

      e = ao_2.a(mark) == null ? null : ao_2.a(mark).b();

      k = mark.c();
      l = mark.a();

      m = ao_2.b(mark);
    }

    /**
     * Entry point used by g(); the byte argument is ignored.
     */
    public d(
        ao_2 mark, List glyphs, List items, List styles, List sizes, List offsets, byte unused) {
      this(mark, glyphs, items, styles, sizes, offsets);
    }

    private final void e() {}

    /**
     * Valid only with at least one offset and exactly one glyph list per offset.
     */
    public final boolean d() {
      return !f.isEmpty() && f.size() == a.size();
    }
  }

  /** Anchor modes of a group's first line. */
  public static final class c_2 {
    /**
     * Anchor modes: 1 none, 2 start, 3 end, 4 both.
     */
    public static final int a;
    public static final int b;
    public static final int c;
    public static final int d;
    private static final int[] e;

    static {
      a = 1;
      b = 2;
      c = 3;
      d = 4;
      e = a();
    }

    /** Returns true if the start is anchored. */
    public static boolean a(int mode) {
      // 0 isn't a valid mode and throws a NullPointerException.
      if (mode == 0) {
        throw null;
      }
      return mode == b || mode == d;
    }

    private static int[] a() {
      return new int[] {a, b, c, d};
    }

    /** Returns true if the end is anchored. */
    public static boolean b(int mode) {
      if (mode == 0) {
        throw null;
      }
      return mode == c || mode == d;
    }
  }

  /**
   * How a group is placed; the builder chooses it from feature.O().
   */
  public enum b_2 {
    BILLBOARDED,
    DECAL
  }

  /** Content to be rendered, with its size for layout. */
  public abstract static class a_2 {
    /**
     * Factory for text items; a null appearance becomes ao_2.a.
     */
    public static a_2 b(
        com.google.android.libraries.navigation.internal.sn.i_2 size,
        com.google.android.libraries.navigation.internal.aef.e appearance,
        int id) {
      return new i_2(size, appearance == null ? ao_2.a : appearance, id, aq.TEXT);
    }

    /** Returns the longest animation duration of this item for the given mode. */
    public final int a(int mode) {
      // Dispatches on the type's ordinal: ordinal 0 reads the icon keyframes, ordinal 1 reads the
      // text animation, and any other ordinal returns 0. Modes map as elsewhere: 2 entry, 3 exit,
      // 4 loop.
      final int ordinal = b().ordinal();
      int max = 0;
      if (ordinal != 0) {
        if (ordinal != 1) {
          return 0;
        }
        com.google.android.libraries.navigation.internal.aef.cz text = d().d;
        if (text == null) {
          text = com.google.android.libraries.navigation.internal.aef.cz.a;
        }
        // Text returns its single duration only when the matching bit (1, 2 or 4) of text.b is
        // set.
        switch (mode - 1) {
          case 1:
            if ((text.b & 1) != 0) {
              final com.google.android.libraries.navigation.internal.aef.dc_2 entry = text.c;
              return (entry == null
                      ? com.google.android.libraries.navigation.internal.aef.dc_2.a
                      : entry)
                  .c;
            }
            return 0;
          case 2:
            if ((text.b & 2) != 0) {
              final com.google.android.libraries.navigation.internal.aef.dc_2 exit = text.d;
              return (exit == null
                      ? com.google.android.libraries.navigation.internal.aef.dc_2.a
                      : exit)
                  .c;
            }
            return 0;
          case 3:
            if ((text.b & 4) != 0) {
              final com.google.android.libraries.navigation.internal.aef.dc_2 loop = text.e;
              return (loop == null
                      ? com.google.android.libraries.navigation.internal.aef.dc_2.a
                      : loop)
                  .c;
            }
            return 0;
          default:
            return 0;
        }
      }
      com.google.android.libraries.navigation.internal.aef.ao_2 icon = d().c;
      if (icon == null) {
        icon = com.google.android.libraries.navigation.internal.aef.ao_2.a;
      }
      // Icon durations are the largest keyframe c across all layers of the chosen list, with no
      // flag bits checked; an empty list gives 0.
      switch (mode - 1) {
        case 1:
          for (com.google.android.libraries.navigation.internal.aef.ap_2 keyframe : icon.c) {
            max = Math.max(max, keyframe.c);
          }
          return max;
        case 2:
          for (com.google.android.libraries.navigation.internal.aef.ap_2 keyframe : icon.d) {
            max = Math.max(max, keyframe.c);
          }
          return max;
        case 3:
          for (com.google.android.libraries.navigation.internal.aef.ap_2 keyframe : icon.e) {
            max = Math.max(max, keyframe.c);
          }
          return max;
        default:
          return 0;
      }
    }

    /** Returns a blank spacer of the given width. */
    public static a_2 a(float width) {
      // Spacers carry the default appearance and the UNKNOWN_ANIMATION_CLASS id, and their extent
      // type is the one the offset pass skips.
      return new i_2(
          new com.google.android.libraries.navigation.internal.sn.d(width),
          ao_2.a,
          com.google.android.libraries.navigation.internal.aef.f_2.UNKNOWN_ANIMATION_CLASS.b,
          aq.BLANK);
    }

    public static a_2 a(
        com.google.android.libraries.navigation.internal.sn.i_2 size,
        com.google.android.libraries.navigation.internal.aef.e appearance,
        int id) {
      // Factory for icon items; a null appearance becomes ao_2.a.
      return new i_2(size, appearance == null ? ao_2.a : appearance, id, aq.ICON);
    }

    public abstract int a();

    public abstract aq b();

    public abstract com.google.android.libraries.navigation.internal.sn.i_2 c();

    public abstract com.google.android.libraries.navigation.internal.aef.e d();
  }

  /** The styling of an item. */
  public abstract static class e {
    /**
     * Shared blank style: empty payload, zero-width extent and BLANK type, so d() is false for it.
     */
    public static final e a = a(ao_2.b, ao_2.c, aq.BLANK);

    public static e a(
        dg_2 payload, com.google.android.libraries.navigation.internal.sn.i_2 size, aq type) {
      // A null extent becomes the shared zero-width extent c.
      return new l_2(payload, size == null ? ao_2.c : size, type);
    }

    /** Returns true if the style has an animation for its item type. */
    public final boolean d() {
      // Animated only when the payload has bit 1 set for an ICON style or bit 2 set for a TEXT
      // style.
      return a() == aq.ICON && (c().b & 1) != 0 || a() == aq.TEXT && (c().b & 2) != 0;
    }

    public abstract aq a();

    public abstract com.google.android.libraries.navigation.internal.sn.i_2 b();

    public abstract dg_2 c();
  }
}
