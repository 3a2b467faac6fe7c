/*
 * Turns a callout's text lines and icons into an ordered list of JoinStyle segments that make up
 * one label. The segments go in this order: an optional leading line-break segment in the pill
 * style, the icons that come before the text, one segment per text line, and then the icons that
 * come after the text. Each icon is joined to the text by a shared separator segment that holds
 * one space. That separator's style id comes from the supplied ColorResolver. The start and end
 * icon positions are swapped when the configuration is right-to-left.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Configuration;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.util.LayoutUtils;
import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.routing2.RouteLabel.Label.Icon;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

import java.util.Objects;

/**
 * Renders callouts as styled text from stylespec.
 */
public final class CalloutLayerFactory implements LabelRenderer {

    /**
     * The supplier is queried on each createLabels call, not in the constructor, to get the
     * separator style id.
     */
    private final Supplier<ColorResolver> provider;

    public CalloutLayerFactory(Supplier<ColorResolver> colorProvider) {
        this.provider = colorProvider;
    }

    @Override
    public ImmutableList<JoinStyle> createLabels(Configuration configuration, BitmapHandle pillBackground, ImmutableList<String> labels, ImmutableList<RouteLabelInfo> icons, boolean isDarkMode, boolean isSelected, boolean isTraffic) {

        // A single space in the separator style, placed between icons and text.
        JoinStyle.Builder separatorBuilder = (JoinStyle.Builder) JoinStyle.DEFAULT_INSTANCE.createBuilder();
        // If the builder's instance is not mutable, copyOnWrite gives it its own copy before
        // fields are written directly on it. Each later isMutable check in this method guards a
        // direct write in the same way.
        if (!separatorBuilder.instance.isMutable()) {
            separatorBuilder.copyOnWrite();
        }
        JoinStyle separator = (JoinStyle) separatorBuilder.instance;
        // Each field write is paired with its presence bit in bitField0: mask 1 goes with text
        // here, and mask 2 goes with the style id below.
        separator.bitField0 |= 1;
        separator.text = " ";
        int separatorStyleId = provider.get().separatorStyle.getId();
        if (!separatorBuilder.instance.isMutable()) {
            separatorBuilder.copyOnWrite();
        }
        separator = (JoinStyle) separatorBuilder.instance;
        separator.bitField0 |= 2;
        separator.styleId = separatorStyleId;
        // This one separator segment is built once and reused next to every icon on both sides of
        // the text.
        JoinStyle betweenEachItemJoinStyle = (JoinStyle) separatorBuilder.build();

        ImmutableList.ImmutableListBuilder<JoinStyle> builder = ImmutableList.builder();

        // Leading segment in the pill style.
        if (!isDarkMode) {
            JoinStyle.Builder leadingBuilder = pillBackground.toJoinStyleBuilder();
            if (!leadingBuilder.instance.isMutable()) {
                leadingBuilder.copyOnWrite();
            }
            JoinStyle leading = (JoinStyle) leadingBuilder.instance;
            leading.bitField0 |= 0x20;
            leading.lineBreak = true;
            builder.add((JoinStyle) leadingBuilder.build());
        }

        // Add the icons to the list if any appears at the beginning of the string.
        boolean isAddFirstAddButton = false;
        for (RouteLabelInfo icon : icons) {
            // A leading icon is POSITION_START in a left-to-right layout or POSITION_END in a
            // right-to-left one. For example, a POSITION_END icon under a right-to-left
            // configuration lands here, before the text. An icon with any other position, such as
            // POSITION_UNKNOWN, matches neither this loop nor the trailing one and is not emitted.
            if (icon.getLabelType() == Icon.Position.POSITION_START && !LayoutUtils.isRightToLeft(configuration) || icon.getLabelType() == Icon.Position.POSITION_END && LayoutUtils.isRightToLeft(
                    configuration)) {
                JoinStyle.Builder iconBuilder = (JoinStyle.Builder) JoinStyle.DEFAULT_INSTANCE.createBuilder();
                int iconStyleId = icon.getIconDescriptor().getId();
                if (!iconBuilder.instance.isMutable()) {
                    iconBuilder.copyOnWrite();
                }
                JoinStyle iconSegment = (JoinStyle) iconBuilder.instance;
                iconSegment.bitField0 |= 2;
                iconSegment.styleId = iconStyleId;
                // Each icon segment carries only a style id and is followed by the separator. For
                // example, two leading icons give icon, space, icon, space.
                builder.add((JoinStyle) iconBuilder.build(), betweenEachItemJoinStyle);
                isAddFirstAddButton = true;
            }
        }

        // A second separator follows the leading icons only when at least one was emitted,
        // isSelected is false and isTraffic is true.
        if (isAddFirstAddButton && !isSelected && isTraffic) {
            builder.add(betweenEachItemJoinStyle);
        }

        ImmutableList.ImmutableListBuilder<JoinStyle> textBuilder = ImmutableList.builder();
        // Every label after the first one starts a new line.
        for (int i = 0; i < labels.size(); i++) {
            // Every text line starts from the pill style's builder, so all lines share that style.
            JoinStyle.Builder labelBuilder = pillBackground.toJoinStyleBuilder();
            // The first line has no line break and every later line starts a new line. For
            // example, labels [A, B] give A with lineBreak false and B with lineBreak true. An
            // empty labels list adds no text segments at all.
            boolean lineBreak = i != 0;
            if (!labelBuilder.instance.isMutable()) {
                labelBuilder.copyOnWrite();
            }
            JoinStyle joinStyle = (JoinStyle) labelBuilder.instance;
            joinStyle.bitField0 |= 0x20;
            joinStyle.lineBreak = lineBreak;
            String label = labels.get(i);
            if (!labelBuilder.instance.isMutable()) {
                labelBuilder.copyOnWrite();
            }
            joinStyle = (JoinStyle) labelBuilder.instance;
            // A null label string throws NullPointerException here instead of being stored.
            Objects.requireNonNull(label);
            joinStyle.bitField0 |= 1;
            joinStyle.text = label;
            textBuilder.add((JoinStyle) labelBuilder.build());
        }

        // The text segments are collected separately and appended as one block, after the leading
        // icons and before the trailing ones.
        builder.addAll(textBuilder.build());

        for (RouteLabelInfo icon : icons) {
            if (icon.getLabelType() == Icon.Position.POSITION_START && LayoutUtils.isRightToLeft(configuration) || icon.getLabelType() == Icon.Position.POSITION_END && !LayoutUtils.isRightToLeft(
                    configuration)) {
                JoinStyle.Builder iconBuilder = (JoinStyle.Builder) JoinStyle.DEFAULT_INSTANCE.createBuilder();
                int iconStyleId = icon.getIconDescriptor().getId();
                if (!iconBuilder.instance.isMutable()) {
                    iconBuilder.copyOnWrite();
                }
                JoinStyle iconSegment = (JoinStyle) iconBuilder.instance;
                iconSegment.bitField0 |= 2;
                iconSegment.styleId = iconStyleId;
                // Each trailing icon is preceded by the separator, which mirrors the order used
                // for the leading icons.
                builder.add(betweenEachItemJoinStyle, (JoinStyle) iconBuilder.build());
            }
        }

        return builder.build();
    }
}
