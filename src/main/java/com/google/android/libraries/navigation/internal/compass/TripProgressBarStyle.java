/*
 * Lays out the trip progress bar as a vertical strip: a destination icon, a track, then a
 * current-position dot. The track background is a LayerDrawable rebuilt from the view model's
 * progress state, with one colored layer per road stretch and a travelled layer sized by meters
 * over total meters. The dot is pulled up the track by a negative top margin computed from the
 * same ratio. Each built drawable is kept in a static field so the next build reuses its shapes.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.ViewOutlineProvider;

import com.google.android.libraries.navigation.NavigationRoadStretchRenderingData;
import com.google.android.libraries.navigation.internal.markers.MarkerIconBuilder;
import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutRule;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ValueFactory;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.drawing.Drawables;
import com.google.android.libraries.navigation.internal.drawing.SolidColor2;
import com.google.android.libraries.navigation.internal.guidanceres.NavRaw;
import com.google.android.libraries.navigation.internal.icons.IconOptions;
import com.google.android.libraries.navigation.internal.views.ViewGroup2;
import com.google.android.libraries.navigation.internal.views.ViewSpec;

import java.util.List;

public class TripProgressBarStyle extends LayoutTemplate<TripProgressViewModel> {
    private static final DrawableProvider iconSrc;
    public static final Dimension cornerRadius;
    private static final ColorSource strokeColor;
    private static final DrawableProvider dotSrc;
    private static final ViewOutlineProvider outlineProvider;
    /**
     * Last track drawable built, read by layerShape to reuse its ShapeDrawable layers; being
     * static, it is shared by every bar.
     */
    private static LayerDrawable trackDrawable;

    /**
     * Maps a stretch style by ordinal: ordinals 1 and 2 get their own colors, and any other
     * ordinal gets the base track's color, so such stretches blend into the base layer.
     */
    private static int styleToColor(NavigationRoadStretchRenderingData.Style roadStyle) {
        int color;
        switch (roadStyle.ordinal()) {
            case 1:
                color = -485842;
                break;
            case 2:
                color = -1245162;
                break;
            default:
                color = -12216321;
        }

        return color;
    }

    /**
     * Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE, giving a 120 dp track, and any
     * other orientation gives 290 dp. The result is scaled by density and truncated; for example,
     * portrait at density 2.0 gives 580 px.
     */
    private static float trackHeight(Context context) {
        int widthDp = context.getResources().getConfiguration().orientation == 2 ? 120 : 290;
        return (float) ((int) ((float) widthDp * context.getResources().getDisplayMetrics().density));
    }

    /**
     * The dot follows the track in the vertical layout, so negating the travelled share of the
     * track height lifts it from the track's bottom, with a further fixed offset of 64. Example:
     * getProgress 500 of 1000 total meters on a 580 px track gives -290 - 64 = -354.
     */
    private static final int computeMarginTop(TripProgressViewModel tripProgressBarViewModel, Context context) {
        TripProgressState progress = tripProgressBarViewModel.getProgress();
        // A zero total keeps only the fixed offset and avoids dividing by zero.
        if (progress.totalMeters == 0) {
            return -64;
        } else {
            int trackOffset = (int) ((float) progress.getProgress() / (float) progress.totalMeters * -1.0F * trackHeight(context));
            return trackOffset - 64;
        }
    }

    /**
     * Track view: 12 wide, as tall as TrackHeightGetter reports, and clipped to the outline
     * provider's shape. Clicks are bound through ArrivedStateGetter, and the background is rebuilt
     * by createDrawable.
     */
    private static final ViewSpec<TripProgressViewModel> createTrackProps() {
        return ViewBindings.frameLayout(PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, ConstantDimension.of(12.0D)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, TrackHeightGetter.instance), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_TOP, ConstantDimension.of(-10.0D)), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START, ConstantDimension.of(4.0D)), ViewGroup2.of(PropertyBinder2.bind(LayoutProperty.CLIP_TO_OUTLINE, Boolean.TRUE), PropertyBinder2.bind(LayoutProperty.OUTLINE_PROVIDER, outlineProvider)), PropertyBinder2.bind(LayoutProperty.ON_CLICK, ViewBindings.clickListenerOf(ArrivedStateGetter.instance)), PropertyBinder2.bind(LayoutProperty.BACKGROUND,
                ValueFactory.function(TripProgressBarStyle::createDrawable)));
    }

    /**
     * Layers fill from the bottom of the track upward. Stretch i gets a bottom inset equal to its
     * start offset and a top inset equal to the space above its end. With a 580 px track and 1000
     * total meters, a stretch at 200 meters with length 100 gets bottom inset 116 and top inset
     * 406.
     */
    private static Drawable buildTrackDrawable(Context context, int progressMeters, int totalMeters, List<NavigationRoadStretchRenderingData> stretches) {
        float heightPx = trackHeight(context);
        // Layers: base track, one per road stretch, travelled part, border.
        Drawable[] layers = new Drawable[stretches.size() + 3];
        // Layer 0 is the base track, spanning the full height beneath the stretches.
        Drawable baseLayer = layerShape(0, -12216321);
        layers[0] = baseLayer;

        int index;
        for (index = 0; index < stretches.size(); ++index) {
            NavigationRoadStretchRenderingData stretch = stretches.get(index);
            baseLayer = layerShape(index + 1, styleToColor(stretch.getStyle()));
            layers[index + 1] = baseLayer;
        }

        // The travelled layer sits above all stretches and below the border.
        baseLayer = layerShape(stretches.size() + 1, -3881788);
        layers[stretches.size() + 1] = baseLayer;
        // The border is always a new GradientDrawable with fill color 0, which is fully
        // transparent, so the layers below show through its stroke.
        GradientDrawable foregroundLayer = new GradientDrawable();
        foregroundLayer.setStroke(6, -1);
        foregroundLayer.setColor(0);
        foregroundLayer.setCornerRadius(cornerRadius.resolve(context));
        layers[stretches.size() + 2] = foregroundLayer;
        LayerDrawable result = new LayerDrawable(layers);
        // Stored before the insets are applied so the next build can reuse these shapes.
        trackDrawable = result;

        for (int i = 0; i < stretches.size(); ++i) {
            NavigationRoadStretchRenderingData stretch = stretches.get(i);
            double stretchStartPx = metersToPx(stretch.getOffsetMeters(), heightPx, totalMeters);
            // Each stretch is at least 1 px long, so very short stretches stay visible.
            double stretchLengthPx = Math.max(1.0D, metersToPx(stretch.getLengthMeters(), heightPx, totalMeters));
            int targetInsetTop = (int) Math.round((double) heightPx - stretchStartPx - stretchLengthPx);
            // A stretch reaching past the track's top is clamped to a zero top inset.
            if (targetInsetTop < 0) {
                targetInsetTop = 0;
            }

            result.setLayerInset(i + 1, 0, targetInsetTop, 0, (int) Math.round(stretchStartPx));
        }

        // Zero progress skips the conversion, so no division happens when totalMeters is also
        // zero. Example: 500 of 1000 meters on 580 px gives a top inset of 290, filling the lower
        // half.
        double progressPx = progressMeters == 0 ? 0.0D : metersToPx(progressMeters, heightPx, totalMeters);
        result.setLayerInset(stretches.size() + 1, 0, (int) Math.round((double) heightPx - progressPx), 0, 0);
        result.setLayerInset(stretches.size() + 2, 0, 0, 0, 0);
        return result;
    }

    /**
     * Background function bound in createTrackProps; it reads the view model's progress state on
     * each evaluation.
     */
    public static final Drawable createDrawable(TripProgressViewModel tripProgressBarViewModel, Context context) {
        TripProgressState progress = tripProgressBarViewModel.getProgress();
        return buildTrackDrawable(context, progress.getProgress(), progress.totalMeters, progress.getStretches());
    }

    /**
     * Destination icon, 20 by 20, raised with a translation Z of 20 so it draws above its sibling
     * views.
     */
    private static final ViewSpec<TripProgressViewModel> createIconProps() {
        return ViewBindings.imageView(PropertyBinder2.bind(LayoutProperty.SRC, iconSrc), PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, ConstantDimension.of(20.0D)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ConstantDimension.of(20.0D)), PropertyBinder2.bind(LayoutProperty.TRANSLATION_Z, ConstantDimension.of(20.0D)));
    }

    private static final ViewSpec<TripProgressViewModel> createDotProps() {
        // The top margin is the only dot property that changes with progress.
        return ViewBindings.imageView(PropertyBinder2.bind(LayoutProperty.SRC, dotSrc), PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, ConstantDimension.of(38.0D)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ConstantDimension.of(32.0D)), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START, ConstantDimension.of(-9.0D)), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_TOP, (ContextBinding<TripProgressViewModel, Integer>) (viewModel, context) -> {
            return computeMarginTop(viewModel, context);
        }));
    }

    // Reuses the shape of the previous track drawable for this layer when there is one.
    private static ShapeDrawable layerShape(int layer, int color) {
        // The previous drawable's last layer is the GradientDrawable border, so it is excluded;
        // every lower index holds a ShapeDrawable, which is recolored in place.
        ShapeDrawable shape = trackDrawable != null && layer < trackDrawable.getNumberOfLayers() - 1 ? (ShapeDrawable) trackDrawable.getDrawable(layer) : new ShapeDrawable(new RectShape());
        shape.getPaint().setColor(color);
        return shape;
    }

    @Override
    public final ViewSpec<TripProgressViewModel> createProperties() {
        // Root is a LinearLayout with orientation 1, which is vertical, width 40 and height -2,
        // which is WRAP_CONTENT. Its children stack as icon, track, then dot, which is why a
        // negative margin moves the dot up over the track.
        return ViewBindings.linearLayout(PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, ConstantDimension.of(40.0D)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, Integer.valueOf(-2)), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_END, ConstantDimension.of(-10.0D)), ViewBindings.relativeRules(LayoutRule.alignParentStart(), LayoutRule.centerVertical()), PropertyBinder2.bind(LayoutProperty.ORIENTATION, Integer.valueOf(1)), createIconProps(), createTrackProps(), createDotProps());
    }

    /**
     * Same truncated pixel height as trackHeight, boxed for TrackHeightGetter.
     */
    public static Integer dimenPx(Context context) {
        return (int) trackHeight(context);
    }

    /**
     * Proportion of the track height: 250 of 1000 meters on a 580 px track gives 145 px.
     * totalMeters must be nonzero for a finite result.
     */
    private static double metersToPx(int meters, float trackHeightPx, int totalMeters) {
        return (double) meters / (double) totalMeters * (double) trackHeightPx;
    }

    static {
        // strokeColor equals the base track color and is used only by the current-position dot
        // drawable.
        iconSrc = MarkerIconBuilder.build(NavRaw.icTripProgressBarFinalDestination, IconOptions.DEFAULT);
        cornerRadius = ConstantDimension.of(6.0D);
        int color = -12216321;
        strokeColor = SolidColor2.of(color);
        dotSrc = Drawables.createBitmapDrawable(MarkerIconBuilder.build(NavRaw.icTripProgressBarCurrentPosition, IconOptions.DEFAULT), ConstantDimension.of(4.0D), ConstantDimension.of(0.0D), ConstantDimension.of(0.0D), strokeColor, false);
        outlineProvider = new TrackOutlineProvider();
    }
}
