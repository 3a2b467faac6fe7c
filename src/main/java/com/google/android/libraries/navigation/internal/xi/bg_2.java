/*
 * Builds, once per call to a(), a declarative view tree for a cd_2 model, where each view is
 * assembled from arrays of qm.k properties and bindings, and returns the whole tree as one h_2.
 * The views are a header group with a top spacer, a content area, an overlay with a divider under
 * it, a footer and a bottom panel. The content area holds a compass frame, a centered container, a
 * vertical column and a side container. Views refer to each other through bv rules, so the same
 * h_2 instances must be used both in the rules and in the returned tree. The static helpers
 * a(Context) and d(...) compute a context check and a model check that drive the compass
 * translation, the spacer property and the content rule choice.
 */
package com.google.android.libraries.navigation.internal.xi;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.navigation.internal.curvular.db_2;
import com.google.android.libraries.navigation.internal.curvular.dd_2;
import com.google.android.libraries.navigation.internal.drawing.w_2;
import com.google.android.libraries.navigation.internal.s.d;

public class bg_2 extends com.google.android.libraries.navigation.internal.qi.bk_2<cd_2> {
    /**
     * Each of the thirteen stored bx keys is passed to i_2.a on exactly one view built in a().
     * This key tags the CompassButtonView. The other keys tag these views: b the header group, c
     * the overlay, d_3 the centered container, e the footer, f the placeholder, g the side
     * container, h the top spacer, i the icon row, k the bottom panel, l the chip button, m the
     * chip and n the banner.
     */
    public static final com.google.android.libraries.navigation.internal.qi.bx a = new com.google.android.libraries.navigation.internal.qi.bx();
    private static final com.google.android.libraries.navigation.internal.qi.bx i;
    public static final com.google.android.libraries.navigation.internal.qi.bx b;
    public static final com.google.android.libraries.navigation.internal.qi.bx c;
    public static final com.google.android.libraries.navigation.internal.qi.bx d_3;
    public static final com.google.android.libraries.navigation.internal.qi.bx e;
    private static final com.google.android.libraries.navigation.internal.qi.bx k;
    private static final com.google.android.libraries.navigation.internal.qi.bx l;
    private static final com.google.android.libraries.navigation.internal.qi.bx m;
    public static final com.google.android.libraries.navigation.internal.qi.bx f;
    public static final com.google.android.libraries.navigation.internal.qi.bx g;
    private static final com.google.android.libraries.navigation.internal.qi.bx n;
    public static final com.google.android.libraries.navigation.internal.qi.bx h;
    /**
     * Used for both the width and the height of the compass button, so the button is square, 40.0
     * on each side.
     */
    private static final com.google.android.libraries.navigation.internal.qr.b_2 o;
    /**
     * Top margin of the compass button, 20.0.
     */
    private static final com.google.android.libraries.navigation.internal.qr.b_2 p;
    /**
     * End margin of the compass button, 20.0. It is a separate instance from p even though both
     * hold the same value.
     */
    private static final com.google.android.libraries.navigation.internal.qr.b_2 q;
    /**
     * Fixed height of the chip button, 40.0. It is kept apart from o, which has the same value but
     * sizes the compass.
     */
    private static final com.google.android.libraries.navigation.internal.qr.b_2 r;
    /**
     * Height of the overlay divider strip, 5.0.
     */
    private static final com.google.android.libraries.navigation.internal.qr.b_2 s;
    /**
     * Dimension resource shared as both the start and the end padding of the icon row and of the
     * banner.
     */
    private static final com.google.android.libraries.navigation.internal.qr.z_2 t;
    /**
     * Dimension resource used as the bottom padding of the icon row and of the banner.
     */
    private static final com.google.android.libraries.navigation.internal.qr.z_2 u;
    /**
     * Background binding from the model to a w_2, applied to the top spacer's BACKGROUND property.
     */
    private static final com.google.android.libraries.navigation.internal.qi.bq<cd_2, w_2> v;

