/*
 * Builds two bitmap styles for traffic callouts when constructed, using the given BitmapFactory2:
 * a pill-shaped background and an icon. registerStyles registers both with that same factory.
 * toProto packs them into a Feature2 whose content is the pill's group with the icon appended,
 * placed at the first entry of POSITIONS and given a fixed priority. Every proto message here is
 * filled by writing fields directly on its builder's instance, each together with its presence
 * bit, and then building it.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.IconSpec;
import com.google.android.libraries.navigation.internal.polyline.JoinStyleGroup;
import com.google.android.libraries.navigation.internal.polyline.Placement;
import com.google.android.libraries.navigation.internal.polyline.SegmentBase;
import com.google.android.libraries.navigation.internal.polyline.Style;
import com.google.android.libraries.navigation.internal.polyline.StyleDetails;
import com.google.android.libraries.navigation.internal.polyline.StyleSpec;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

import java.util.Objects;

/**
 * Callout styles for traffic segments on the route.
 */
public final class CalloutStyleSet {

    /**
     * The order of this list matters. toProto places the feature at element 0, BOTTOM_RIGHT, while
     * the pill style's details list all four alignments in this order.
     */
    public static final ImmutableList<Placement.Alignment2> POSITIONS = ImmutableList.of(Placement.Alignment2.BOTTOM_RIGHT, Placement.Alignment2.BOTTOM_LEFT, Placement.Alignment2.TOP_RIGHT, Placement.Alignment2.TOP_LEFT);

    private final BitmapFactory2 factory;
    private final BitmapHandle pillStyle;
    private final BitmapHandle iconStyle;

    /**
     * Both styles are created through the factory here, but they reach factory.register only when
     * registerStyles is called.
     */
    public CalloutStyleSet(BitmapFactory2 factory) {
        this.factory = factory;
        this.pillStyle = buildPillStyle(factory);
        this.iconStyle = buildIconStyle(factory);
    }

    /**
     * Describes the pill as one StyleSpec at draw order 0, whose SegmentBase holds StyleDetails.
     * Those details set a fill color and an outline color, stroke and outline widths of 1, a 16 by
     * 16 PILL shape, feature and content scales of 2, a shape UV start of 7 and a UV length of 3,
     * shrink-to-fit, and all four alignments.
     */
    private static BitmapHandle buildPillStyle(BitmapFactory2 factory) {
        Style.Builder styleBuilder = (Style.Builder) Style.DEFAULT_INSTANCE.createBuilder();
        StyleSpec.Builder specBuilder = (StyleSpec.Builder) StyleSpec.DEFAULT_INSTANCE.createBuilder();
        // If the builder's instance is not mutable, it gets its own copy before any field is
        // written. Every repeated isMutable check below guards one direct field write in the same
        // way.
        if (!specBuilder.instance.isMutable()) {
            specBuilder.copyOnWrite();
        }
        StyleSpec spec = (StyleSpec) specBuilder.instance;
        spec.bitField0 |= 1;
        spec.drawOrder = 0;
        SegmentBase.Builder segmentBaseBuilder = (SegmentBase.Builder) SegmentBase.DEFAULT_INSTANCE.createBuilder();
        StyleDetails.Builder detailsBuilder = (StyleDetails.Builder) StyleDetails.DEFAULT_INSTANCE.createBuilder();
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        StyleDetails details = (StyleDetails) detailsBuilder.instance;
        // Each value is written together with its presence mask in bitField0. For example, mask 4
        // goes with fillColor, and 0x40 goes with strokeWidth below.
        details.bitField0 |= 4;
        details.fillColor = -328966;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        details.bitField0 |= 0x40;
        details.strokeWidth = 1;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        details.bitField0 |= 0x80;
        details.outlineWidth = 1;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        details.bitField0 |= 0x100;
        details.outlineColor = 1493172224;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        details.bitField0 |= 0x200;
        details.shapeWidth = 16;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        details.bitField0 |= 0x2000;
        details.featureScale = 2.0F;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        details.bitField0 |= 0x4000;
        details.contentScale = 2.0F;
        StyleDetails.Shape shape = StyleDetails.Shape.PILL;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        // The shape is stored as its enum's numeric value, with presence mask 0x800 set just after
        // it.
        details.shape = shape.value;
        details.bitField0 |= 0x800;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        details.bitField0 |= 0x20;
        details.shapeUvStart = 7;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        details.bitField0 |= 0x10;
        details.shapeUvLength = 3;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        details.bitField0 |= 0x400;
        details.shapeHeight = 16;
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        details = (StyleDetails) detailsBuilder.instance;
        details.bitField0 |= 0x1000;
        details.shrinkToFit = true;
        // The details are built from the builder returned by addAllAlignments, so the StyleDetails
        // attached to the segment base include all four POSITIONS.
        ProtoMessage.Builder placedDetailsBuilder = detailsBuilder.addAllAlignments(POSITIONS);
        if (!segmentBaseBuilder.instance.isMutable()) {
            segmentBaseBuilder.copyOnWrite();
        }
        SegmentBase segmentBase = (SegmentBase) segmentBaseBuilder.instance;
        StyleDetails builtDetails = (StyleDetails) placedDetailsBuilder.build();
        // requireNonNull makes a null build result throw before it can be stored in a message
        // field.
        Objects.requireNonNull(builtDetails);
        segmentBase.details = builtDetails;
        segmentBase.bitField0 |= 8;
        if (!specBuilder.instance.isMutable()) {
            specBuilder.copyOnWrite();
        }
        spec = (StyleSpec) specBuilder.instance;
        SegmentBase builtSegmentBase = (SegmentBase) segmentBaseBuilder.build();
        Objects.requireNonNull(builtSegmentBase);
        spec.segmentBase = builtSegmentBase;
        // The segment base is attached with presence mask 4. The spec then becomes the single
        // entry of the Style passed to createStyle.
        spec.bitField0 |= 4;

        return factory.createStyle((Style) styleBuilder.addSpec(specBuilder).build());
    }

