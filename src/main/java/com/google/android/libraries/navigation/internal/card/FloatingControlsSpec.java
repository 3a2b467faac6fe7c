/*
 * Builds the floating control as a centered, clickable frame layout with three stacked children: a
 * background image, an icon image and a frame holding a LogoView. FrameLayout draws them in that
 * order, so the logo lies on top. Most sizes derive from the size field, while
 * UseSmallSizeCondition switches the background, icon and logo frame to fixed 56 dp and 48 dp
 * values. ShowAnimationCondition chooses between a grow and a shrink animation. The static helpers
 * read or forward to the FloatingControlsViewModel without keeping any state of their own.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.apps.gmm.navigation.ui.common.views.CommonViewBindings;
import com.google.android.libraries.navigation.internal.binding.BoundProperty;
import com.google.android.libraries.navigation.internal.binding.CustomViewNode;
import com.google.android.libraries.navigation.internal.binding.LayoutNode;
import com.google.android.libraries.navigation.internal.binding.PropertyGroup;
import com.google.android.libraries.navigation.internal.binding.ViewProperty;
import com.google.android.libraries.navigation.internal.curvular.AnimationSpec;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.HandlerBindings;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DimensionBase;
import com.google.android.libraries.navigation.internal.logoanim.LogoView;
import com.google.android.libraries.navigation.internal.res.Drawables;
import com.google.android.libraries.navigation.internal.viewmodel.FloatingControlsViewModel;

public class FloatingControlsSpec extends LayoutTemplate<FloatingControlsViewModel> {

    /**
     * Base control size: 64 dp from the public constructor. The icon and logo sizes are derived
     * from it by multiplying.
     */
    private final Dimension size;

    /**
     * Logo size relative to size: 1.5, which gives a 96 dp logo for a 64 dp control.
     */
    private final float scale;

    /**
     * Chooses the compact icon resource when true; it is read once, when the layout is built.
     */
    private final boolean compact;

    /**
     * True while the view model is active or pending, false only when neither holds.
     */
    public static Boolean canDismiss(FloatingControlsViewModel viewModel) {
        return Boolean.valueOf(viewModel.isActive() || viewModel.isPending());
    }

    public static void collapse(FloatingControlsViewModel viewModel) {
        viewModel.onCollapse();
    }

    public static void expand(FloatingControlsViewModel viewModel) {
        viewModel.onExpand();
    }

    @Override
    public final LayoutNode<FloatingControlsViewModel> buildLayout() {
        // Nine root properties. The last three are child views, so their order in this array is
        // their drawing order.
        ViewProperty[] properties = new ViewProperty[9];
        properties[0] = ViewBindings.sizeFromValue(this.size);
        Integer center = 17;
        LayoutProperty gravity = LayoutProperty.LAYOUT_GRAVITY;
        properties[1] = PropertyBinder2.bind(gravity, center);
        // Clicks go to the action from FloatingControlsClickGetter. CLICKABLE is set explicitly so
        // the frame itself receives touches.
        BoundValue clickListener = ViewBindings.clickListenerOf(FloatingControlsClickGetter.INSTANCE);
        properties[2] = PropertyBinder2.bind(LayoutProperty.ON_CLICK, clickListener);
        properties[3] = PropertyBinder2.bind(LayoutProperty.CLICKABLE, Boolean.TRUE);
        properties[4] = HandlerBindings.bindHandler(ControlsLayoutHandler.INSTANCE);

        // Scales the controls in when shown and out when hidden.
        ShowAnimationCondition showCondition = ShowAnimationCondition.INSTANCE;
        // The grow animation brings scale back to 1.0 over a duration of 500 and fires ShowAction
        // as it starts.
        AnimationSpec showAnimation = new AnimationSpec();
        showAnimation.scaleY = showAnimation.scaleX = 1.0f;
        showAnimation.animate = true;
        Integer duration = 500;
        AnimationSpec timedShowAnimation = showAnimation.withDuration(duration);
        timedShowAnimation.startAction = ShowAction.INSTANCE;
        LayoutProperty animate = LayoutProperty.ANIMATE;
        BoundProperty showProperty = PropertyBinder2.bind(animate, timedShowAnimation);
        // The shrink animation reaches scale 0 with the same duration and fires HideAction only
        // once it ends.
        AnimationSpec hideAnimation = new AnimationSpec();
        hideAnimation.scaleY = hideAnimation.scaleX = 0.0f;
        hideAnimation.animate = true;
        AnimationSpec timedHideAnimation = hideAnimation.withDuration(duration);
        timedHideAnimation.endAction = HideAction.INSTANCE;
        // Only one of the two ANIMATE bindings applies at a time, chosen by ShowAnimationCondition
        // for the current view model.
        properties[5] = PropertyBinder2.ifElse(showCondition, showProperty, PropertyBinder2.bind(animate, timedHideAnimation));

        ViewProperty[] backgroundProperties = new ViewProperty[4];
        // The background image gets its own layout handler, IconLayoutHandler, in addition to the
        // size and source chosen below.
        backgroundProperties[0] = HandlerBindings.bindHandler(IconLayoutHandler.INSTANCE);
        UseSmallSizeCondition smallSize = UseSmallSizeCondition.INSTANCE;
        ViewProperty[] smallBackgroundProperties = new ViewProperty[2];
        smallBackgroundProperties[0] = ViewBindings.sizeFromValue(ConstantDimension.of(56.0d));
        Integer smallBackground = Drawables.smallButtonBackground;
        LayoutProperty src = LayoutProperty.SRC;
        smallBackgroundProperties[1] = PropertyBinder2.bind(src, smallBackground);
        PropertyGroup smallBackgroundGroup = PropertyGroup.of(smallBackgroundProperties);
        ViewProperty[] largeBackgroundProperties = new ViewProperty[2];
        largeBackgroundProperties[0] = ViewBindings.sizeFromValue(this.size);
        int background = Drawables.buttonBackground;
        largeBackgroundProperties[1] = PropertyBinder2.bind(src, Integer.valueOf(background));
        // Small mode uses a 56 dp box with the small background. Otherwise the box follows size
        // and uses the regular background.
        backgroundProperties[1] = PropertyBinder2.ifElse(smallSize, smallBackgroundGroup, PropertyGroup.of(largeBackgroundProperties));
        backgroundProperties[2] = PropertyBinder2.bind(gravity, center);
        // This binds the background source again after the conditional group, following the same
        // size condition so the image matches the mode.
        backgroundProperties[3] = PropertyBinder2.ifElse(smallSize, PropertyBinder2.bind(src, smallBackground), PropertyBinder2.bind(src, Integer.valueOf(background)));
        properties[6] = ViewBindings.imageView(backgroundProperties);

        // The icon is 48 dp in small mode, otherwise 0.875 of size: 56 dp for the 64 dp default.
        // Its source depends on compact, not on the view model.
        properties[7] = ViewBindings.imageView(PropertyBinder2.ifElse(smallSize,
                ViewBindings.sizeFromValue(ConstantDimension.of(48.0d)),
                ViewBindings.sizeFromValue(DimensionBase.times(this.size, Float.valueOf(0.875f)))),
                PropertyBinder2.bind(gravity, center),
                PropertyBinder2.bind(src, this.compact ? ButtonFactory.fromResource(Drawables.compactIcon) : ButtonFactory.fromResource(Drawables.icon)));

        // The logo's frame is 56 dp in small mode or size otherwise, but the LogoView inside is
        // size times scale, 96 dp by default, so it is larger than its frame. The view's state,
        // click handler and description come from LogoStateGetter, LogoClickGetter and
        // LogoDescriptionGetter.
        properties[8] = ViewBindings.frameLayout(new ViewProperty[]{PropertyBinder2.ifElse(smallSize,
                ViewBindings.sizeFromValue(ConstantDimension.of(56.0d)),
                ViewBindings.sizeFromValue(this.size)), PropertyBinder2.bind(gravity, center),
                new CustomViewNode(LogoView.class,
                        PropertyBinder2.bind(gravity, center),
                        ViewBindings.sizeFromValue(DimensionBase.times(this.size, Float.valueOf(this.scale))),
                        CommonViewBindings.bindState(LogoStateGetter.INSTANCE),
                        CommonViewBindings.bindOnClick(LogoClickGetter.INSTANCE),
                        CommonViewBindings.bindDescription(LogoDescriptionGetter.INSTANCE))});
        return ViewBindings.frameLayout(properties);
    }

    /**
     * Defaults: 64 dp size, scale 1.5 and the non-compact icon.
     */
    public FloatingControlsSpec() {
        this(ConstantDimension.of(64.0d), 1.5f, false);
    }

    /**
     * Passes size with 1.5f and false to the template base. The scale and compact fields are set
     * to those same values.
     */
    private FloatingControlsSpec(Dimension size, float scale, boolean compact) {
        super(size, Float.valueOf(1.5f), Boolean.FALSE);
        this.size = size;
        this.scale = 1.5f;
        this.compact = false;
    }
}
