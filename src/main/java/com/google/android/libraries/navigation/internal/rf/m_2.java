/*
 * Reads and edits label data stored as extension values on map features (bf) and their builders
 * (bf.b_2), such as the label's anchor point, display text, render hints, metadata flags and
 * several optional sub-messages. The read helpers share one lookup pattern: register the extension
 * descriptor with feature.a, test presence with v.c, then take the raw value from v.a and convert
 * it with the descriptor, using the descriptor's default when the raw value is null. The write
 * helpers copy the current extension value into a fresh builder, set a field together with its
 * presence bit, build it, and store the result back on the feature builder. The only shared state
 * is the anchor set a, built once during class initialization.
 */
package com.google.android.libraries.navigation.internal.rf;

import util.HashUtils;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.polyline.ad_2;
import com.google.android.libraries.navigation.internal.polyline.as;
import com.google.android.libraries.navigation.internal.polyline.ba_2;
import com.google.android.libraries.navigation.internal.polyline.bb_2;
import com.google.android.libraries.navigation.internal.polyline.bc_2;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.polyline.bi_2;
import com.google.android.libraries.navigation.internal.polyline.y_2;
import com.google.android.libraries.navigation.internal.polyline.z_2;
import com.google.android.libraries.navigation.internal.ael.i_2;
import com.google.android.libraries.navigation.internal.places.x_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;

import java.util.List;

/**
 * All members are static; the class keeps no per-instance state, and a is only read after the
 * static initializer has assigned it.
 */
public final class m_2 {
    // Anchor set applied by b(bf.b_2): each position is paired with a matching text justification.
    private static final com.google.android.libraries.navigation.internal.aek.h_2 a;

