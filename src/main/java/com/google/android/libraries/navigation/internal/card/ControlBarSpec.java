/*
 * Builds the control bar from a ControlBarViewModel as a frame layout that holds three containers.
 * buildContainer gives each container the same top-end placement, button-sized height and end
 * margin. Each slot's visibility derives from isEmptyState through the shared visibilityPredicate,
 * so the primary and floating slots never show together with the secondary slot. The primary
 * button's click action comes from buildFlags via ControlSpecGetter. The child layouts get their
 * own view models through EventDataGetter, EventItemGetter and ValueExtractorD.
 */
package com.google.android.libraries.navigation.internal.card;

import android.content.Context;

import com.google.android.libraries.navigation.internal.actions.ActionBuilder;
import com.google.android.libraries.navigation.internal.binding.ConditionalProperties;
import com.google.android.libraries.navigation.internal.binding.LayoutNode;
import com.google.android.libraries.navigation.internal.binding.ViewProperty;
import com.google.android.libraries.navigation.internal.controls.SecondaryControlsSpec;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.display.ScreenDimensions;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.animation.LayoutBindings;
import com.google.android.libraries.navigation.internal.logging.LoggingParams;
import com.google.android.libraries.navigation.internal.loggingbinding.LoggingProperties;
import com.google.android.libraries.navigation.internal.loggingids.LoggingIds;
import com.google.android.libraries.navigation.internal.viewmodel.ControlBarViewModel;

public final class ControlBarSpec extends LayoutTemplate<ControlBarViewModel> {
    /**
     * Shared by all three slot conditions; it yields true only when the model has a secondary slot
     * but no secondary controls.
     */
    private static final ContextBinding<ControlBarViewModel, Boolean> visibilityPredicate = ControlVisibilityPredicate.INSTANCE;

    /**
     * Converts the primary button into the click action; ControlSpecGetter calls this whenever the
     * primary slot's click listener is bound.
     */
    public static ViewModel2.Action buildFlags(ControlBarViewModel viewModel) {
        return ActionBuilder.from(viewModel.getPrimaryButton()).build();
    }

    // Three slots: the primary button, the floating controls and the secondary controls.
    @Override
    public final LayoutNode<ControlBarViewModel> buildLayout() {
        ViewProperty[] slots = new ViewProperty[3];
        ViewProperty[] primaryProperties = new ViewProperty[4];
        // The primary slot shows only in the empty state: hasSecondarySlot true with null
        // secondary controls. Any other combination hides it.
        primaryProperties[0] = ConditionalProperties.goneIf((viewModel, context) -> !visibilityPredicate.apply(viewModel, context)
                .booleanValue(), true, new ViewProperty[0]);
        BoundValue clickListener = ViewBindings.clickListenerOf(ControlSpecGetter.INSTANCE);
        primaryProperties[1] = PropertyBinder2.bind(LayoutProperty.ON_CLICK, clickListener);
        LoggingParams loggingParams = LoggingParams.forElement(LoggingIds.CONTROL_BAR_BUTTON);
        primaryProperties[2] = PropertyBinder2.bind(LoggingProperties.UE3_PARAMS, loggingParams);
        primaryProperties[3] = ViewBindings.include(new PrimaryButtonSpec(), EventDataGetter.INSTANCE);
        slots[0] = buildContainer(primaryProperties);
        // The floating controls need the same empty state plus non-null floating controls, so when
        // secondary controls are present both the primary and floating slots are gone.
        slots[1] = buildContainer(ConditionalProperties.goneIf((viewModel, context) -> !visibilityPredicate.apply(viewModel, context)
                .booleanValue() || PropertyBinder2.isNull(viewModel.getFloatingControls()), true, new ViewProperty[0]),
                ViewBindings.include(new FloatingControlsSpec(), EventItemGetter.INSTANCE));
        ViewProperty[] secondaryProperties = new ViewProperty[3];
        // The secondary slot is the opposite case: it shows only with a secondary slot and
        // non-null secondary controls. Example: hasSecondarySlot true with controls present makes
        // the predicate false, so this slot shows and the primary slot hides.
        secondaryProperties[0] = ConditionalProperties.goneIf((viewModel, context) -> !viewModel.hasSecondarySlot()
                || visibilityPredicate.apply(viewModel, context).booleanValue() || PropertyBinder2.isNull(viewModel.getSecondaryControls()), true,
                new ViewProperty[0]);
        secondaryProperties[1] = ViewBindings.include(new SecondaryControlsSpec(), ValueExtractorD.INSTANCE);
        // Android's Gravity.END value, which aligns the secondary controls to the end edge of
        // their container.
        Integer endGravity = 8388613;
        secondaryProperties[2] = PropertyBinder2.bind(LayoutProperty.LAYOUT_GRAVITY, endGravity);
        slots[2] = buildContainer(secondaryProperties);
        return ViewBindings.frameLayout(slots);
    }

    /**
     * Boxed so that ControlVisibilityPredicate can return it directly as a ContextBinding result.
     */
    public static Boolean isEmptyState(ControlBarViewModel viewModel) {
        return Boolean.valueOf(viewModel.hasSecondarySlot() && viewModel.getSecondaryControls() == null);
    }

    /**
     * Wraps the children in a frame layout with five fixed properties: Gravity.TOP | END
     * placement, children not clipped, height from getButtonSize through ControlSizeProvider,
     * wrap_content width and the default padding as end margin.
     */
    @SafeVarargs
    private static final LayoutNode<ControlBarViewModel> buildContainer(ViewProperty<ControlBarViewModel>... children) {
        ViewProperty[] properties = new ViewProperty[5];
        Integer topEndGravity = 8388661;
        properties[0] = PropertyBinder2.bind(LayoutProperty.LAYOUT_GRAVITY, topEndGravity);
        properties[1] = PropertyBinder2.bind(LayoutProperty.CLIP_CHILDREN, Boolean.FALSE);
        properties[2] = PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ControlSizeProvider.INSTANCE);
        Integer wrapContent = -2;
        properties[3] = PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, wrapContent);
        Dimension marginEnd = LayoutBindings.getDefaultPadding();
        properties[4] = PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_END, marginEnd);
        return (LayoutNode) ViewBindings.frameLayout(properties).addChildren(children);
    }

    /**
     * Large screens get 64 dp controls and all others 56 dp, resolved to pixels for the given
     * context. This value is the container height for every slot.
     */
    public static Integer getButtonSize(Context context) {
        return ScreenDimensions.isLarge(context) ? Integer.valueOf(ConstantDimension.of(64.0d).resolvePixelSize(context)) : Integer.valueOf(ConstantDimension.of(56.0d).resolvePixelSize(context));
    }
}