    static {
        // This key is created but never stored.
        new com.google.android.libraries.navigation.internal.qi.bx();
        i = new com.google.android.libraries.navigation.internal.qi.bx();
        b = new com.google.android.libraries.navigation.internal.qi.bx();
        c = new com.google.android.libraries.navigation.internal.qi.bx();
        d_3 = new com.google.android.libraries.navigation.internal.qi.bx();
        e = new com.google.android.libraries.navigation.internal.qi.bx();
        k = new com.google.android.libraries.navigation.internal.qi.bx();
        l = new com.google.android.libraries.navigation.internal.qi.bx();
        m = new com.google.android.libraries.navigation.internal.qi.bx();
        f = new com.google.android.libraries.navigation.internal.qi.bx();
        g = new com.google.android.libraries.navigation.internal.qi.bx();
        n = new com.google.android.libraries.navigation.internal.qi.bx();
        h = new com.google.android.libraries.navigation.internal.qi.bx();
        // b_2.a(double) wraps a plain number as a dimension value. The five values set here go
        // into the sizes, margins and divider height listed on the fields above.
        o = com.google.android.libraries.navigation.internal.qr.b_2.a(40.0);
        p = com.google.android.libraries.navigation.internal.qr.b_2.a(20.0);
        q = com.google.android.libraries.navigation.internal.qr.b_2.a(20.0);
        r = com.google.android.libraries.navigation.internal.qr.b_2.a(40.0);
        s = com.google.android.libraries.navigation.internal.qr.b_2.a(5.0);
        // t and u come from resource ids rather than from literal numbers, so their sizes depend
        // on resources.
        t = com.google.android.libraries.navigation.internal.qr.a_2.d(com.google.android.libraries.navigation.internal.s.a_2.b);
        u = com.google.android.libraries.navigation.internal.qr.a_2.d(com.google.android.libraries.navigation.internal.s.a_2.a);
        // Assigned last in the static block.
        v = bi_2.a;
    }