    static {
        // Each anchor below is built the same way. A g_2 builder comes from anchorPrototype.q(),
        // field c gets a bf.d position code with presence bit 1, and field d_3 gets a bc_2.a_2
        // justification code with presence bit 2. The anchor is then appended to the h_2 builder
        // chain, which follows the order of the a(...) calls.
        ap_2 configPrototype = com.google.android.libraries.navigation.internal.aek.h_2.a;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 defaultBuilder = (com.google.android.libraries.navigation.internal.aek.h_2.a_2) configPrototype.q();
        ap_2 anchorPrototype = com.google.android.libraries.navigation.internal.aek.g_2.a;

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 defaultCenterRight = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        bf.d centerRightToCenterLeft = bf.d.CENTER_RIGHT_TO_CENTER_LEFT;
        // Before each write the builder's message is checked with B(); when that returns false,
        // r() is called first, so the write goes to the message the builder holds afterwards.
        if (!defaultCenterRight.b.B()) {
            defaultCenterRight.r();
        }
        ap_2 defaultCenterRightMessage = defaultCenterRight.b;
        com.google.android.libraries.navigation.internal.aek.g_2 defaultCenterRightPosition = (com.google.android.libraries.navigation.internal.aek.g_2) defaultCenterRightMessage;
        defaultCenterRightPosition.c = centerRightToCenterLeft.q;
        defaultCenterRightPosition.b |= 1;
        bc_2.a_2 rightJustify = bc_2.a_2.RIGHT_JUSTIFY;
        // This check tests the message captured before the first write. The next line fetches
        // defaultCenterRight.b again instead of reusing defaultCenterRightPosition, so the
        // justification lands on whatever message the builder holds after any r() call.
        if (!defaultCenterRightMessage.B()) {
            defaultCenterRight.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 defaultCenterRightJustification = (com.google.android.libraries.navigation.internal.aek.g_2) defaultCenterRight.b;
        defaultCenterRightJustification.d_3 = rightJustify.d;
        defaultCenterRightJustification.b |= 2;
        // The h_2 builder's a(...) returns the builder to chain on. Anchors go in as
        // CENTER_RIGHT_TO_CENTER_LEFT (right-justified), CENTER_LEFT_TO_CENTER_RIGHT (left),
        // BOTTOM_RIGHT_TO_TOP_RIGHT (right) and BOTTOM_LEFT_TO_TOP_LEFT (left).
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 defaultWithCenterRight = defaultBuilder.a(defaultCenterRight);

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 defaultCenterLeft = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        bf.d centerLeftToCenterRight = bf.d.CENTER_LEFT_TO_CENTER_RIGHT;
        if (!defaultCenterLeft.b.B()) {
            defaultCenterLeft.r();
        }
        ap_2 defaultCenterLeftMessage = defaultCenterLeft.b;
        com.google.android.libraries.navigation.internal.aek.g_2 defaultCenterLeftPosition = (com.google.android.libraries.navigation.internal.aek.g_2) defaultCenterLeftMessage;
        defaultCenterLeftPosition.c = centerLeftToCenterRight.q;
        defaultCenterLeftPosition.b |= 1;
        bc_2.a_2 leftJustify = bc_2.a_2.LEFT_JUSTIFY;
        if (!defaultCenterLeftMessage.B()) {
            defaultCenterLeft.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 defaultCenterLeftJustification = (com.google.android.libraries.navigation.internal.aek.g_2) defaultCenterLeft.b;
        defaultCenterLeftJustification.d_3 = leftJustify.d;
        defaultCenterLeftJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 defaultWithCenterLeft = defaultWithCenterRight.a(defaultCenterLeft);

        // The bottom anchors reuse rightJustify and leftJustify from the center anchors, so each
        // right-side position keeps RIGHT_JUSTIFY and each left-side position keeps LEFT_JUSTIFY.
        com.google.android.libraries.navigation.internal.aek.g_2.a_2 defaultBottomRight = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        bf.d bottomRightToTopRight = bf.d.BOTTOM_RIGHT_TO_TOP_RIGHT;
        if (!defaultBottomRight.b.B()) {
            defaultBottomRight.r();
        }
        ap_2 defaultBottomRightMessage = defaultBottomRight.b;
        com.google.android.libraries.navigation.internal.aek.g_2 defaultBottomRightPosition = (com.google.android.libraries.navigation.internal.aek.g_2) defaultBottomRightMessage;
        defaultBottomRightPosition.c = bottomRightToTopRight.q;
        defaultBottomRightPosition.b |= 1;
        if (!defaultBottomRightMessage.B()) {
            defaultBottomRight.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 defaultBottomRightJustification = (com.google.android.libraries.navigation.internal.aek.g_2) defaultBottomRight.b;
        defaultBottomRightJustification.d_3 = rightJustify.d;
        defaultBottomRightJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 defaultWithBottomRight = defaultWithCenterLeft.a(defaultBottomRight);

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 defaultBottomLeft = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        bf.d bottomLeftToTopLeft = bf.d.BOTTOM_LEFT_TO_TOP_LEFT;
        if (!defaultBottomLeft.b.B()) {
            defaultBottomLeft.r();
        }
        ap_2 defaultBottomLeftMessage = defaultBottomLeft.b;
        com.google.android.libraries.navigation.internal.aek.g_2 defaultBottomLeftPosition = (com.google.android.libraries.navigation.internal.aek.g_2) defaultBottomLeftMessage;
        defaultBottomLeftPosition.c = bottomLeftToTopLeft.q;
        defaultBottomLeftPosition.b |= 1;
        if (!defaultBottomLeftMessage.B()) {
            defaultBottomLeft.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 defaultBottomLeftJustification = (com.google.android.libraries.navigation.internal.aek.g_2) defaultBottomLeft.b;
        defaultBottomLeftJustification.d_3 = leftJustify.d;
        defaultBottomLeftJustification.b |= 2;
        // p() builds the four-anchor set, which is cast through ap_2 to h_2 and stored in a;
        // b(bf.b_2) attaches this same instance to each builder it is given.
        a = (com.google.android.libraries.navigation.internal.aek.h_2) (ap_2) defaultWithBottomRight.a(defaultBottomLeft).p();

        // The next two anchor sets are built but not kept.
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 extendedBuilder = (com.google.android.libraries.navigation.internal.aek.h_2.a_2) configPrototype.q();

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 extendedCenterRight = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        if (!extendedCenterRight.b.B()) {
            extendedCenterRight.r();
        }
        ap_2 extendedCenterRightMessage = extendedCenterRight.b;
        com.google.android.libraries.navigation.internal.aek.g_2 extendedCenterRightPosition = (com.google.android.libraries.navigation.internal.aek.g_2) extendedCenterRightMessage;
        extendedCenterRightPosition.c = centerRightToCenterLeft.q;
        extendedCenterRightPosition.b |= 1;
        if (!extendedCenterRightMessage.B()) {
            extendedCenterRight.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 extendedCenterRightJustification = (com.google.android.libraries.navigation.internal.aek.g_2) extendedCenterRight.b;
        extendedCenterRightJustification.d_3 = rightJustify.d;
        extendedCenterRightJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 extendedWithCenterRight = extendedBuilder.a(extendedCenterRight);

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 extendedCenterLeft = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        if (!extendedCenterLeft.b.B()) {
            extendedCenterLeft.r();
        }
        ap_2 extendedCenterLeftMessage = extendedCenterLeft.b;
        com.google.android.libraries.navigation.internal.aek.g_2 extendedCenterLeftPosition = (com.google.android.libraries.navigation.internal.aek.g_2) extendedCenterLeftMessage;
        extendedCenterLeftPosition.c = centerLeftToCenterRight.q;
        extendedCenterLeftPosition.b |= 1;
        if (!extendedCenterLeftMessage.B()) {
            extendedCenterLeft.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 extendedCenterLeftJustification = (com.google.android.libraries.navigation.internal.aek.g_2) extendedCenterLeft.b;
        extendedCenterLeftJustification.d_3 = leftJustify.d;
        extendedCenterLeftJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 extendedWithCenterLeft = extendedWithCenterRight.a(extendedCenterLeft);

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 extendedBottomRight = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        if (!extendedBottomRight.b.B()) {
            extendedBottomRight.r();
        }
        ap_2 extendedBottomRightMessage = extendedBottomRight.b;
        com.google.android.libraries.navigation.internal.aek.g_2 extendedBottomRightPosition = (com.google.android.libraries.navigation.internal.aek.g_2) extendedBottomRightMessage;
        extendedBottomRightPosition.c = bottomRightToTopRight.q;
        extendedBottomRightPosition.b |= 1;
        if (!extendedBottomRightMessage.B()) {
            extendedBottomRight.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 extendedBottomRightJustification = (com.google.android.libraries.navigation.internal.aek.g_2) extendedBottomRight.b;
        extendedBottomRightJustification.d_3 = rightJustify.d;
        extendedBottomRightJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 extendedWithBottomRight = extendedWithCenterLeft.a(extendedBottomRight);

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 extendedBottomLeft = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        if (!extendedBottomLeft.b.B()) {
            extendedBottomLeft.r();
        }
        ap_2 extendedBottomLeftMessage = extendedBottomLeft.b;
        com.google.android.libraries.navigation.internal.aek.g_2 extendedBottomLeftPosition = (com.google.android.libraries.navigation.internal.aek.g_2) extendedBottomLeftMessage;
        extendedBottomLeftPosition.c = bottomLeftToTopLeft.q;
        extendedBottomLeftPosition.b |= 1;
        if (!extendedBottomLeftMessage.B()) {
            extendedBottomLeft.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 extendedBottomLeftJustification = (com.google.android.libraries.navigation.internal.aek.g_2) extendedBottomLeft.b;
        extendedBottomLeftJustification.d_3 = leftJustify.d;
        extendedBottomLeftJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 extendedWithBottomLeft = extendedWithBottomRight.a(extendedBottomLeft);

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 extendedTopRight = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        bf.d topRightToBottomRight = bf.d.TOP_RIGHT_TO_BOTTOM_RIGHT;
        if (!extendedTopRight.b.B()) {
            extendedTopRight.r();
        }
        ap_2 extendedTopRightMessage = extendedTopRight.b;
        com.google.android.libraries.navigation.internal.aek.g_2 extendedTopRightPosition = (com.google.android.libraries.navigation.internal.aek.g_2) extendedTopRightMessage;
        extendedTopRightPosition.c = topRightToBottomRight.q;
        extendedTopRightPosition.b |= 1;
        if (!extendedTopRightMessage.B()) {
            extendedTopRight.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 extendedTopRightJustification = (com.google.android.libraries.navigation.internal.aek.g_2) extendedTopRight.b;
        extendedTopRightJustification.d_3 = rightJustify.d;
        extendedTopRightJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 extendedWithTopRight = extendedWithBottomLeft.a(extendedTopRight);

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 extendedTopLeft = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        bf.d topLeftToBottomLeft = bf.d.TOP_LEFT_TO_BOTTOM_LEFT;
        if (!extendedTopLeft.b.B()) {
            extendedTopLeft.r();
        }
        ap_2 extendedTopLeftMessage = extendedTopLeft.b;
        com.google.android.libraries.navigation.internal.aek.g_2 extendedTopLeftPosition = (com.google.android.libraries.navigation.internal.aek.g_2) extendedTopLeftMessage;
        extendedTopLeftPosition.c = topLeftToBottomLeft.q;
        extendedTopLeftPosition.b |= 1;
        if (!extendedTopLeftMessage.B()) {
            extendedTopLeft.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 extendedTopLeftJustification = (com.google.android.libraries.navigation.internal.aek.g_2) extendedTopLeft.b;
        extendedTopLeftJustification.d_3 = leftJustify.d;
        extendedTopLeftJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2 extendedConfig = (com.google.android.libraries.navigation.internal.aek.h_2) (ap_2) extendedWithTopRight.a(extendedTopLeft)
                .p();

        com.google.android.libraries.navigation.internal.aek.h_2.a_2 centeredBuilder = (com.google.android.libraries.navigation.internal.aek.h_2.a_2) configPrototype.q();

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 centeredCenterLeft = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        if (!centeredCenterLeft.b.B()) {
            centeredCenterLeft.r();
        }
        ap_2 centeredCenterLeftMessage = centeredCenterLeft.b;
        com.google.android.libraries.navigation.internal.aek.g_2 centeredCenterLeftPosition = (com.google.android.libraries.navigation.internal.aek.g_2) centeredCenterLeftMessage;
        centeredCenterLeftPosition.c = centerLeftToCenterRight.q;
        centeredCenterLeftPosition.b |= 1;
        if (!centeredCenterLeftMessage.B()) {
            centeredCenterLeft.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 centeredCenterLeftJustification = (com.google.android.libraries.navigation.internal.aek.g_2) centeredCenterLeft.b;
        centeredCenterLeftJustification.d_3 = leftJustify.d;
        centeredCenterLeftJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 centeredWithCenterLeft = centeredBuilder.a(centeredCenterLeft);

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 centeredCenterRight = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        if (!centeredCenterRight.b.B()) {
            centeredCenterRight.r();
        }
        ap_2 centeredCenterRightMessage = centeredCenterRight.b;
        com.google.android.libraries.navigation.internal.aek.g_2 centeredCenterRightPosition = (com.google.android.libraries.navigation.internal.aek.g_2) centeredCenterRightMessage;
        centeredCenterRightPosition.c = centerRightToCenterLeft.q;
        centeredCenterRightPosition.b |= 1;
        if (!centeredCenterRightMessage.B()) {
            centeredCenterRight.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 centeredCenterRightJustification = (com.google.android.libraries.navigation.internal.aek.g_2) centeredCenterRight.b;
        centeredCenterRightJustification.d_3 = rightJustify.d;
        centeredCenterRightJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 centeredWithCenterRight = centeredWithCenterLeft.a(centeredCenterRight);

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 centeredBottomCenter = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        bf.d bottomCenterToTopCenter = bf.d.BOTTOM_CENTER_TO_TOP_CENTER;
        if (!centeredBottomCenter.b.B()) {
            centeredBottomCenter.r();
        }
        ap_2 centeredBottomCenterMessage = centeredBottomCenter.b;
        com.google.android.libraries.navigation.internal.aek.g_2 centeredBottomCenterPosition = (com.google.android.libraries.navigation.internal.aek.g_2) centeredBottomCenterMessage;
        centeredBottomCenterPosition.c = bottomCenterToTopCenter.q;
        centeredBottomCenterPosition.b |= 1;
        bc_2.a_2 centerJustify = bc_2.a_2.CENTER_JUSTIFY;
        if (!centeredBottomCenterMessage.B()) {
            centeredBottomCenter.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 centeredBottomCenterJustification = (com.google.android.libraries.navigation.internal.aek.g_2) centeredBottomCenter.b;
        centeredBottomCenterJustification.d_3 = centerJustify.d;
        centeredBottomCenterJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2.a_2 centeredWithBottomCenter = centeredWithCenterRight.a(centeredBottomCenter);

        com.google.android.libraries.navigation.internal.aek.g_2.a_2 centeredTopCenter = (com.google.android.libraries.navigation.internal.aek.g_2.a_2) anchorPrototype.q();
        bf.d topCenterToBottomCenter = bf.d.TOP_CENTER_TO_BOTTOM_CENTER;
        if (!centeredTopCenter.b.B()) {
            centeredTopCenter.r();
        }
        ap_2 centeredTopCenterMessage = centeredTopCenter.b;
        com.google.android.libraries.navigation.internal.aek.g_2 centeredTopCenterPosition = (com.google.android.libraries.navigation.internal.aek.g_2) centeredTopCenterMessage;
        centeredTopCenterPosition.c = topCenterToBottomCenter.q;
        centeredTopCenterPosition.b |= 1;
        if (!centeredTopCenterMessage.B()) {
            centeredTopCenter.r();
        }
        com.google.android.libraries.navigation.internal.aek.g_2 centeredTopCenterJustification = (com.google.android.libraries.navigation.internal.aek.g_2) centeredTopCenter.b;
        centeredTopCenterJustification.d_3 = centerJustify.d;
        centeredTopCenterJustification.b |= 2;
        com.google.android.libraries.navigation.internal.aek.h_2 centeredConfig = (com.google.android.libraries.navigation.internal.aek.h_2) (ap_2) centeredWithBottomCenter.a(centeredTopCenter)
                .p();
    }

    /**
     * Returns the aek.d.a metadata value without a presence check. When the feature holds no raw
     * value, the extension default extension.b comes back, so callers such as r, s, u, x, h and i
     * read default fields rather than handling a missing value.
     */
    private static com.google.android.libraries.navigation.internal.aek.f_2 A(bf feature) {
        ap_2.h_2 extension = ap_2.a(com.google.android.libraries.navigation.internal.aek.d.a);
        feature.a(extension);
        Object value = feature.v.a(extension.d);
        return (com.google.android.libraries.navigation.internal.aek.f_2) (value == null ? extension.b : extension.a(value));
    }

    /**
     * Returns the second coordinate of the feature's label point, or 0 when feature is null or no
     * point is found. The Q label takes priority: if present, its h field is returned, the field
     * a(bf.b_2, point) fills from point.v0. Otherwise the B extension's descriptor c (or x_2.a
     * when null) is used, and only when its bit 2 is set is descriptor.d converted with h_2.b and
     * its v0 returned. Example: a label with g=5 and h=7 yields 7; no label and a descriptor with
     * bit 2 clear yields 0.
     */
    public static long a(bf feature) {
        if (feature != null) {
            ap_2.h_2<bf, as> labelExtension = ad_2.Q;
            ap_2.h_2 checked = ap_2.a(labelExtension);
            feature.a(checked);
            // v.c tests presence only, so a label that is present with h equal to 0 returns 0 even
            // when the B descriptor carries a point.
            if (feature.v.c(checked.d)) {
                ap_2.h_2 resolved = ap_2.a(labelExtension);
                feature.a(resolved);
                Object value = feature.v.a(resolved.d);
                return ((as) (value == null ? resolved.b : resolved.a(value))).h;
            }
            // B is read without a presence check, so an absent B value falls back to the extension
            // default and then to that default's c field.
            ap_2.h_2 infoExtension = ap_2.a(ad_2.B);
            feature.a(infoExtension);
            Object infoValue = feature.v.a(infoExtension.d);
            x_2 descriptor = ((com.google.android.libraries.navigation.internal.ael.c_2) (infoValue == null ? infoExtension.b : infoExtension.a(infoValue))).c;
            if (descriptor == null) {
                descriptor = x_2.a;
            }
            // Bit 2 of descriptor.b marks d as set; without it d is not read at all.
            if ((descriptor.b & 2) != 0) {
                return com.google.android.libraries.geo.mapcore.api.model.h_2.b(descriptor.d).v0;
            }
        }
        return 0L;
    }

    /**
     * Point form of a(bf). It builds h_2(label.g, label.h) from a present Q label; otherwise it
     * converts descriptor.d with h_2.b when bit 2 of the B descriptor is set; otherwise it returns
     * h_2.w0. Unlike a(bf), feature must be non-null because feature.a is called on it directly.
     * Example: a label with g=5 and h=7 gives h_2(5, 7).
     */
    public static com.google.android.libraries.geo.mapcore.api.model.h_2 b(bf feature) {
        ap_2.h_2<bf, as> labelExtension = ad_2.Q;
        ap_2.h_2 checked = ap_2.a(labelExtension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(labelExtension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            as label = (as) (value == null ? resolved.b : resolved.a(value));
            // Arguments go in as (g, h), the same pair a(bf.b_2, point) fills from point.u0 and
            // point.v0.
            return new com.google.android.libraries.geo.mapcore.api.model.h_2(label.g, label.h);
        }
        ap_2.h_2 infoExtension = ap_2.a(ad_2.B);
        feature.a(infoExtension);
        Object infoValue = feature.v.a(infoExtension.d);
        x_2 descriptor = ((com.google.android.libraries.navigation.internal.ael.c_2) (infoValue == null ? infoExtension.b : infoExtension.a(infoValue))).c;
        if (descriptor == null) {
            descriptor = x_2.a;
        }
        if ((descriptor.b & 2) != 0) {
            return com.google.android.libraries.geo.mapcore.api.model.h_2.b(descriptor.d);
        }
        // h_2.w0 is returned when neither source supplies a point, so this path returns a value
        // rather than null.
        return com.google.android.libraries.geo.mapcore.api.model.h_2.w0;
    }

    /**
     * Returns the label text wrapped in at. It prefers the Q label's i.c.f text and falls back to
     * the text under the B descriptor's c.c.f. Each missing message on either path is replaced by
     * its default instance (b_2.a, a_2.a, x_2.a), and an empty string counts as no text. A null
     * feature, or empty text from both sources, returns aae.a_2.a. Example: label text "" with
     * descriptor text "Cafe" returns at.c("Cafe").
     */
    public static at<String> c(bf feature) {
        if (feature == null) {
            return (at<String>) (at) com.google.android.libraries.navigation.internal.aae.a_2.a;
        }
        ap_2.h_2<bf, as> labelExtension = ad_2.Q;
        ap_2.h_2 checked = ap_2.a(labelExtension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(labelExtension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            com.google.android.libraries.navigation.internal.aez.b_2 labelOptions = ((as) (value == null ? resolved.b : resolved.a(value))).i;
            com.google.android.libraries.navigation.internal.aca.a_2 textValue = (labelOptions == null
                    ? com.google.android.libraries.navigation.internal.aez.b_2.a : labelOptions).c;
            String text = (textValue == null ? com.google.android.libraries.navigation.internal.aca.a_2.a : textValue).f;
            // Empty label text does not end the lookup; control falls through to the B descriptor,
            // so a label that carries only a point does not hide the descriptor's text.
            if (!text.isEmpty()) {
                return at.c(text);
            }
        }
        // B is read without a presence check; the null descriptor case is folded into the
        // expression below rather than reassigned as in a(bf) and b(bf).
        ap_2.h_2 infoExtension = ap_2.a(ad_2.B);
        feature.a(infoExtension);
        Object infoValue = feature.v.a(infoExtension.d);
        x_2 descriptor = ((com.google.android.libraries.navigation.internal.ael.c_2) (infoValue == null ? infoExtension.b : infoExtension.a(infoValue))).c;
        com.google.android.libraries.navigation.internal.aez.b_2 descriptorOptions = (descriptor == null ? x_2.a : descriptor).c;
        com.google.android.libraries.navigation.internal.aca.a_2 descriptorTextValue = (descriptorOptions == null
                ? com.google.android.libraries.navigation.internal.aez.b_2.a : descriptorOptions).c;
        String descriptorText = (descriptorTextValue == null ? com.google.android.libraries.navigation.internal.aca.a_2.a : descriptorTextValue).f;
        if (!descriptorText.isEmpty()) {
            return at.c(descriptorText);
        }
        return (at<String>) (at) com.google.android.libraries.navigation.internal.aae.a_2.a;
    }

    /**
     * Returns the R extension value only when it is present, else null. p(bf) reads the same
     * extension but falls back to the default's list instead of null.
     */
    public static com.google.android.libraries.navigation.internal.adx.e d(bf feature) {
        ap_2.h_2<bf, com.google.android.libraries.navigation.internal.adx.e> extension = ad_2.R;
        ap_2.h_2 checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(extension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            return (com.google.android.libraries.navigation.internal.adx.e) (value == null ? resolved.b : resolved.a(value));
        }
        return null;
    }

    public static com.google.android.libraries.navigation.internal.aee.c_2.a_2 e(bf feature) {
        ap_2.h_2<bf, com.google.android.libraries.navigation.internal.aee.c_2.a_2> extension = ad_2.I;
        ap_2.h_2 checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(extension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            return (com.google.android.libraries.navigation.internal.aee.c_2.a_2) (value == null ? resolved.b : resolved.a(value));
        }
        return null;
    }

    /**
     * Returns the Z extension value when present, else null.
     */
    public static y_2 f(bf feature) {
        ap_2.h_2<bf, y_2> extension = ad_2.Z;
        ap_2.h_2 checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(extension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            return (y_2) (value == null ? resolved.b : resolved.a(value));
        }
        return null;
    }

    /**
     * Returns the M extension value when present, else null; x(bf) counts the mere presence of M
     * as true, whatever its content.
     */
    public static z_2 g(bf feature) {
        ap_2.h_2<bf, z_2> extension = ad_2.M;
        ap_2.h_2 checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(extension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            return (z_2) (value == null ? resolved.b : resolved.a(value));
        }
        return null;
    }

    /**
     * Returns the friend-label part of the metadata. The result is null when the case decoded from
     * metadata.c is not FRIEND_LABEL_METADATA. When it is, d is cast to c_2 only if c equals 4;
     * otherwise the default c_2.a is returned. A feature with no metadata gets A's default, and
     * that default's case decides the result.
     */
    public static com.google.android.libraries.navigation.internal.aek.c_2 h(bf feature) {
        com.google.android.libraries.navigation.internal.aek.f_2 metadata = A(feature);
        if (com.google.android.libraries.navigation.internal.aek.f_2.a_2.a(metadata.c)
                == com.google.android.libraries.navigation.internal.aek.f_2.a_2.FRIEND_LABEL_METADATA) {
            // The cast is guarded by the raw number 4 rather than the decoded enum, so d is
            // treated as c_2 only when c is exactly 4.
            if (metadata.c == 4) {
                return (com.google.android.libraries.navigation.internal.aek.c_2) metadata.d;
            }
            return com.google.android.libraries.navigation.internal.aek.c_2.a;
        }
        return null;
    }

    /**
     * Returns d as j_2 when metadata.c is 5, otherwise the default j_2.a, so the case check itself
     * yields no null.
     */
    public static com.google.android.libraries.navigation.internal.aek.j_2 i(bf feature) {
        com.google.android.libraries.navigation.internal.aek.f_2 metadata = A(feature);
        if (metadata.c == 5) {
            return (com.google.android.libraries.navigation.internal.aek.j_2) metadata.d;
        }
        return com.google.android.libraries.navigation.internal.aek.j_2.a;
    }

    /**
     * Returns the B extension value when present, else null; a(bf), b(bf) and c(bf) read the same
     * extension without this check and use its default instead.
     */
    public static com.google.android.libraries.navigation.internal.ael.c_2 j(bf feature) {
        ap_2.h_2<bf, com.google.android.libraries.navigation.internal.ael.c_2> extension = ad_2.B;
        ap_2.h_2 checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(extension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            return (com.google.android.libraries.navigation.internal.ael.c_2) (value == null ? resolved.b : resolved.a(value));
        }
        return null;
    }

    /**
     * Returns the C extension value when present, else null.
     */
    public static com.google.android.libraries.navigation.internal.ael.d k(bf feature) {
        ap_2.h_2<bf, com.google.android.libraries.navigation.internal.ael.d> extension = ad_2.C;
        ap_2.h_2 checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(extension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            return (com.google.android.libraries.navigation.internal.ael.d) (value == null ? resolved.b : resolved.a(value));
        }
        return null;
    }

    /**
     * Returns the H layout value when present, else null; a(bf.b_2, e) writes this extension.
     */
    public static com.google.android.libraries.navigation.internal.ael.e l(bf feature) {
        ap_2.h_2<bf, com.google.android.libraries.navigation.internal.ael.e> extension = ad_2.H;
        ap_2.h_2 checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(extension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            return (com.google.android.libraries.navigation.internal.ael.e) (value == null ? resolved.b : resolved.a(value));
        }
        return null;
    }

    /**
     * Reads A without a presence check, so an absent value yields the extension default rather
     * than null.
     */
    public static com.google.android.libraries.navigation.internal.aem.a_2 m(bf feature) {
        ap_2.h_2 extension = ap_2.a(ad_2.A);
        feature.a(extension);
        Object value = feature.v.a(extension.d);
        return (com.google.android.libraries.navigation.internal.aem.a_2) (value == null ? extension.b : extension.a(value));
    }

    /**
     * Returns field c of the F extension value when present, else 0L. z(bf) tests this result
     * against zero, so a present value whose c is 0 reads the same as an absent one.
     */
    public static Long n(bf feature) {
        ap_2.h_2<bf, com.google.android.libraries.navigation.internal.agl.a_2.a_3> extension = ad_2.F;
        ap_2.h_2 checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(extension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            return ((com.google.android.libraries.navigation.internal.agl.a_2.a_3) (value == null ? resolved.b : resolved.a(value))).c;
        }
        return 0L;
    }

    /**
     * Returns list b of the W value, or of the W default when absent. There is no presence check,
     * so callers get the default's list rather than null.
     */
    public static List<ba_2.a_2.a_3> o(bf feature) {
        ap_2.h_2 extension = ap_2.a(ad_2.W);
        feature.a(extension);
        Object value = feature.v.a(extension.d);
        return ((ba_2.a_2) (value == null ? extension.b : extension.a(value))).b;
    }

    /**
     * Same list lookup as o(bf), over the R extension; d(bf) returns the whole R value but gives
     * null when it is absent.
     */
    public static List<com.google.android.libraries.navigation.internal.adx.d> p(bf feature) {
        ap_2.h_2 extension = ap_2.a(ad_2.R);
        feature.a(extension);
        Object value = feature.v.a(extension.d);
        return ((com.google.android.libraries.navigation.internal.adx.e) (value == null ? extension.b : extension.a(value))).b;
    }

    /**
     * Tests bit 4 of feature.h with a(int, int); v(bf) tests bit 1 of the same field.
     */
    public static boolean q(bf feature) {
        return a(4, feature.h);
    }

    /**
     * True when the metadata case decoded from A(feature).c is IS_DESTINATION_REFINEMENT; without
     * metadata, A's default decides.
     */
    public static boolean r(bf feature) {
        return com.google.android.libraries.navigation.internal.aek.f_2.a_2.a(A(feature).c)
                == com.google.android.libraries.navigation.internal.aek.f_2.a_2.IS_DESTINATION_REFINEMENT;
    }

    /**
     * Returns flag n of the metadata, or of the default metadata when none is set.
     */
    public static boolean s(bf feature) {
        return A(feature).n;
    }

    /**
     * True only when both bits 1 and 2 of the Q label's b are set; an absent label falls back to
     * the default. Example: b=3 gives true, while b=1 or b=2 gives false.
     */
    public static boolean t(bf feature) {
        ap_2.h_2 extension = ap_2.a(ad_2.Q);
        feature.a(extension);
        Object value = feature.v.a(extension.d);
        int bits = ((as) (value == null ? extension.b : extension.a(value))).b;
        return (bits & 1) != 0 && (bits & 2) != 0;
    }

    /**
     * True when the metadata case is PLACEMARK_METADATA, decoded the same way as in r(bf).
     */
    public static boolean u(bf feature) {
        return com.google.android.libraries.navigation.internal.aek.f_2.a_2.a(A(feature).c)
                == com.google.android.libraries.navigation.internal.aek.f_2.a_2.PLACEMARK_METADATA;
    }

    /**
     * Bit 1 of feature.h, read through a(int, int).
     */
    public static boolean v(bf feature) {
        return a(1, feature.h);
    }

    /**
     * Reads flag m of the label returned by a(bi_2) for this feature.
     */
    public static boolean w(bf feature) {
        return a((bi_2) feature).m;
    }

    /**
     * True when any of three sources says so: the label's l flag, the presence of M, or metadata
     * e. They are checked in that order, and the first match returns. a(bf.b_2) sets metadata e,
     * so a feature built through it reads true here.
     */
    public static boolean x(bf feature) {
        as label = a((bi_2) feature);
        // The label must differ from the Q default ad_2.Q.b before l counts, so a default label is
        // passed over and the later checks decide.
        if (!label.equals(ad_2.Q.b) && label.l) {
            return true;
        }
        ap_2.h_2 extension = ap_2.a(ad_2.M);
        feature.a(extension);
        // Only the presence of M is tested; its content is not read.
        if (feature.v.c(extension.d)) {
            return true;
        }
        return A(feature).e;
    }

    /**
     * True only when D is present, bit 1 of its b is set, and c decodes to SPOTLIGHT_POI. A c that
     * i_2.b_2.a cannot decode (null) is treated as SPOTLIGHT_POI, so an unknown type still returns
     * true. Example: D present with bit 1 clear returns false whatever c holds.
     */
    public static boolean y(bf feature) {
        ap_2.h_2<bf, i_2> extension = ad_2.D;
        ap_2.h_2 checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.v.c(checked.d)) {
            ap_2.h_2 resolved = ap_2.a(extension);
            feature.a(resolved);
            Object value = feature.v.a(resolved.d);
            i_2 spotlightInfo = (i_2) (value == null ? resolved.b : resolved.a(value));
            if ((spotlightInfo.b & 1) != 0) {
                i_2.b_2 type = i_2.b_2.a(spotlightInfo.c);
                if ((type == null ? i_2.b_2.SPOTLIGHT_POI : type) == i_2.b_2.SPOTLIGHT_POI) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a label builder seeded with the builder's current Q value (or its default). It calls
     * the message's a(ap_2.g_2.e, null) and then a(current), so a caller can change single fields
     * without losing the rest.
     */
    private static as.a_2 d(bf.b_2 featureBuilder) {
        as current = featureBuilder.b(ad_2.Q);
        return (as.a_2) ((ap_2.b_2) current.a(ap_2.g_2.e, null)).a(current);
    }

    /**
     * Same copy step as d(bf.b_2), applied to the metadata extension aek.d.a; a(bf.b_2) and
     * c(bf.b_2) edit metadata through it.
     */
    private static com.google.android.libraries.navigation.internal.aek.f_2.b_2 e(bf.b_2 featureBuilder) {
        com.google.android.libraries.navigation.internal.aek.f_2 current = featureBuilder.b(com.google.android.libraries.navigation.internal.aek.d.a);
        return (com.google.android.libraries.navigation.internal.aek.f_2.b_2) ((ap_2.b_2) current.a(ap_2.g_2.e, null)).a(current);
    }

    /**
     * Returns the Q label through b on the feature view without a presence test; x(bf) and b(bi_2)
     * compare the result with ad_2.Q.b to tell a default label from a set one.
     */
    public static as a(bi_2 featureView) {
        return featureView.b(ad_2.Q);
    }

    /**
     * Stores point as the label's coordinates: v0 into h with presence bit 0x20, and u0 into g
     * with bit 0x10. The label builder starts from the existing label, so other label fields
     * survive. The result is built with p() and written back under Q, and the value returned by
     * featureBuilder.b is cast to bf.b_2 and returned.
     */
    public static bf.b_2 a(bf.b_2 featureBuilder, com.google.android.libraries.geo.mapcore.api.model.h_2 point) {
        ap_2.b_2 labelBuilder = d(featureBuilder);
        ap_2.h_2 extension = ad_2.Q;
        long v = point.v0;
        if (!labelBuilder.b.B()) {
            labelBuilder.r();
        }
        ap_2 message = labelBuilder.b;
        as label = (as) message;
        // Bit 0x20 marks h as set; a(bf) and b(bf) read h after testing only for Q presence, not
        // this bit.
        label.b |= 0x20;
        label.h = v;
        long u = point.u0;
        // message is the one captured before the first write; the next line re-reads
        // labelBuilder.b, so g is written to the builder's current message after any r() call.
        if (!message.B()) {
            labelBuilder.r();
        }
        as updatedLabel = (as) labelBuilder.b;
        updatedLabel.b |= 0x10;
        updatedLabel.g = u;
        return (bf.b_2) featureBuilder.b(extension, (as) (ap_2) labelBuilder.p());
    }

    /**
     * Stores the shared anchor set a under aek.d.c; each call passes the same instance built in
     * the static initializer.
     */
    public static bf.b_2 b(bf.b_2 featureBuilder) {
        return (bf.b_2) featureBuilder.b(com.google.android.libraries.navigation.internal.aek.d.c, a);
    }

    /**
     * Returns the label's display text. A non-default label with bit 0x200 set returns its j
     * directly. Otherwise the primary lines from c() are joined; when i() is true the secondary
     * lines from d() are appended, with a newline only when both parts are nonempty. Example:
     * primary "Main" and secondary "Sub" give "Main\nSub", while an empty primary gives "Sub".
     */
    public static String b(bi_2 featureView) {
        as label = a(featureView);
        if (!label.equals(ad_2.Q.b) && (label.b & 0x200) != 0) {
            return label.j;
        }
        bc_2 primaryLines = featureView.c();
        String text;
        if (primaryLines.c.size() > 0) {
            text = a(primaryLines);
        } else {
            text = "";
        }
        // Secondary lines are read only when i() holds; with no secondary lines, text stays as the
        // primary result.
        if (featureView.i()) {
            bc_2 secondaryLines = featureView.d();
            if (secondaryLines.c.size() > 0) {
                String secondaryText = a(secondaryLines);
                // The separator goes only between two nonempty parts, so it adds no leading or
                // trailing newline; lines with the h flag can still add their own newlines inside
                // a(bc_2).
                if (text.length() > 0 && secondaryText.length() > 0) {
                    text = HashUtils.concat(text, "\n");
                }
                text = HashUtils.concat(text, secondaryText);
            }
        }
        return text;
    }

    /**
     * Sets metadata k to true with presence bit 0x80000 on a copy of the current metadata, then
     * writes it back under aek.d.a, keeping the other metadata fields.
     */
    public static bf.b_2 c(bf.b_2 featureBuilder) {
        ap_2.b_2 metadataBuilder = e(featureBuilder);
        if (!metadataBuilder.b.B()) {
            metadataBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aek.f_2 metadata = (com.google.android.libraries.navigation.internal.aek.f_2) metadataBuilder.b;
        metadata.b |= 0x80000;
        metadata.k = true;
        return (bf.b_2) featureBuilder.b(com.google.android.libraries.navigation.internal.aek.d.a,
                (com.google.android.libraries.navigation.internal.aek.f_2) (ap_2) metadataBuilder.p());
    }

    /**
     * Sets metadata e to true with presence bit 0x800, keeping the other metadata fields; x(bf)
     * reads this flag as its last test.
     */
    public static bf.b_2 a(bf.b_2 featureBuilder) {
        ap_2.b_2 metadataBuilder = e(featureBuilder);
        if (!metadataBuilder.b.B()) {
            metadataBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aek.f_2 metadata = (com.google.android.libraries.navigation.internal.aek.f_2) metadataBuilder.b;
        metadata.b |= 0x800;
        metadata.e = true;
        return (bf.b_2) featureBuilder.b(com.google.android.libraries.navigation.internal.aek.d.a,
                (com.google.android.libraries.navigation.internal.aek.f_2) (ap_2) metadataBuilder.p());
    }

    /**
     * Stores labelLayout under H as given, with no merge into the current value; l(bf) reads it
     * back.
     */
    public static bf.b_2 a(bf.b_2 featureBuilder, com.google.android.libraries.navigation.internal.ael.e labelLayout) {
        return (bf.b_2) featureBuilder.b(ad_2.H, labelLayout);
    }

    /**
     * Joins the line texts with no separator between them. Each line with h set adds a newline
     * before its text, and a line's c is appended only when bit 1 of its b marks it set. Example:
     * lines "A" (h false) and "B" (h true) give "A\nB"; a line with h true and bit 1 clear adds
     * only the newline.
     */
    private static String a(bc_2 lines) {
        StringBuilder builder = new StringBuilder();
        for (bb_2 line : lines.c) {
            if (line.h) {
                builder.append('\n');
            }
            if ((line.b & 1) != 0) {
                builder.append(line.c);
            }
        }
        return builder.toString();
    }

    /**
     * Applies text to the render hints through the generic updater, with l_2.a doing the field
     * write.
     */
    public static void a(bf.b_2 featureBuilder, String text) {
        a(featureBuilder, text, l_2.a);
    }

    /**
     * Writes flag.a() into render-hint field f with presence bit 8; other hint fields are kept
     * because the updater starts from the current value.
     */
    public static void a(bf.b_2 featureBuilder, ai_2.a_2 flag) {
        a(featureBuilder, flag, (hintsBuilder, flagValue) -> {
            int number = flagValue.a();
            // Same B() and r() guard as the other writers, done inside the setter because it
            // receives the builder directly.
            if (!hintsBuilder.b.B()) {
                hintsBuilder.r();
            }
            com.google.android.libraries.navigation.internal.aee.c_2.a_2 hints = (com.google.android.libraries.navigation.internal.aee.c_2.a_2) hintsBuilder.b;
            hints.b |= 8;
            hints.f = number;
        });
    }

    private static <T> void a(bf.b_2 featureBuilder, T value,
            com.google.android.libraries.navigation.internal.ll.a_2<com.google.android.libraries.navigation.internal.aee.c_2.a_2.a_3, T> setter) {
        ap_2.h_2 extension = ad_2.I;
        com.google.android.libraries.navigation.internal.aee.c_2.a_2 current = (com.google.android.libraries.navigation.internal.aee.c_2.a_2) featureBuilder.b(extension);
        ap_2.b_2 hintsBuilder = (com.google.android.libraries.navigation.internal.aee.c_2.a_2.a_3) ((ap_2.b_2) current.a(ap_2.g_2.e,
                null)).a(current);
        ((com.google.android.libraries.navigation.internal.ll.a_2) setter).a(hintsBuilder, value);
        featureBuilder.b(extension, (com.google.android.libraries.navigation.internal.aee.c_2.a_2) (ap_2) hintsBuilder.p());
    }

    public static void a(bf.b_2 featureBuilder, com.google.android.libraries.navigation.internal.aee.c_2.a_2 renderHints) {
        featureBuilder.b(ad_2.I, renderHints);
    }

    /**
     * True only when the feature holds metadata under aek.d.a and the metadata's h flags message
     * (or the default e.a when null) has bit 2 set in b and a nonzero c. Absent metadata returns
     * false before any value is read.
     */
    public static boolean a(bf feature, com.google.android.libraries.navigation.internal.re.l_2 labelFilter) {
        ap_2.h_2<bf, com.google.android.libraries.navigation.internal.aek.f_2> metadataExtension = com.google.android.libraries.navigation.internal.aek.d.a;
        ap_2.h_2 checked = ap_2.a(metadataExtension);
        feature.a(checked);
        if (!feature.v.c(checked.d)) {
            return false;
        }
        ap_2.h_2 resolved = ap_2.a(metadataExtension);
        feature.a(resolved);
        Object value = feature.v.a(resolved.d);
        com.google.android.libraries.navigation.internal.aek.e labelFlags = ((com.google.android.libraries.navigation.internal.aek.f_2) (value
                == null ? resolved.b : resolved.a(value))).h;
        return ((labelFlags == null ? com.google.android.libraries.navigation.internal.aek.e.a : labelFlags).b & 2) != 0
                && (labelFlags == null ? com.google.android.libraries.navigation.internal.aek.e.a : labelFlags).c != 0;
    }

    /**
     * True when mask and bits share any set bit. Example: mask 4 with bits 6 gives true; mask 1
     * with bits 6 gives false.
     */
    public static boolean a(int mask, int bits) {
        return (mask & bits) != 0;
    }

    /**
     * True when n(bf) gives a nonzero value; with F absent, n returns 0L, so this gives false.
     */
    public static boolean z(bf feature) {
        return n(feature).longValue() != 0L;
    }
}
