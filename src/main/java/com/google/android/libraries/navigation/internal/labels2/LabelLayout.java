/*
 * Turns a LabelFeature into a pooled AnchoredLabel. buildLabels builds up to three LabelGroups:
 * one from the start cap, one from the end cap when bit 0x2 of the label is set, and one from the
 * secondary label when it is present. It then gathers the anchor lists, styles and alignment those
 * groups need, takes a label from the pool and fills it through AnchoredLabel.initializeFrom.
 * createState supplies AnchoredLabel instances for the pool, and a null group from
 * LabelGroup.create stops the build with UNAVAILABLE before any pooled label is taken.
 */
package com.google.android.libraries.navigation.internal.labels2;

import android.content.res.Resources;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.SetBuilder;
import com.google.android.libraries.navigation.internal.features.Feature2;
import com.google.android.libraries.navigation.internal.styledline.StyledFeature;
import com.google.android.libraries.navigation.internal.labeldata.AnchorConfig;
import com.google.android.libraries.navigation.internal.labeldata.AnchorPoint;
import com.google.android.libraries.navigation.internal.labeldata.FeatureExtensions;
import com.google.android.libraries.navigation.internal.labeldata.SecondaryLabel;
import com.google.android.libraries.navigation.internal.style2.Anchor;
import com.google.android.libraries.navigation.internal.layout.Anchors;
import com.google.android.libraries.navigation.internal.layout.LabelAlignment;
import com.google.android.libraries.navigation.internal.style2.PolylineStyle;
import com.google.android.libraries.navigation.internal.location.ListenerHost;
import com.google.android.libraries.navigation.internal.polyline.CapStyle;
import com.google.android.libraries.navigation.internal.mapstyle.LabelProto;
import com.google.android.libraries.navigation.internal.mapstyle.LabelProto.AnchorPosition;
import com.google.android.libraries.navigation.internal.polyline.Placement;
import com.google.android.libraries.navigation.internal.polyline.Placement.Alignment2;
import com.google.android.libraries.navigation.internal.motion.MotionState;
import com.google.android.libraries.navigation.internal.ja.ObjectPool;
import com.google.android.libraries.navigation.internal.pooling.PoolManager;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.render.LabelContext;
import com.google.android.libraries.navigation.internal.render.RenderContext;
import com.google.android.libraries.navigation.internal.styling.StyleProvider;

/**
 * Stores label configuration and layout values to create an AnchoredLabel.
 */
public final class LabelLayout extends LabelPool {
    /**
     * Used only by resolveAnchor; config is passed unchanged into each label built.
     */
    private final RenderOpConverter resolver;
    private final LabelConfig config;

    public LabelLayout(PoolManager pool, RenderOpConverter resolver, LabelConfig config) {
        super(pool, ObjectPool.PoolType.POINTS_LABELS);
        this.resolver = resolver;
        this.config = config;
    }

    /**
     * Returns null for a feature that is not renderable. Otherwise it converts the label itself,
     * and only if that yields null and a render op is present does it convert the render op
     * instead.
     */
    private static Feature2 resolveAnchor(LabelFeature feature, RenderOpConverter resolver) {
        if (!feature.isRenderable()) return null;
        StyledFeature s = resolver.convertRenderOp(feature.getLabel());
        return s == null && feature.getRenderOp().isPresent()
                ? resolver.convertRenderOp((LabelProto) feature.getRenderOp().get())
                : s;
    }

    /**
     * Null without a secondary label. With one, the first placement anchor's position picks the
     * style, or the default anchor style is used when there are no placement anchors.
     */
    private static AnchorStyle pickLabelStyle(LabelFeature feature, ImmutableList<Anchor> labelFeatures) {
        if (!feature.getSecondaryLabel().isPresent()) return null;
        return labelFeatures.isEmpty()
                ? AnchoredLabel.DEFAULT_ANCHOR
                : AnchoredLabel.styleFor(labelFeatures.get(0).getPosition());
    }

    private static AnchoredLabel createLabel() {
        return new AnchoredLabel();
    }

    /**
     * The pool's entries are AnchoredLabel instances, which the cast after obtain in buildLabels
     * relies on.
     */
    @Override
    public final PoolableLabel createState() {
        return createLabel();
    }

