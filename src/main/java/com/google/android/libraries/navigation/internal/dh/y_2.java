/*
 * Builds the label feature drawn for a transit route leg: a styled label placed at the point
 * stored in the leg's display info. The constructors store the display info (passed through az.a),
 * an optional label text and a hide flag. a(skin, showDepartureTime) asks the skin for a start and
 * an end style source, composes a label from two join styles and an optional text bead, and
 * anchors it at the leg's point. It returns an empty bf when either style source is null, and null
 * when the leg is hidden and has no text.
 */
package com.google.android.libraries.navigation.internal.dh;

import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.labels.q_2;

public class y_2 extends as {
    /**
     * Display info for the leg: its c field gives the label point, its d field is compared with
     * MANEUVER_UNKNOWN, and skin.a uses it to pick the start color.
     */
    private final com.google.android.libraries.navigation.internal.dd.az a;
    /**
     * Label text; when ax.d(e) is true the text bead is left out and the end join style comes from
     * skin.c instead of skin.b.
     */
    private final String e;
    /**
     * When true, a leg whose maneuver is MANEUVER_UNKNOWN is drawn as the text bead alone, or not
     * at all if there is no text.
     */
    private final boolean f;

    /**
     * Delegates with the hide flag false, so this leg is never hidden.
     */
    public y_2(com.google.android.libraries.navigation.internal.dd.an_2 routeLeg, com.google.android.libraries.navigation.internal.dd.az transitDisplayInfo, String text) {
        this(routeLeg, transitDisplayInfo, text, false);
    }

