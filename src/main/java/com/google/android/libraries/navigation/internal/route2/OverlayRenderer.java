/*
 * Turns route segment nodes into StyledLine objects through a LineFactory using double dispatch.
 * getSegment calls node.accept, which calls back the visit method for the node's type, and that
 * method picks a pin size or styles for the factory. Pin sizes for typed segments are resolved
 * once, at construction. setSegments re-attaches lines on the provided Renderer, and refresh
 * clears the factory.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.qz.PinSizeResolver;
import com.google.android.libraries.navigation.internal.styledline.Renderer;
import com.google.android.libraries.navigation.internal.styledline.StyledLine;
import com.google.android.libraries.navigation.internal.resources5.DrawableIds;

import java.util.List;

public final class OverlayRenderer implements PolylineStore {

    private final com.google.android.libraries.navigation.internal.agw.a_2<Renderer> rendererProvider;
    private final PinSizeResolver resolver;
    private final LineFactory factory;
    /**
     * Pin size for PRIMARY typed segments, resolved once from resolveSize(0, false).
     */
    private final int primaryIndex;
    /**
     * Pin size for all other typed segments, resolved once from resolveSize(1, false).
     */
    private final int secondaryIndex;

    public OverlayRenderer(com.google.android.libraries.navigation.internal.agw.a_2<Renderer> rendererProvider, PinSizeResolver resolver, LineFactory factory) {
        this.rendererProvider = rendererProvider;
        this.resolver = resolver;
        this.factory = factory;
        this.primaryIndex = resolver.resolveSize(0, false);
        this.secondaryIndex = resolver.resolveSize(1, false);
    }

    private StyledLine buildPrimary(PrimarySegment segment, int bitmapHandle) {
        // Unlike typed segments, each primary segment resolves its own pinType, with true as the
        // second argument.
        int pinSize = this.resolver.resolveSize(segment.pinType, true);
        return this.factory.create(segment.points, pinSize, bitmapHandle);
    }

    @Override
    public final StyledLine getSegment(SegmentNode node, int bitmapHandle) {
        // The cast holds because every visit method returns a build method's StyledLine.
        return (StyledLine) node.accept(this, bitmapHandle);
    }

    @Override
    public final Object visitPrimary(PrimarySegment primarySegment, int param) {
        return this.buildPrimary(primarySegment, param);
    }

    @Override
    public final Object visitSecondary(SecondarySegment secondarySegment, int param) {
        return this.buildSecondary(secondarySegment, param);
    }

    @Override
    public final Object visitTyped(TypedSegment typedSegment, int param) {
        return this.buildTyped(typedSegment, param);
    }

    @Override
    public final Object visitIndexed(IndexedSegment indexedSegment, int param) {
        return this.buildIndexed(indexedSegment, param);
    }

    @Override
    public final void refresh() {
        this.factory.clear();
    }

    private StyledLine buildSecondary(SecondarySegment segment, int bitmapHandle) {
        // Secondary segments pass DrawableIds.parkingMeasle where other builders pass a resolved
        // pin size.
        return this.factory.create(segment.points, DrawableIds.parkingMeasle, bitmapHandle);
    }

    @Override
    public final void setSegments(List<StyledLine> lines) {
        // Each line is detached and then attached, so a line that is already attached is added
        // afresh.
        for (StyledLine line : lines) {
            (this.rendererProvider.a()).detach(line);
            (this.rendererProvider.a()).attach(line);
        }
    }

    private StyledLine buildTyped(TypedSegment typedSegment, int bitmapHandle) {
        // Example: kind PRIMARY uses primaryIndex, and any other kind uses secondaryIndex.
        int pinSize = typedSegment.kind == SegmentKind.PRIMARY ? primaryIndex : secondaryIndex;
        return this.factory.create(typedSegment.points, pinSize, bitmapHandle);
    }

    private StyledLine buildIndexed(IndexedSegment indexedSegment, int bitmapHandle) {
        // Indexed segments carry their own fill and stroke styles, and they go to createStyled
        // instead of a pin size.
        return this.factory.createStyled(indexedSegment.points, indexedSegment.fillStyle, indexedSegment.strokeStyle, bitmapHandle);
    }
}