    /**
     * Gated on the same 0x2 label bit as the end-cap group, so both are skipped together when the
     * bit is clear. With no collected anchors it falls back to the label's anchorPosition, mapping
     * an unknown number to CENTER_LEFT_TO_CENTER_RIGHT.
     */
    private static AnchorStyle styleFromPosition(LabelFeature feature, ImmutableList<Anchor> labelFeatures) {
        if ((feature.getLabel().bitField0_ & 0x2) == 0) return null;
        return labelFeatures.isEmpty()
                ? AnchoredLabel.styleFor(AnchorPosition.forNumber(feature.getLabel().anchorPosition) == null
                ? AnchorPosition.CENTER_LEFT_TO_CENTER_RIGHT
                : AnchorPosition.forNumber(feature.getLabel().anchorPosition))
                : AnchoredLabel.styleFor(labelFeatures.get(0).getPosition());
    }

    /**
     * Gathers the anchor from the label's anchor-config extension, if set, before the style's
     * anchors; the set removes duplicates before the list is made.
     */
    private static ImmutableList<Anchor> collectLabelFeatures(LabelFeature feature, PolylineStyle style) {
        SetBuilder<Anchor> builder = new SetBuilder();

        GeneratedMessageLite.ExtendableMessage message = feature.getLabel();
        GeneratedMessageLite.GeneratedExtension<LabelProto, AnchorConfig> extension = FeatureExtensions.anchorConfig;
        GeneratedMessageLite.GeneratedExtension checked = GeneratedMessageLite.checkIsLite(extension);
        // Throws if the extension does not extend this message type, so the field lookups below
        // are valid.
        message.verifyExtensionContainingType(checked);
        if (message.extensions.hasField(checked.descriptor)) {
            GeneratedMessageLite.ExtendableMessage labelMessage = feature.getLabel();
            GeneratedMessageLite.GeneratedExtension checkedAgain = GeneratedMessageLite.checkIsLite(extension);
            labelMessage.verifyExtensionContainingType(checkedAgain);
            Object value = labelMessage.extensions.getField(checkedAgain.descriptor);
            // A stored null value falls back to the extension's default config.
            builder.add(Anchors.fromConfig((AnchorConfig) (value == null
                    ? checkedAgain.defaultValue
                    : checkedAgain.fromFieldSetType(value))));
        }
        builder.add(style.anchors);

        return ((ImmutableSet<Anchor>) builder.build()).asList();
    }

