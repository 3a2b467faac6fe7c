/*
 * Turns map label features into new renderings and hands out lookup objects that find a feature by
 * id, by point or by a request message. Both rendering paths start from c(em_2, z_2), which copies
 * the feature's bf message and anchors it at a scratch point that d(em_2, z_2) prepares. The
 * highlighted path also rewrites the feature's two style groups. In selected entries it swaps in
 * stroke handles recolored for the current dark or light mode, which are cached in g per style
 * set. Each rewritten message is reported to the callback h with its original and then wrapped in
 * an aq. Lookups wrap a matcher, a cp_2 for the point and, for id or request lookups, a copy of
 * the static spec c that carries the request.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.polyline.a_2;
import com.google.android.libraries.navigation.internal.polyline.av;
import com.google.android.libraries.navigation.internal.polyline.bj_2;
import com.google.android.libraries.navigation.internal.polyline.bn_2;
import com.google.android.libraries.navigation.internal.polyline.bp_2;
import com.google.android.libraries.navigation.internal.polyline.by;
import com.google.android.libraries.navigation.internal.polyline.q_2;
import com.google.android.libraries.navigation.internal.styling.ak_2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.styledline.bq;
import com.google.android.libraries.navigation.internal.labels2.em_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ch_2 implements bq {
    public static final com.google.android.libraries.geo.mapcore.api.model.z_2 a = new com.google.android.libraries.geo.mapcore.api.model.z_2();
    /**
     * Template spec built once in the static block; request lookups copy it and add the request,
     * so this shared message is never written after class load.
     */
    private static final com.google.android.libraries.navigation.internal.aef.cl_2 c;
    /**
     * Fallback rendering built from the default bf.a message, the value -1 and a position from a
     * fresh z_2, with the flag set to true.
     */
    public static final com.google.android.libraries.navigation.internal.rd.aq b;
    /**
     * Cache from style set to handle, filled lazily by a(by); entries are never removed, so it
     * grows with the number of distinct style sets seen.
     */
    private final Map<by, com.google.android.libraries.navigation.internal.rd.bb_2> g = new HashMap<>();
    private final gl_2 d_3;
    private final com.google.android.libraries.navigation.internal.sn.e e;
    /**
     * Receives each original feature message together with its rewritten form, just before the
     * rewritten one is wrapped.
     */
    private final ct.b_2 h;
    /**
     * Map type, first chosen from the dark-mode flag and later replaced through a(ak_2.a_2, int).
     */
    private ak_2.a_2 f;
    private final boolean i;

    static {
        com.google.android.libraries.navigation.internal.aef.cl_2.a_2 specBuilder = (com.google.android.libraries.navigation.internal.aef.cl_2.a_2) com.google.android.libraries.navigation.internal.aef.cl_2.a.q();
        ap_2.b_2 transformBuilder = (com.google.android.libraries.navigation.internal.aef.ax.a_2) com.google.android.libraries.navigation.internal.aef.ax.a.q();
        // Before any direct field write, r() is called whenever B() on the builder's message is
        // false; every write also sets the matching bit in b so the field counts as present.
        if (!transformBuilder.b.B()) {
            transformBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.ax transform = (com.google.android.libraries.navigation.internal.aef.ax) transformBuilder.b;
        transform.b |= 1;
        // Transform field c becomes 14, flagged by bit 1.
        transform.c = 14;
        // The binding stored in transform field e comes from a q_2 builder given 10.
        ap_2.b_2 bindingBuilder = ((q_2.a_2) q_2.a.q()).a(10);
        if (!transformBuilder.b.B()) {
            transformBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.ax transform2 = (com.google.android.libraries.navigation.internal.aef.ax) transformBuilder.b;
        q_2 binding = (q_2) (ap_2) bindingBuilder.p();
        Objects.requireNonNull(binding);
        transform2.e = binding;
        transform2.b |= 4;
        if (!specBuilder.b.B()) {
            specBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.cl_2 spec = (com.google.android.libraries.navigation.internal.aef.cl_2) specBuilder.b;
        com.google.android.libraries.navigation.internal.aef.ax builtTransform = (com.google.android.libraries.navigation.internal.aef.ax) (ap_2) transformBuilder.p();
        Objects.requireNonNull(builtTransform);
        // Only field d (bit 2) is filled here; field c (bit 1) is left for each request and set by
        // the private a(matcher, request, point).
        spec.d = builtTransform;
        spec.b |= 2;
        c = (com.google.android.libraries.navigation.internal.aef.cl_2) (ap_2) specBuilder.p();
        // The position is made from a new z_2 whose coordinates are all left at their defaults.
        b = new com.google.android.libraries.navigation.internal.rd.aq(com.google.android.libraries.navigation.internal.sg.en_2.a(com.google.android.libraries.navigation.internal.aef.bf.a,
                null, -1,
                com.google.android.libraries.navigation.internal.sg.cl_2.a(com.google.android.libraries.navigation.internal.sy.d.a(new com.google.android.libraries.geo.mapcore.api.model.z_2()),
                null)), true);
    }

    public ch_2(gl_2 context, com.google.android.libraries.navigation.internal.sn.e styleSource, ct.b_2 callback, boolean isDarkMode, boolean legendEnabled) {
        new HashMap<>();
        this.d_3 = context;
        e = styleSource;
        h = callback;
        // For example, isDarkMode true starts the factory at ROADMAP_DARK, and false starts it at
        // ROADMAP.
        f = isDarkMode ? ak_2.a_2.ROADMAP_DARK : ak_2.a_2.ROADMAP;
        this.i = legendEnabled;
    }

    /**
     * Builds the highlighted rendering: rewrites both style groups of the feature, adds a pin for
     * point features and marks point labels in the metadata extension.
     */
    private final com.google.android.libraries.navigation.internal.rd.aq a(em_2 feature, boolean isSelected, boolean isDarkMode,
            com.google.android.libraries.geo.mapcore.api.model.z_2 scratch, cm_2 style) {
        com.google.android.libraries.navigation.internal.aef.bf original = feature.t();
        boolean areaFeature = a(feature);
        // Area features get the empty default style here, and point features get a single centered
        // pin entry taken from the legend.
        com.google.android.libraries.navigation.internal.aef.bc_2 pinStyle = areaFeature
                ? com.google.android.libraries.navigation.internal.aef.bc_2.a
                : a(a(), com.google.android.libraries.navigation.internal.aef.bc_2.a_2.CENTER_JUSTIFY);
        ArrayList<com.google.android.libraries.navigation.internal.aef.bb_2> items = new ArrayList<>();
        com.google.android.libraries.navigation.internal.aef.bc_2 primary = original.c;
        // The primary group is walked first with isFirst true, so only its leading entry can be
        // dropped; a missing group is treated as the empty default.
        a(primary == null ? com.google.android.libraries.navigation.internal.aef.bc_2.a : primary, isSelected, isDarkMode, true, style, items);
        com.google.android.libraries.navigation.internal.aef.bc_2 secondary = original.d_3;
        // Secondary entries are appended to the same list after the primary ones, with isFirst
        // false, so none of them is ever dropped.
        a(secondary == null ? com.google.android.libraries.navigation.internal.aef.bc_2.a : secondary, isSelected, isDarkMode, false, style, items);
        com.google.android.libraries.navigation.internal.aef.bc_2 secondaryStyle = original.d_3;
        com.google.android.libraries.navigation.internal.aef.bc_2.a_2 justification;
        // Take the justification of the secondary style, or of the primary one if the secondary has no entries.
        if ((secondaryStyle == null ? com.google.android.libraries.navigation.internal.aef.bc_2.a : secondaryStyle).c.size() == 0) {
            com.google.android.libraries.navigation.internal.aef.bc_2 primaryStyle = original.c;
            justification = com.google.android.libraries.navigation.internal.aef.bc_2.a_2.a((primaryStyle == null
                    ? com.google.android.libraries.navigation.internal.aef.bc_2.a : primaryStyle).f);
            // An f code that bc_2.a_2.a does not recognize yields null and falls back to
            // CENTER_JUSTIFY.
            if (justification == null) {
                justification = com.google.android.libraries.navigation.internal.aef.bc_2.a_2.CENTER_JUSTIFY;
            }
        } else {
            com.google.android.libraries.navigation.internal.aef.bc_2 secondaryStyle2 = original.d_3;
            justification = com.google.android.libraries.navigation.internal.aef.bc_2.a_2.a((secondaryStyle2 == null
                    ? com.google.android.libraries.navigation.internal.aef.bc_2.a : secondaryStyle2).f);
            if (justification == null) {
                justification = com.google.android.libraries.navigation.internal.aef.bc_2.a_2.CENTER_JUSTIFY;
            }
        }
        com.google.android.libraries.navigation.internal.aef.bc_2 defaultStyle = com.google.android.libraries.navigation.internal.aef.bc_2.a;
        // One combined style holds all kept or rewritten entries from both groups in order, plus
        // the chosen justification in f (bit 4).
        com.google.android.libraries.navigation.internal.aef.bc_2.b_2 styleBuilder = ((com.google.android.libraries.navigation.internal.aef.bc_2.b_2) defaultStyle.q())
                .a(items);
        if (!styleBuilder.b.B()) {
            styleBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.bc_2 styleMessage = (com.google.android.libraries.navigation.internal.aef.bc_2) styleBuilder.b;
        styleMessage.f = justification.d;
        styleMessage.b |= 4;
        com.google.android.libraries.navigation.internal.aef.bc_2 combinedStyle = (com.google.android.libraries.navigation.internal.aef.bc_2) (ap_2) styleBuilder.p();
        // Starts from the re-anchored copy shared with the plain path, so anchor, field u and
        // flags h are already set.
        com.google.android.libraries.navigation.internal.aef.bf.b_2 featureBuilder = c(feature, scratch);
        // Area features put the combined entries into c and leave d_3 at the empty default; point
        // features put the pin into c and the combined entries into d_3.
        if (areaFeature) {
            pinStyle = combinedStyle;
        }
        if (!featureBuilder.b.B()) {
            featureBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.bf featureMessage = (com.google.android.libraries.navigation.internal.aef.bf) featureBuilder.b;
        Objects.requireNonNull(pinStyle);
        featureMessage.c = pinStyle;
        featureMessage.b |= 1;
        if (!areaFeature) {
            defaultStyle = combinedStyle;
        }
        if (!featureBuilder.b.B()) {
            featureBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.bf featureMessage2 = (com.google.android.libraries.navigation.internal.aef.bf) featureBuilder.b;
        Objects.requireNonNull(defaultStyle);
        featureMessage2.d_3 = defaultStyle;
        featureMessage2.b |= 2;
        ap_2.h_2 metadataExtension = com.google.android.libraries.navigation.internal.aek.d.a;
        // Existing metadata is read from the extension, a builder is seeded with it, and it is
        // written back below with only j changed.
        com.google.android.libraries.navigation.internal.aek.f_2 metadata = (com.google.android.libraries.navigation.internal.aek.f_2) featureBuilder.b(metadataExtension);
        ap_2.b_2 metadataBuilder = (com.google.android.libraries.navigation.internal.aek.f_2.b_2) ((ap_2.b_2) metadata.a(ap_2.g_2.e, null))
                .a(metadata);
        boolean pointLabel = !areaFeature;
        if (!metadataBuilder.b.B()) {
            metadataBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aek.f_2 metadataMessage = (com.google.android.libraries.navigation.internal.aek.f_2) metadataBuilder.b;
        // Bit 0x40000 flags field j, which becomes true for point features and false for area
        // features.
        metadataMessage.b |= 0x40000;
        metadataMessage.j = pointLabel;
        featureBuilder.b(metadataExtension, (com.google.android.libraries.navigation.internal.aek.f_2) (ap_2) metadataBuilder.p());
        if (!areaFeature) {
            // Point features may also get the legend label layout; when the context gives no
            // range, no layout extension is added.
            bn_2 range = this.d_3.a(com.google.android.libraries.navigation.internal.aef.bq.LEGEND_STYLE_SPOTLIGHT_PIN_LABEL_LAYOUT)
                    .e();
            if (range != null) {
                // After the range is stored under bp_2.b, bits 0x1000 and 0x800 are cleared and
                // fields m and l are set to -1, so the copy no longer carries them.
                com.google.android.libraries.navigation.internal.aef.bf.b_2 layoutBuilder = (com.google.android.libraries.navigation.internal.aef.bf.b_2) featureBuilder.b(bp_2.b,
                        range);
                if (!layoutBuilder.b.B()) {
                    layoutBuilder.r();
                }
                ap_2 message = layoutBuilder.b;
                com.google.android.libraries.navigation.internal.aef.bf layoutMessage = (com.google.android.libraries.navigation.internal.aef.bf) message;
                layoutMessage.b &= ~0x1000;
                layoutMessage.m = -1L;
                if (!message.B()) {
                    layoutBuilder.r();
                }
                com.google.android.libraries.navigation.internal.aef.bf layoutMessage2 = (com.google.android.libraries.navigation.internal.aef.bf) layoutBuilder.b;
                layoutMessage2.b &= ~0x800;
                layoutMessage2.l = -1;
            }
        }
        com.google.android.libraries.navigation.internal.aef.bf result = (com.google.android.libraries.navigation.internal.aef.bf) (ap_2) featureBuilder.p();
        // The callback sees the unmodified message from feature.t() and the rewritten one, in that
        // order.
        h.a(original, result);
        // The position comes from scratch, so scratch must already hold the anchor; the flag from
        // b(feature) is true only for point features whose L() is false.
        return new com.google.android.libraries.navigation.internal.rd.aq(feature.a(result, this.d_3.c.a(),
                com.google.android.libraries.navigation.internal.sg.cl_2.a(com.google.android.libraries.navigation.internal.sy.d.a(scratch),
                null)), b(feature));
    }

    /**
     * Plain rendering: only the re-anchoring from c(em_2, z_2) is applied, and it passes
     * feature.c() where the highlighted path passes the context's c.a().
     */
    private final com.google.android.libraries.navigation.internal.rd.aq b(em_2 feature,
            com.google.android.libraries.geo.mapcore.api.model.z_2 scratch) {
        com.google.android.libraries.navigation.internal.aef.bf result = (com.google.android.libraries.navigation.internal.aef.bf) (ap_2) c(feature,
                scratch).p();
        h.a(feature.t(), result);
        return new com.google.android.libraries.navigation.internal.rd.aq(feature.a(result, feature.c(),
                com.google.android.libraries.navigation.internal.sg.cl_2.a(com.google.android.libraries.navigation.internal.sy.d.a(scratch),
                null)), b(feature));
    }

    /**
     * Returns an unbuilt feature builder so that callers can keep changing it; for example, a
     * point feature with both L() and am() true gets h = 17, a point feature without both gets h =
     * 1, and an area feature keeps the h it was copied with.
     */
    private static com.google.android.libraries.navigation.internal.aef.bf.b_2 c(em_2 feature,
            com.google.android.libraries.geo.mapcore.api.model.z_2 scratch) {
        com.google.android.libraries.navigation.internal.aef.bf original = feature.t();
        com.google.android.libraries.navigation.internal.aef.bf.b_2 featureBuilder = (com.google.android.libraries.navigation.internal.aef.bf.b_2) ((ap_2.b_2) original.a(ap_2.g_2.e,
                null)).a(original);
        ap_2.b_2 placementBuilder = (a_2.b_2) a_2.a.q();
        // The anchor is derived from scratch, so d(em_2, z_2) or an equivalent setup has to run on
        // scratch first.
        com.google.android.libraries.navigation.internal.aef.b_2 anchor = com.google.android.libraries.navigation.internal.rf.q_2.a(scratch);
        if (!placementBuilder.b.B()) {
            placementBuilder.r();
        }
        a_2 placement = (a_2) placementBuilder.b;
        Objects.requireNonNull(anchor);
        placement.c = anchor;
        int flags = 1;
        placement.b |= 1;
        if (!featureBuilder.b.B()) {
            featureBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.bf featureMessage = (com.google.android.libraries.navigation.internal.aef.bf) featureBuilder.b;
        a_2 builtPlacement = (a_2) (ap_2) placementBuilder.p();
        Objects.requireNonNull(builtPlacement);
        featureMessage.e = builtPlacement;
        featureMessage.b |= 4;
        if (!featureBuilder.b.B()) {
            featureBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.bf featureMessage2 = (com.google.android.libraries.navigation.internal.aef.bf) featureBuilder.b;
        // Every rendered feature gets field u set to 200000, flagged by bit 0x8000.
        featureMessage2.b |= 0x8000;
        featureMessage2.u = 200000;
        if (!a(feature)) {
            // The variable flags was already 1 from setting the placement bit and becomes 17 only
            // when both checks hold.
            if (feature.L() && feature.am()) {
                flags = 17;
            }
            if (!featureBuilder.b.B()) {
                featureBuilder.r();
            }
            com.google.android.libraries.navigation.internal.aef.bf featureMessage3 = (com.google.android.libraries.navigation.internal.aef.bf) featureBuilder.b;
            featureMessage3.b |= 0x20;
            featureMessage3.h = flags;
        }
        return featureBuilder;
    }

    /**
     * Zeroes u0, v0 and w0 first, so a feature without a label position leaves scratch at (0, 0,
     * 0) instead of keeping a previous feature's values.
     */
    private static void d(em_2 feature, com.google.android.libraries.geo.mapcore.api.model.z_2 scratch) {
        scratch.u0 = 0;
        scratch.v0 = 0;
        scratch.w0 = 0;
        com.google.android.libraries.navigation.internal.sg.cl_2 labelPosition = feature.g();
        if (labelPosition.d()) {
            scratch.f0(labelPosition.b().a);
        }
    }

    /**
     * For example, an area feature gives false whatever L() returns, and a point feature with L()
     * false gives true.
     */
    private static boolean b(em_2 feature) {
        return !a(feature) && !feature.L();
    }

    /**
     * Copies the segment and sets its field c to a fixed value with bit 1; used for selected
     * entries in dark mode.
     */
    private static bj_2 d(bj_2 segment) {
        ap_2.b_2 segmentBuilder = (bj_2.a_2) ((ap_2.b_2) segment.a(ap_2.g_2.e, null)).a(segment);
        if (!segmentBuilder.b.B()) {
            segmentBuilder.r();
        }
        bj_2 segmentMessage = (bj_2) segmentBuilder.b;
        segmentMessage.b |= 1;
        segmentMessage.c = -1945278;
        return (bj_2) (ap_2) segmentBuilder.p();
    }

    /**
     * Same as d(bj_2) but with a different fixed value, used for selected entries when not in dark
     * mode.
     */
    private static bj_2 c(bj_2 segment) {
        ap_2.b_2 segmentBuilder = (bj_2.a_2) ((ap_2.b_2) segment.a(ap_2.g_2.e, null)).a(segment);
        if (!segmentBuilder.b.B()) {
            segmentBuilder.r();
        }
        bj_2 segmentMessage = (bj_2) segmentBuilder.b;
        segmentMessage.b |= 1;
        segmentMessage.c = -4251373;
        return (bj_2) (ap_2) segmentBuilder.p();
    }

    /**
     * ci_2 matches only a non-null feature whose id equals featureId, that passes h_2.c, whose
     * ag() is false and that has a label position; the request carries the same id in field c (bit
     * 1).
     */
    public final com.google.android.libraries.navigation.internal.rd.ap_2 a(long featureId, double lat, double lng) {
        ci_2 featureIdMatcher = new ci_2(featureId);
        ap_2.b_2 requestBuilder = (com.google.android.libraries.navigation.internal.aef.co_2.a_2) com.google.android.libraries.navigation.internal.aef.co_2.a.q();
        if (!requestBuilder.b.B()) {
            requestBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.co_2 request = (com.google.android.libraries.navigation.internal.aef.co_2) requestBuilder.b;
        request.b |= 1;
        request.c = featureId;
        return a(featureIdMatcher, (com.google.android.libraries.navigation.internal.aef.co_2) (ap_2) requestBuilder.p(),
                com.google.android.libraries.geo.mapcore.api.model.z_2.o(lat, lng));
    }

    /**
     * Point lookups get no spec, unlike the id and request lookups that go through the private
     * a(matcher, request, point).
     */
    public final com.google.android.libraries.navigation.internal.rd.ap_2 a(com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
        ck_2 pointMatcher = new ck_2(point);
        return new cn_2(this, pointMatcher, new cp_2(this, point, null));
    }

    public final com.google.android.libraries.navigation.internal.rd.ap_2 a(com.google.android.libraries.navigation.internal.aef.co_2 request,
            com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
        return a(new cl_2(request), request, point);
    }

    private final com.google.android.libraries.navigation.internal.rd.ap_2 a(com.google.android.libraries.navigation.internal.aae.ay<em_2> matcher,
            com.google.android.libraries.navigation.internal.aef.co_2 request,
            com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
        // The shared template is copied into a new builder, so setting the request here leaves
        // ch_2.c unchanged for later calls.
        com.google.android.libraries.navigation.internal.aef.cl_2 defaultSpec = ch_2.c;
        com.google.android.libraries.navigation.internal.aef.cl_2.a_2 specBuilder = (com.google.android.libraries.navigation.internal.aef.cl_2.a_2) ((ap_2.b_2) defaultSpec.a(ap_2.g_2.e,
                null)).a(defaultSpec);
        if (!specBuilder.b.B()) {
            specBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.cl_2 spec = (com.google.android.libraries.navigation.internal.aef.cl_2) specBuilder.b;
        Objects.requireNonNull(request);
        spec.c = request;
        spec.b |= 1;
        com.google.android.libraries.navigation.internal.aef.cl_2 resolvedSpec = d.a((com.google.android.libraries.navigation.internal.aef.cl_2) (ap_2) specBuilder.p());
        return new cn_2(this, matcher, new cp_2(this, point, null), resolvedSpec);
    }

    /**
     * Returns the cached handle for an equal style set, calling d_3.a only on a miss; if d_3.a
     * returns null, the null stored in the map does not stop the next call from asking again.
     */
    private final com.google.android.libraries.navigation.internal.rd.bb_2 a(by styleSet) {
        com.google.android.libraries.navigation.internal.rd.bb_2 handle = g.get(styleSet);
        if (handle == null) {
            handle = d_3.a(styleSet);
            g.put(styleSet, handle);
        }
        return handle;
    }

    /**
     * Wraps the recolored segment in a stroke (field c = 0 with bit 1, field e with bit 4) inside
     * a new style set, so style sets that are equal as map keys share one handle.
     */
    private final com.google.android.libraries.navigation.internal.rd.bb_2 a(bj_2 segment,
            com.google.android.libraries.navigation.internal.aae.ai_2<bj_2, bj_2> transform) {
        bj_2 transformed = transform.a(segment);
        by.a_2 styleSetBuilder = (by.a_2) by.a.q();
        av.a_2 strokeBuilder = (av.a_2) av.a.q();
        if (!strokeBuilder.b.B()) {
            strokeBuilder.r();
        }
        ap_2 message = strokeBuilder.b;
        av stroke = (av) message;
        stroke.b |= 1;
        stroke.c = 0;
        if (!message.B()) {
            strokeBuilder.r();
        }
        av stroke2 = (av) strokeBuilder.b;
        Objects.requireNonNull(transformed);
        stroke2.e = transformed;
        stroke2.b |= 4;
        return a((by) (ap_2) styleSetBuilder.a(strokeBuilder).p());
    }

    /**
     * Pin entry for point features, built from the context's LEGEND_STYLE_SPOTLIGHT_PIN legend
     * style.
     */
    private final com.google.android.libraries.navigation.internal.aef.bb_2 a() {
        return (com.google.android.libraries.navigation.internal.aef.bb_2) (ap_2) d_3.a(com.google.android.libraries.navigation.internal.aef.bq.LEGEND_STYLE_SPOTLIGHT_PIN)
                .b().p();
    }

    /**
     * Builds a style holding just this one entry, with the justification's code written to f (bit
     * 4).
     */
    private static com.google.android.libraries.navigation.internal.aef.bc_2 a(com.google.android.libraries.navigation.internal.aef.bb_2 entry,
            com.google.android.libraries.navigation.internal.aef.bc_2.a_2 justification) {
        com.google.android.libraries.navigation.internal.aef.bc_2.b_2 styleBuilder = ((com.google.android.libraries.navigation.internal.aef.bc_2.b_2) com.google.android.libraries.navigation.internal.aef.bc_2.a.q())
                .a(entry);
        if (!styleBuilder.b.B()) {
            styleBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aef.bc_2 styleMessage = (com.google.android.libraries.navigation.internal.aef.bc_2) styleBuilder.b;
        styleMessage.f = justification.d;
        styleMessage.b |= 4;
        return (com.google.android.libraries.navigation.internal.aef.bc_2) (ap_2) styleBuilder.p();
    }

    /**
     * Each entry is kept unchanged, rewritten or dropped. An entry passing style.d is rewritten
     * only when the feature is selected and style.c is false, and otherwise kept. An entry failing
     * style.d is dropped only when style.b is true and it is the first entry of a group walked
     * with isFirst true.
     */
    private final void a(com.google.android.libraries.navigation.internal.aef.bc_2 styledItems, boolean isSelected, boolean isDarkMode,
            boolean isFirst, cm_2 style, List<com.google.android.libraries.navigation.internal.aef.bb_2> out) {
        for (com.google.android.libraries.navigation.internal.aef.bb_2 entry : styledItems.c) {
            if (style.d(entry)) {
                if (!style.c(entry) && isSelected) {
                    com.google.android.libraries.navigation.internal.rd.bb_2 handle = a(style.a(entry),
                            isDarkMode ? (segment -> d(segment)) : segment -> c(segment));
                    com.google.android.libraries.navigation.internal.aef.bb_2.a_2 entryBuilder = (com.google.android.libraries.navigation.internal.aef.bb_2.a_2) ((ap_2.b_2) entry.a(ap_2.g_2.e,
                            null)).a(entry);
                    if (!entryBuilder.b.B()) {
                        entryBuilder.r();
                    }
                    ap_2 message = entryBuilder.b;
                    com.google.android.libraries.navigation.internal.aef.bb_2 entryMessage = (com.google.android.libraries.navigation.internal.aef.bb_2) message;
                    // Clears bit 4 and bit 0x10 and resets fields e and g, so the copy no longer
                    // carries the values it had before.
                    entryMessage.b &= ~4;
                    entryMessage.e = -1L;
                    if (!message.B()) {
                        entryBuilder.r();
                    }
                    com.google.android.libraries.navigation.internal.aef.bb_2 entryMessage2 = (com.google.android.libraries.navigation.internal.aef.bb_2) entryBuilder.b;
                    entryMessage2.b &= ~0x10;
                    entryMessage2.g = 0;
                    // The builder is switched to the bp_2.d extension, where field d (bit 2)
                    // receives the handle id of the recolored stroke.
                    com.google.android.libraries.navigation.internal.aef.bb_2.a_2 extensionBuilder = (com.google.android.libraries.navigation.internal.aef.bb_2.a_2) entryBuilder.a(bp_2.d);
                    int handleId = handle.a();
                    if (!extensionBuilder.b.B()) {
                        extensionBuilder.r();
                    }
                    com.google.android.libraries.navigation.internal.aef.bb_2 entryMessage3 = (com.google.android.libraries.navigation.internal.aef.bb_2) extensionBuilder.b;
                    entryMessage3.b |= 2;
                    entryMessage3.d = handleId;
                    out.add((com.google.android.libraries.navigation.internal.aef.bb_2) (ap_2) extensionBuilder.p());
                } else {
                    out.add(entry);
                }
            } else if (!style.b(entry) || !isFirst) {
                out.add(entry);
            }
            // Only the very first entry of the group may be dropped.
            isFirst = false;
        }
    }

    @Override
    public final void a(ak_2.a_2 mapType, int version) {
        // Only the map type is replaced, under the instance lock.
        synchronized (this) {
            this.f = mapType;
            return;
        }
    }

    /**
     * Reads the kind stored in the ad_2.B extension of the feature message and treats the feature
     * as an area only when that kind is AREA.
     */
    private static boolean a(em_2 feature) {
        ap_2.c_2 message = feature.t();
        ap_2.h_2 extension = ap_2.a(com.google.android.libraries.navigation.internal.aef.ad_2.B);
        message.a(extension);
        // When the extension has no value, the extension's default in extension.b is used instead.
        Object value = message.v.a(extension.d);
        com.google.android.libraries.navigation.internal.aeo.x_2 descriptor = ((com.google.android.libraries.navigation.internal.ael.c_2) (value
                == null ? extension.b : extension.a(value))).c;
        com.google.android.libraries.navigation.internal.aeo.x_2.b_2 kind = com.google.android.libraries.navigation.internal.aeo.x_2.b_2.a((descriptor
                == null ? com.google.android.libraries.navigation.internal.aeo.x_2.a : descriptor).f);
        // A missing descriptor falls back to x_2.a, and an unknown kind code counts as POINT, so
        // only an explicit AREA returns true.
        return (kind == null ? com.google.android.libraries.navigation.internal.aeo.x_2.b_2.POINT : kind)
                .equals(com.google.android.libraries.navigation.internal.aeo.x_2.b_2.AREA);
    }

    /**
     * The static methods from here to the end give callers holding an instance access to private
     * members and methods of this class.
     */
    public static com.google.android.libraries.navigation.internal.rd.aq a(ch_2 factory, em_2 feature,
            com.google.android.libraries.geo.mapcore.api.model.z_2 scratch) {
        return factory.b(feature, scratch);
    }

    public static com.google.android.libraries.navigation.internal.rd.aq a(ch_2 factory, em_2 feature, boolean isSelected, boolean isDarkMode,
            com.google.android.libraries.geo.mapcore.api.model.z_2 scratch, cm_2 style) {
        return factory.a(feature, isSelected, isDarkMode, scratch, style);
    }

    public static gl_2 a(ch_2 factory) {
        return factory.d_3;
    }

    public static void a(em_2 feature, com.google.android.libraries.geo.mapcore.api.model.z_2 scratch) {
        d(feature, scratch);
    }

    public static com.google.android.libraries.navigation.internal.sn.e b(ch_2 factory) {
        return factory.e;
    }

    public static ak_2.a_2 c(ch_2 factory) {
        return factory.f;
    }

    public static boolean d(ch_2 factory) {
        return factory.i;
    }
}