    /**
     * Built the same way as the pill style: one spec at draw order 0 whose segment base carries an
     * IconSpec instead of StyleDetails. That IconSpec has a font size and size of 22, and its id
     * is set with presence mask 1.
     */
    private static BitmapHandle buildIconStyle(BitmapFactory2 factory) {
        Style.Builder styleBuilder = (Style.Builder) Style.DEFAULT_INSTANCE.createBuilder();
        StyleSpec.Builder specBuilder = (StyleSpec.Builder) StyleSpec.DEFAULT_INSTANCE.createBuilder();
        if (!specBuilder.instance.isMutable()) {
            specBuilder.copyOnWrite();
        }
        StyleSpec spec = (StyleSpec) specBuilder.instance;
        spec.bitField0 |= 1;
        spec.drawOrder = 0;
        SegmentBase.Builder segmentBaseBuilder = (SegmentBase.Builder) SegmentBase.DEFAULT_INSTANCE.createBuilder();
        IconSpec.Builder iconBuilder = (IconSpec.Builder) IconSpec.DEFAULT_INSTANCE.createBuilder();
        if (!iconBuilder.instance.isMutable()) {
            iconBuilder.copyOnWrite();
        }
        IconSpec icon = (IconSpec) iconBuilder.instance;
        icon.bitField0 |= 0x10;
        icon.fontSize = 22;
        if (!iconBuilder.instance.isMutable()) {
            iconBuilder.copyOnWrite();
        }
        icon = (IconSpec) iconBuilder.instance;
        icon.bitField0 |= 0x20;
        icon.size = 22;
        if (!iconBuilder.instance.isMutable()) {
            iconBuilder.copyOnWrite();
        }
        icon = (IconSpec) iconBuilder.instance;
        icon.bitField0 |= 1;
        icon.id = "//maps.gstatic.com/mapfiles/traffic/svg/jamcident_card_v4.svg";
        // The segment base is built from the builder that setIcon returns, so it carries the
        // IconSpec configured above.
        ProtoMessage.Builder iconSegmentBaseBuilder = segmentBaseBuilder.setIcon(iconBuilder);
        if (!specBuilder.instance.isMutable()) {
            specBuilder.copyOnWrite();
        }
        spec = (StyleSpec) specBuilder.instance;
        SegmentBase builtSegmentBase = (SegmentBase) iconSegmentBaseBuilder.build();
        Objects.requireNonNull(builtSegmentBase);
        spec.segmentBase = builtSegmentBase;
        spec.bitField0 |= 4;

        return factory.createStyle((Style) styleBuilder.addSpec(specBuilder).build());
    }

    /**
     * Registers both styles with the factory given to the constructor. Building the styles and
     * calling toProto do not register them.
     */
    public void registerStyles() {
        factory.register(pillStyle);
        factory.register(iconStyle);
    }

    public Feature2 toProto() {
        Feature2.Builder featureBuilder = (Feature2.Builder) Feature2.DEFAULT_INSTANCE.createBuilder();
        // The content is a group started from the pill style with the icon's join style appended,
        // so the icon is part of the pill's group.
        ProtoMessage.Builder contentBuilder = pillStyle.newGroupBuilder().addJoinStyle(iconStyle.toJoinStyleBuilder());
        if (!featureBuilder.instance.isMutable()) {
            featureBuilder.copyOnWrite();
        }
        Feature2 feature = (Feature2) featureBuilder.instance;
        JoinStyleGroup content = (JoinStyleGroup) contentBuilder.build();
        Objects.requireNonNull(content);
        feature.content = content;
        feature.bitField0 |= 1;
        Placement.Builder placementBuilder = (Placement.Builder) Placement.DEFAULT_INSTANCE.createBuilder();
        // Only element 0 of POSITIONS is used here. Its numeric value is stored with presence mask
        // 2.
        Placement.Alignment2 alignment = POSITIONS.get(0);
        if (!placementBuilder.instance.isMutable()) {
            placementBuilder.copyOnWrite();
        }
        Placement placementMessage = (Placement) placementBuilder.instance;
        placementMessage.alignment = alignment.value;
        placementMessage.bitField0 |= 2;
        Placement placement = (Placement) placementBuilder.build();
        if (!featureBuilder.instance.isMutable()) {
            featureBuilder.copyOnWrite();
        }
        feature = (Feature2) featureBuilder.instance;
        Objects.requireNonNull(placement);
        feature.placement = placement;
        feature.bitField0 |= 4;
        if (!featureBuilder.instance.isMutable()) {
            featureBuilder.copyOnWrite();
        }
        feature = (Feature2) featureBuilder.instance;
        feature.bitField0 |= 0x80;
        // The fixed priority of 76 is written together with presence mask 0x80 before the feature
        // is built.
        feature.priority = 76;
        return (Feature2) featureBuilder.build();
    }
}