    public final LabelResult buildLabels(LabelFeature feature,
                                        int priority,
                                        int displayIndex,
                                        RenderContext renderContext,
                                        MotionState motion,
                                        StyleProvider styleProvider,
                                        ListenerHost.LocationSource locationSource,
                                        Resources resources,
                                        LabelContext labelContext,
                                        boolean redactLabels,
                                        boolean enableGizmoCollision) {
        // A missing cap message is replaced with the default instance; the end and secondary caps
        // below are handled the same way.
        CapStyle startCap = feature.getLabel().startCap == null ? CapStyle.DEFAULT_INSTANCE : feature.getLabel().startCap;

        // The primary group gets no anchors; an unavailable group stops the build, and an empty
        // one yields EMPTY.
        LabelGroup group1 = LabelGroup.create(startCap, feature, priority,
                ImmutableList.of(),
                resources, renderContext, motion, styleProvider, locationSource, labelContext, redactLabels);
        if (group1 == null) return LabelResult.UNAVAILABLE;
        if (group1.isEmpty()) return LabelResult.EMPTY;

        // The style is looked up once and reused for both the anchors and the alignment.
        PolylineStyle style = styleProvider.getStyle(feature, priority);

        ImmutableList<Anchor> labelFeatures = collectLabelFeatures(feature, style);
        ImmutableList<Anchor> placements = collectPlacements(feature);

        AnchorStyle ancorStyle = styleFromPosition(feature, labelFeatures);
        AnchorStyle placementStyle = pickLabelStyle(feature, placements);

        LabelGroup group2 = null;
        if ((feature.getLabel().bitField0_ & 0x2) != 0) {
            CapStyle endCap = feature.getLabel().endCap == null ? CapStyle.DEFAULT_INSTANCE : feature.getLabel().endCap;
            group2 = LabelGroup.create(endCap, feature, priority,
                    labelFeatures,
                    resources, renderContext, motion, styleProvider, locationSource, labelContext, redactLabels);
            // An unavailable group still aborts the whole build, but an empty end-cap group is
            // dropped to null so initializeFrom sees it as absent; the secondary group follows the
            // same rule.
            if (group2 == null) return LabelResult.UNAVAILABLE;
            if (group2.isEmpty()) group2 = null;
        }

        LabelGroup group3 = null;
        Optional<SecondaryLabel> l = feature.getSecondaryLabel();
        if (l.isPresent()) {
            CapStyle leftTextCap = l.get().cap == null ? CapStyle.DEFAULT_INSTANCE : l.get().cap;
            group3 = LabelGroup.create(leftTextCap, feature, priority,
                    placements,
                    resources, renderContext, motion, styleProvider, locationSource, labelContext, redactLabels);
            if (group3 == null) return LabelResult.UNAVAILABLE;
            if (group3.isEmpty()) group3 = null;
        }

        LabelAlignment alignment = resolveAlignment(feature, style);

        LabelRenderer.RenderInfo renderInfo = AnchoredLabel.renderInfoFor(feature);

        // Taken from the pool only after every early return, so no pooled label is obtained and
        // then abandoned.
        AnchoredLabel label = (AnchoredLabel) obtain();

        // resolveAnchor is evaluated here as an argument, so its conversion runs only for labels
        // that reach this point.
        AnchoredLabel.initializeFrom(label,
                feature, config, style,
                displayIndex,
                Checks.check(feature.getSource().getValue()),
                group1,
                alignment,
                group2,
                group3,
                ancorStyle,
                placementStyle,
                feature.getSortKey(),
                feature.getLayer(),
                renderInfo,
                labelContext,
                resolveAnchor(feature, resolver),
                labelFeatures,
                placements,
                redactLabels,
                enableGizmoCollision);

        return LabelResult.of(label);
    }

    /**
     * A style with its own alignment wins. Otherwise the label placement's alignment is used when
     * bit 0x2 of the placement is set, with an unknown number mapped to CENTER, and
     * LabelAlignment.DEFAULT is used in every other case.
     */
    private static LabelAlignment resolveAlignment(LabelFeature feature, PolylineStyle style) {
        if (style != null && style.hasAlignment()) {
            return LabelAlignment.of(style.alignment);
        }

        Placement placement = feature.getLabel().placement == null ? Placement.DEFAULT_INSTANCE : feature.getLabel().placement;
        if ((placement.bitField0_ & 0x2) != 0) {
            Alignment2 alignment = Alignment2.forNumber(placement.alignment);
            return LabelAlignment.of(alignment == null ? Alignment2.CENTER : alignment);
        }
        return LabelAlignment.DEFAULT;
    }

    /**
     * Empty without a secondary label. Each anchor point becomes an Anchor of its position and
     * justification, with unknown numbers falling back to CENTER_LEFT_TO_CENTER_RIGHT and
     * LEFT_JUSTIFY; duplicate pairs collapse to one entry.
     */
    private static ImmutableList<Anchor> collectPlacements(LabelFeature feature) {
        Optional<SecondaryLabel> l = feature.getSecondaryLabel();
        if (!l.isPresent()) return ImmutableList.of();

        SetBuilder<Anchor> builder = new SetBuilder();

        for (AnchorPoint p : l.get().anchorPoints) {
            AnchorPosition position = AnchorPosition.forNumber(p.position)
                    == null ? AnchorPosition.CENTER_LEFT_TO_CENTER_RIGHT
                    : AnchorPosition.forNumber(p.position);
            CapStyle.Justification justify = CapStyle.Justification.forNumber(p.justification) == null
                    ? CapStyle.Justification.LEFT_JUSTIFY
                    : CapStyle.Justification.forNumber(p.justification);
            builder.add(Anchor.create(position, justify));
        }

        return ((ImmutableSet<Anchor>) builder.build()).asList();
    }
}