    public bf a(ad_2 skin, boolean showDepartureTime) {
        com.google.android.libraries.navigation.internal.rd.bb_2 start = skin.a(showDepartureTime);
        com.google.android.libraries.navigation.internal.rd.bb_2 end = skin.b(showDepartureTime);
        bf.b_2 builder = (bf.b_2) bf.a.q();
        // Both style sources are needed; with either one missing, no field is set and the empty
        // builder is built and returned.
        if (start != null && end != null) {
            com.google.android.libraries.navigation.internal.aef.bb_2.a_2 startStyle = (com.google.android.libraries.navigation.internal.aef.bb_2.a_2) com.google.android.libraries.navigation.internal.aef.bb_2.a.q();
            int toColor = skin.a(this.a).a();
            // This guard comes before each direct write to a builder's message below; the bit OR'd
            // into b with each write records that field as set.
            if (!startStyle.b.B()) {
                startStyle.r();
            }
            com.google.android.libraries.navigation.internal.aef.bb_2 startStyleProto = (com.google.android.libraries.navigation.internal.aef.bb_2) startStyle.b;
            // Bit 2 marks field d, the color, as set; the start join style carries only the color
            // from skin.a(a).
            startStyleProto.b |= 2;
            startStyleProto.d = toColor;
            com.google.android.libraries.navigation.internal.aef.bb_2 startJoinStyle = (com.google.android.libraries.navigation.internal.aef.bb_2) startStyle.p();
            // The end join style starts from skin.c when there is no text and from skin.b when
            // there is, and gets a single-space text in field c (bit 1).
            com.google.android.libraries.navigation.internal.aef.bb_2.a_2 endStyle = (ax.d(this.e) ? skin.c : skin.b).b();
            if (!endStyle.b.B()) {
                endStyle.r();
            }
            com.google.android.libraries.navigation.internal.aef.bb_2 endStyleProto = (com.google.android.libraries.navigation.internal.aef.bb_2) endStyle.b;
            endStyleProto.b |= 1;
            endStyleProto.c = " ";
            com.google.android.libraries.navigation.internal.aef.bb_2 endJoinStyle = (com.google.android.libraries.navigation.internal.aef.bb_2) endStyle.p();
            com.google.android.libraries.navigation.internal.aef.bc_2.b_2 labelStyleBuilder = start.c();
            boolean hideTransitLeg = this.f && this.a.d == com.google.android.libraries.navigation.internal.abu.b_2.MANEUVER_UNKNOWN;
            boolean textEmpty = ax.d(this.e);
            // Worked cases: with text and no hiding the label is start join, end join, bead; with
            // text and hiding it is the bead alone; with no text and no hiding it is end join,
            // start join, end join; with no text and hiding, null is returned.
            if (!hideTransitLeg || !textEmpty) {
                if (!textEmpty) {
                    az.a(this.e);
                    com.google.android.libraries.navigation.internal.aef.bb_2.a_2 beadStyle = end.b();
                    if (!beadStyle.b.B()) {
                        beadStyle.r();
                    }
                    com.google.android.libraries.navigation.internal.aef.bb_2 beadStyleProto = (com.google.android.libraries.navigation.internal.aef.bb_2) beadStyle.b;
                    beadStyleProto.b |= 1;
                    // The bead carries the label text in field c.
                    beadStyleProto.c = this.e;
                    if (hideTransitLeg) {
                        labelStyleBuilder.a(beadStyle);
                    } else {
                        labelStyleBuilder.a(startJoinStyle).a(endJoinStyle).a(beadStyle);
                    }
                } else {
                    // With no text, the start join style sits between two copies of the end join
                    // style.
                    labelStyleBuilder.a(endJoinStyle).a(startJoinStyle).a(endJoinStyle);
                }
                if (!builder.b.B()) {
                    builder.r();
                }
                bf feature = (bf) builder.b;
                com.google.android.libraries.navigation.internal.aef.bc_2 mergedLabel = (com.google.android.libraries.navigation.internal.aef.bc_2) labelStyleBuilder.p();
                mergedLabel.getClass();
                feature.c = mergedLabel;
                feature.b |= 1;
                com.google.android.libraries.navigation.internal.aef.a_2.b_2 builder_placement = (com.google.android.libraries.navigation.internal.aef.a_2.b_2) com.google.android.libraries.navigation.internal.aef.a_2.a.q();
                // The label is anchored at the point converted by q_2.a from the display info's c
                // field.
                com.google.android.libraries.navigation.internal.aef.b_2 latLngToPoint = q_2.a(this.a.c);
                if (!builder_placement.b.B()) {
                    builder_placement.r();
                }
                com.google.android.libraries.navigation.internal.aef.a_2 placement = (com.google.android.libraries.navigation.internal.aef.a_2) builder_placement.b;
                latLngToPoint.getClass();
                placement.c = latLngToPoint;
                placement.b |= 1;
                // Alignment is the first entry of ae_2.d.
                com.google.android.libraries.navigation.internal.aef.a_2.a_3 alignment = ae_2.d.get(0);
                if (!builder_placement.b.B()) {
                    builder_placement.r();
                }
                com.google.android.libraries.navigation.internal.aef.a_2 alignedPlacement = (com.google.android.libraries.navigation.internal.aef.a_2) builder_placement.b;
                alignedPlacement.d = alignment.j;
                alignedPlacement.b |= 2;
                if (!builder.b.B()) {
                    builder.r();
                }
                bf featureWithPlacement = (bf) builder.b;
                com.google.android.libraries.navigation.internal.aef.a_2 builtPlacement = (com.google.android.libraries.navigation.internal.aef.a_2) builder_placement.p();
                builtPlacement.getClass();
                featureWithPlacement.e = builtPlacement;
                // Bit 4 marks placement field e as set.
                featureWithPlacement.b |= 4;
            } else {
                return null;
            }
        }
        // Reached both after the label and placement are set and when a style source was null, in
        // which case the built bf has no fields set.
        return (bf) builder.p();
    }

    public y_2(com.google.android.libraries.navigation.internal.dd.an_2 routeLeg, com.google.android.libraries.navigation.internal.dd.az transitDisplayInfo, String text, boolean skipUnknownManeuver) {
        super(routeLeg, routeLeg.l());
        this.a = az.a(transitDisplayInfo);
        this.e = text;
        this.f = skipUnknownManeuver;
    }
}