    /**
     * Called to get the layout, and it builds a fresh tree of h_2 nodes on each call. The
     * sub-views are built bottom-up: every view that a later bv rule refers to, such as
     * headerGroup, overlay or centeredContainer, is created first and kept in a local, and that
     * same instance is then placed in the returned tree.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.qm.h_2<cd_2> a() {
        // A fixed-size array filled slot by slot. Every index from 0 to 5 must be set before the
        // array is handed to i_2.a, because an unset slot stays null.
        com.google.android.libraries.navigation.internal.qm.k[] topSpacerProps = new com.google.android.libraries.navigation.internal.qm.k[6];
        topSpacerProps[0] = com.google.android.libraries.navigation.internal.qi.i_2.a(h);
        // -1 is the Android LayoutParams value for match_parent. It is reused for every full-width
        // view below.
        Integer matchParent = -1;
        com.google.android.libraries.navigation.internal.qi.b_2 layoutWidth = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH;
        topSpacerProps[1] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, matchParent);
        // -2 is the Android LayoutParams value for wrap_content.
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.qi.b_2 layoutHeight = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT;
        topSpacerProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent);
        // The top margin uses the same az.a dimension that the compass translation returns in the
        // mobile-style case below.
        com.google.android.libraries.navigation.internal.qr.z_2 topMargin = com.google.android.libraries.navigation.internal.go.az.a;
        com.google.android.libraries.navigation.internal.qi.b_2 layoutMarginTop = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_TOP;
        topSpacerProps[3] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutMarginTop, topMargin);
        // Binds a spacer property to d(model, context), which is true only when model.g() holds
        // and the context passes a(Context).
        topSpacerProps[4] = com.google.android.libraries.navigation.internal.qi.i_2.c((model, context) -> d(model, context));
        com.google.android.libraries.navigation.internal.qi.bq backgroundBinding = bg_2.v;
        com.google.android.libraries.navigation.internal.qi.b_2 background = com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND;
        topSpacerProps[5] = com.google.android.libraries.navigation.internal.qi.ca_2.a(background, backgroundBinding);
        com.google.android.libraries.navigation.internal.qm.h_2 topSpacer = com.google.android.libraries.navigation.internal.qi.i_2.a(topSpacerProps);
        // The header group is tagged b, gets its own bm_2.a binding through i_2.g and the bv.f()
        // rule, and is full width and wrap height. It holds the top spacer and a go.p_2 child
        // bound with bn_2.a. Both bottomPanel and the content rule choice point at this exact
        // instance.
        com.google.android.libraries.navigation.internal.qm.h_2 headerGroup = com.google.android.libraries.navigation.internal.qi.i_2.e(com.google.android.libraries.navigation.internal.qi.i_2.a(b),
                com.google.android.libraries.navigation.internal.qi.i_2.g(bm_2.a),
                com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.qi.bv[]{com.google.android.libraries.navigation.internal.qi.bv.f()}),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, matchParent),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent), topSpacer,
                com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.go.p_2(),
                bn_2.a));
        // The centered container has no children of its own. It serves as the anchor that the
        // column and the side container position themselves against.
        com.google.android.libraries.navigation.internal.qm.h_2 centeredContainer = com.google.android.libraries.navigation.internal.qi.i_2.e(com.google.android.libraries.navigation.internal.qi.i_2.a(d_3),
                com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.qi.bv[]{com.google.android.libraries.navigation.internal.qi.bv.c()}),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, matchParent),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent));
        // The overlay is tagged c, has the bq.a binding and the bv.c() rule, and is full width and
        // wrap height. Its content is a wi.a_2 bound with bp_2.a.
        com.google.android.libraries.navigation.internal.qm.k[] overlayProps = new com.google.android.libraries.navigation.internal.qm.k[6];
        overlayProps[0] = com.google.android.libraries.navigation.internal.qi.i_2.a(c);
        bq overlayVisibility = bq.a;
        // The same bq.a instance is also given to the divider through i_2.e, so the overlay and
        // the divider follow one binding.
        overlayProps[1] = com.google.android.libraries.navigation.internal.qi.i_2.e(overlayVisibility);
        overlayProps[2] = com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.qi.bv[]{com.google.android.libraries.navigation.internal.qi.bv.c()});
        overlayProps[3] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, matchParent);
        overlayProps[4] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent);
        overlayProps[5] = com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.wi.a_2(),
                bp_2.a);
        com.google.android.libraries.navigation.internal.qm.h_2 overlay = com.google.android.libraries.navigation.internal.qi.i_2.e(overlayProps);
        // The divider is a full-width strip 5.0 high with a d.b background. Its only bv rule
        // refers to the overlay instance built just above.
        com.google.android.libraries.navigation.internal.qm.h_2 overlayDivider = com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.qm.k[]{com.google.android.libraries.navigation.internal.qi.i_2.e(overlayVisibility),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, matchParent),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, s),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(background, Integer.valueOf(d.b)),
                com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.qi.bv[]{com.google.android.libraries.navigation.internal.qi.bv.a(overlay)})});
        // Four slots are needed, and slot 3 holds the compass button. That slot is filled only
        // after the button's own seven properties are complete.
        com.google.android.libraries.navigation.internal.qm.k[] compassFrameProps = new com.google.android.libraries.navigation.internal.qm.k[4];
        compassFrameProps[0] = com.google.android.libraries.navigation.internal.qi.i_2.e(bs.a);
        compassFrameProps[1] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, matchParent);
        compassFrameProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, matchParent);
        // The button is tagged with key a, placed with the bv.d() rule, sized 40 by 40, and given
        // a top margin of 20, an end margin of 20 and a computed TRANSLATION_Y.
        com.google.android.libraries.navigation.internal.qm.k[] compassButtonProps = new com.google.android.libraries.navigation.internal.qm.k[7];
        compassButtonProps[0] = com.google.android.libraries.navigation.internal.qi.i_2.a(bg_2.a);
        compassButtonProps[1] = com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.qi.bv[]{com.google.android.libraries.navigation.internal.qi.bv.d()});
        com.google.android.libraries.navigation.internal.qr.b_2 buttonSize = bg_2.o;
        compassButtonProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, buttonSize);
        compassButtonProps[3] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, buttonSize);
        compassButtonProps[4] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutMarginTop, p);
        com.google.android.libraries.navigation.internal.qr.b_2 marginEnd = bg_2.q;
        compassButtonProps[5] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_END,
                marginEnd);
        // The vertical offset is recomputed from the model and the context. When model.j() is
        // true, the offset depends on a(context) and model.g(), as traced at the branches below.
        // In all other cases the result is 0.
        db_2 translationY = dd_2.a((model, context) -> {
            // d is model.g() && a(context). So this branch runs when j() is true and either g() is
            // false or the context fails a(Context). For example, j true, g true and a true make d
            // true, so this branch is skipped and the offset is 0.
            if (model.j() && !d(model, context)) {
                // For example, j true, g false and a(context) true make d false, and the result is
                // az.a, the same value as the spacer's top margin.
                if (a(context)) {
                    return com.google.android.libraries.navigation.internal.go.az.a;
                }
                // Reached when j() is true and a(context) is false. Here d is false no matter what
                // g() is, and the result is az.c.
                return com.google.android.libraries.navigation.internal.go.az.c;
            }
            // Covers j() false, and also j() true with d true, which happens only when g() and
            // a(context) both hold.
            return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
        });
        compassButtonProps[6] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TRANSLATION_Y,
                translationY);
        int compassViewConstant = CompassButtonView.P0;
        // The button is described by class and props through qm.f_2 and nested as the frame's only
        // child. The frame is match_parent in both directions and carries the bs.a binding.
        compassFrameProps[3] = new com.google.android.libraries.navigation.internal.qm.f_2<>(CompassButtonView.class, compassButtonProps);
        com.google.android.libraries.navigation.internal.qm.h_2 compassFrame = com.google.android.libraries.navigation.internal.qi.i_2.e(compassFrameProps);
        // The icon row is wrap-sized and tagged i. It carries the bw.a binding through i_2.d,
        // shares its padding with the banner, and holds one image child.
        com.google.android.libraries.navigation.internal.qm.k[] iconRowProps = new com.google.android.libraries.navigation.internal.qm.k[8];
        iconRowProps[0] = com.google.android.libraries.navigation.internal.qi.i_2.a(bg_2.i);
        bw iconVisibility = bw.a;
        // The same bw.a instance is reused three times: through i_2.d on the icon row and on its
        // icon, and through i_2.e on the chip further down.
        iconRowProps[1] = com.google.android.libraries.navigation.internal.qi.i_2.d(iconVisibility);
        iconRowProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, wrapContent);
        iconRowProps[3] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent);
        com.google.android.libraries.navigation.internal.qr.z_2 horizontalPadding = bg_2.t;
        com.google.android.libraries.navigation.internal.qi.b_2 paddingStart = com.google.android.libraries.navigation.internal.qi.b_2.PADDING_START;
        iconRowProps[4] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingStart, horizontalPadding);
        com.google.android.libraries.navigation.internal.qi.b_2 paddingEnd = com.google.android.libraries.navigation.internal.qi.b_2.PADDING_END;
        iconRowProps[5] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingEnd, horizontalPadding);
        com.google.android.libraries.navigation.internal.qr.z_2 bottomPadding = bg_2.u;
        com.google.android.libraries.navigation.internal.qi.b_2 paddingBottom = com.google.android.libraries.navigation.internal.qi.b_2.PADDING_BOTTOM;
        iconRowProps[6] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingBottom, bottomPadding);
        // The icon's SRC is the fixed d.p value, and the icon is wrap-sized.
        com.google.android.libraries.navigation.internal.qm.k[] iconProps = new com.google.android.libraries.navigation.internal.qm.k[4];
        iconProps[0] = com.google.android.libraries.navigation.internal.qi.i_2.d(iconVisibility);
        Integer iconSource = d.p;
        iconProps[1] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.SRC,
                iconSource);
        iconProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, wrapContent);
        iconProps[3] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent);
        iconRowProps[7] = com.google.android.libraries.navigation.internal.qi.i_2.b(iconProps);
        com.google.android.libraries.navigation.internal.qm.h_2 iconRow = com.google.android.libraries.navigation.internal.qi.i_2.a(iconRowProps);
        // The banner is wrap-sized and tagged n, with the bu.a binding and the same start, end and
        // bottom padding as the icon row.
        com.google.android.libraries.navigation.internal.qm.k[] bannerProps = new com.google.android.libraries.navigation.internal.qm.k[10];
        bannerProps[0] = com.google.android.libraries.navigation.internal.qi.i_2.a(n);
        bannerProps[1] = com.google.android.libraries.navigation.internal.qi.i_2.e(bu.a);
        bannerProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, wrapContent);
        bannerProps[3] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent);
        bannerProps[4] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingStart, horizontalPadding);
        bannerProps[5] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingEnd, horizontalPadding);
        bannerProps[6] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingBottom, bottomPadding);
        // Clearing CLIP_CHILDREN and CLIP_TO_PADDING lets the banner's content draw outside the
        // banner's bounds and into its padding area.
        Boolean noClip = Boolean.FALSE;
        bannerProps[7] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_CHILDREN,
                noClip);
        bannerProps[8] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_TO_PADDING,
                noClip);
        // The banner content is a gb.bn_2 bound with bt.a and added through i_2.b.
        bannerProps[9] = com.google.android.libraries.navigation.internal.qi.i_2.b(new com.google.android.libraries.navigation.internal.gb.bn_2(),
                bt.a);
        com.google.android.libraries.navigation.internal.qm.h_2 banner = com.google.android.libraries.navigation.internal.qi.i_2.a(bannerProps);
        // The chip is nested four levels deep: chip (key m, 12.0 margin on all sides), then a
        // background layer, then a transparent inner layer, then the button. Each array's last
        // slot is filled only after the level inside it is finished.
        com.google.android.libraries.navigation.internal.qm.k[] chipProps = new com.google.android.libraries.navigation.internal.qm.k[6];
        chipProps[0] = com.google.android.libraries.navigation.internal.qi.i_2.e(iconVisibility);
        chipProps[1] = com.google.android.libraries.navigation.internal.qi.i_2.a(m);
        chipProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, wrapContent);
        chipProps[3] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent);
        // One instance is passed four times to i_2.a, which gives equal spacing on every side.
        com.google.android.libraries.navigation.internal.qr.b_2 chipMargin = com.google.android.libraries.navigation.internal.qr.b_2.a(12.0);
        chipProps[4] = com.google.android.libraries.navigation.internal.qi.i_2.a(chipMargin, chipMargin, chipMargin, chipMargin);
        com.google.android.libraries.navigation.internal.qm.k[] chipBackgroundProps = new com.google.android.libraries.navigation.internal.qm.k[4];
        chipBackgroundProps[0] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, wrapContent);
        chipBackgroundProps[1] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent);
        int chipColor = d.r;
        // The background is built by bh.h_2.a from two values derived from the same d.r color. The
        // second value also takes the s.b_2.C resource.
        chipBackgroundProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(background,
                com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.c(chipColor),
                com.google.android.libraries.navigation.internal.qr.a_2.a(chipColor,
                com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.s.b_2.C))));
        com.google.android.libraries.navigation.internal.qm.k[] chipInnerProps = new com.google.android.libraries.navigation.internal.qm.k[4];
        chipInnerProps[0] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, wrapContent);
        chipInnerProps[1] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent);
        // The inner layer's BACKGROUND_COLOR is the transparent system color.
        Integer transparent = android.R.color.transparent;
        chipInnerProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND_COLOR,
                transparent);
        // Thirteen properties for the chip button, keyed l. It has wrap width, a fixed 40.0
        // height, layout gravity and content gravity, asymmetric padding, text, a click action, a
        // start drawable, the style from aw.b_2.d(), a text color and a background.
        com.google.android.libraries.navigation.internal.qm.k[] chipButtonProps = new com.google.android.libraries.navigation.internal.qm.k[13];
        chipButtonProps[0] = com.google.android.libraries.navigation.internal.qi.i_2.a(l);
        chipButtonProps[1] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, wrapContent);
        // Unlike the rest of the chip, the button's height is fixed to r and does not wrap its
        // content.
        chipButtonProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, bg_2.r);
        // Gravity.BOTTOM | Gravity.START
        Integer bottomStartGravity = 8388691;
        chipButtonProps[3] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY,
                bottomStartGravity);
        // Gravity.CENTER_VERTICAL
        Integer centerVerticalGravity = 16;
        chipButtonProps[4] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.GRAVITY,
                centerVerticalGravity);
        // The start padding of 6.0 is smaller than the end padding of 14.0 because the start side
        // already holds the drawable.
        chipButtonProps[5] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingStart,
                com.google.android.libraries.navigation.internal.qr.b_2.a(6.0));
        chipButtonProps[6] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingEnd,
                com.google.android.libraries.navigation.internal.qr.b_2.a(14.0));
        // The text is resolved from the fo.g_2.aR resource.
        com.google.android.libraries.navigation.internal.qr.l_2 buttonText = com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.g_2.aR);
        chipButtonProps[7] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT,
                buttonText);
        // The click handler comes from bv.a wrapped by i_2.a into a db_2.
        db_2 clickAction = com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a);
        chipButtonProps[8] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ON_CLICK,
                clickAction);
        w_2 buttonIcon = com.google.android.libraries.navigation.internal.qr.a_2.c(com.google.android.libraries.navigation.internal.fo.d.y);
        chipButtonProps[9] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.DRAWABLE_START,
                buttonIcon);
        chipButtonProps[10] = com.google.android.libraries.navigation.internal.aw.b_2.d();
        // The text color is built from two ar.a_2 color resources, i and I.
        com.google.android.libraries.navigation.internal.bh.a_2 textColor = com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.i),
                com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.I));
        chipButtonProps[11] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR,
                textColor);
        chipButtonProps[12] = com.google.android.libraries.navigation.internal.qi.ca_2.a(background,
                com.google.android.libraries.navigation.internal.aw.b_2.j());
        // i_2.h turns the finished button props into the inner layer's only child, and the outer
        // layers are closed in order after it.
        chipInnerProps[3] = com.google.android.libraries.navigation.internal.qi.i_2.h(chipButtonProps);
        chipBackgroundProps[3] = com.google.android.libraries.navigation.internal.qi.i_2.a(chipInnerProps);
        chipProps[5] = com.google.android.libraries.navigation.internal.qi.i_2.a(chipBackgroundProps);
        com.google.android.libraries.navigation.internal.qm.h_2 chip = com.google.android.libraries.navigation.internal.qi.i_2.a(chipProps);
        // The placeholder is a wrap-sized view with only its key f and no content. It sits last in
        // the column.
        com.google.android.libraries.navigation.internal.qm.h_2 placeholder = com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.qm.k[]{com.google.android.libraries.navigation.internal.qi.i_2.a(f),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, wrapContent),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent)});
        // The column stacks, from slot 4 onward, the banner, the icon row, the chip and the
        // placeholder in that order.
        com.google.android.libraries.navigation.internal.qm.k[] columnProps = new com.google.android.libraries.navigation.internal.qm.k[8];
        // LinearLayout.VERTICAL
        Integer vertical = 1;
        columnProps[0] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION,
                vertical);
        columnProps[1] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, wrapContent);
        columnProps[2] = com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent);
        // The column's bv rules point at the centeredContainer instance and add bv.e().
        columnProps[3] = com.google.android.libraries.navigation.internal.qi.i_2.a(com.google.android.libraries.navigation.internal.qi.bv.a(centeredContainer),
                com.google.android.libraries.navigation.internal.qi.bv.e());
        columnProps[4] = banner;
        columnProps[5] = iconRow;
        columnProps[6] = chip;
        columnProps[7] = placeholder;
        com.google.android.libraries.navigation.internal.qm.h_2 column = com.google.android.libraries.navigation.internal.qi.i_2.c(columnProps);
        // The side container is placed against the same centeredContainer but with bv.d() instead
        // of the column's bv.e().
        com.google.android.libraries.navigation.internal.qm.h_2 sideContainer = com.google.android.libraries.navigation.internal.qi.i_2.e(com.google.android.libraries.navigation.internal.qi.i_2.a(g),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, wrapContent),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent),
                com.google.android.libraries.navigation.internal.qi.i_2.a(com.google.android.libraries.navigation.internal.qi.bv.a(centeredContainer),
                com.google.android.libraries.navigation.internal.qi.bv.d()));
        // The footer is tagged e, with the by.a binding, the bv.c() rule, full width and wrap
        // height.
        com.google.android.libraries.navigation.internal.qm.h_2 footer = com.google.android.libraries.navigation.internal.qi.i_2.e(com.google.android.libraries.navigation.internal.qi.i_2.a(e),
                com.google.android.libraries.navigation.internal.qi.i_2.e(by.a),
                com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.qi.bv[]{com.google.android.libraries.navigation.internal.qi.bv.c()}),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, matchParent),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent));
        // The bottom panel is tagged k and uses the bx.a binding. Its rules refer to both
        // headerGroup and overlay, so those two instances must be the ones placed in the returned
        // tree. Its content is an ek_2 bound with ca_2.a.
        com.google.android.libraries.navigation.internal.qm.h_2 bottomPanel = com.google.android.libraries.navigation.internal.qi.i_2.e(com.google.android.libraries.navigation.internal.qi.i_2.a(k),
                com.google.android.libraries.navigation.internal.qi.i_2.e(bx.a),
                com.google.android.libraries.navigation.internal.qi.i_2.a(com.google.android.libraries.navigation.internal.qi.bv.b(headerGroup),
                com.google.android.libraries.navigation.internal.qi.bv.a(overlay),
                com.google.android.libraries.navigation.internal.qi.bv.d()),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutWidth, matchParent),
                com.google.android.libraries.navigation.internal.qi.ca_2.a(layoutHeight, wrapContent),
                com.google.android.libraries.navigation.internal.qi.i_2.a(new ek_2(), ca_2.a));
        // The content area holds the four sub-views, a model-dependent rule set and four padding
        // bindings. Its slots 5 to 8 bind start, top, end and bottom padding to separate objects.
        com.google.android.libraries.navigation.internal.qm.k[] contentProps = new com.google.android.libraries.navigation.internal.qm.k[9];
        contentProps[0] = compassFrame;
        contentProps[1] = centeredContainer;
        contentProps[2] = column;
        contentProps[3] = sideContainer;
        // One of two rule sets is chosen by whether d(model, context) and model.j() are both true.
        // Both sets end with bv.a(overlay). The first adds bv.b(headerGroup), and the second adds
        // bv.f().
        contentProps[4] = com.google.android.libraries.navigation.internal.qi.ca_2.a((model, context) -> d(model, context)
                && model.j(),
                com.google.android.libraries.navigation.internal.qi.i_2.a(com.google.android.libraries.navigation.internal.qi.bv.b(headerGroup),
                com.google.android.libraries.navigation.internal.qi.bv.a(overlay)),
                com.google.android.libraries.navigation.internal.qi.i_2.a(com.google.android.libraries.navigation.internal.qi.bv.f(),
                com.google.android.libraries.navigation.internal.qi.bv.a(overlay)));
        contentProps[5] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingStart, bk_2.a);
        bj_2 paddingTopBinding = bj_2.a;
        contentProps[6] = com.google.android.libraries.navigation.internal.qi.ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_TOP,
                paddingTopBinding);
        contentProps[7] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingEnd, bl_2.a);
        contentProps[8] = com.google.android.libraries.navigation.internal.qi.ca_2.a(paddingBottom, bo_2.a);
        // Returns the root with children in this order: header group, content, overlay, divider,
        // footer and bottom panel.
        return com.google.android.libraries.navigation.internal.qi.i_2.e(headerGroup,
                com.google.android.libraries.navigation.internal.qi.i_2.e(contentProps), overlay, overlayDivider, footer, bottomPanel);
    }

    /**
     * Returns the drawable produced by the model's a() object, called with the fixed flags false,
     * false, true and the model's o() value. Returns null whenever model.a() is null, so any
     * caller has to handle a null result.
     */
    public static w_2 a(cd_2 model) {
        com.google.android.libraries.navigation.internal.gt.b_2.a_2 banner = model.a();
        if (banner != null) {
            return banner.b(false, false, true, model.o());
        }
        return null;
    }

    /**
     * True when either ak_2.b or ak_2.c accepts the context. Both checks are combined with a
     * short-circuit OR, so ak_2.c is called only when ak_2.b returns false.
     */
    private static boolean a(Context context) {
        return com.google.android.libraries.navigation.internal.qi.ak_2.b(context)
                || com.google.android.libraries.navigation.internal.qi.ak_2.c(context);
    }

    /**
     * True only when model.g() holds and the context passes a(Context). Because && short-circuits,
     * the context is not examined when g() is false.
     */
    private static boolean d(cd_2 model, Context context) {
        return model.g() && a(context);
    }
}
