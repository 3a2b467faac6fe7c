/*
 * Builds a two-part relative layout for an ItemModel. The top section holds a PlaceLayouts child
 * and its visibility follows the selected field. The section placed below it holds a
 * ListItemLayout child. The constructor is private, so instances come from create().
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutRule;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.viewspec.ViewProperty;
import com.google.android.libraries.navigation.internal.viewspec.ViewSpec;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public class ContainerLayout extends LayoutTemplate<ItemModel> {
    private final boolean selected;

    // The argument is not used; the flag is always stored as false.
    private ContainerLayout(boolean isSelected) {
        super(Boolean.FALSE);
        this.selected = false;
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.LayoutTemplate
    public final ViewSpec<ItemModel> layout() {
        // Width -1 and height -2 are Android's MATCH_PARENT and WRAP_CONTENT, and the section is
        // pinned to the parent's top.
        ViewSpec relativeLayout = ViewBindings.relativeLayout(new ViewProperty[]{ViewBindings.rules(LayoutRule.alignParentTop()), PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, (Integer) (-1)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, (Integer) (-2)), ViewBindings.visibility(this.selected), ViewBindings.childContainerOf(new PlaceLayouts(), new ViewProperty[0])});
        // The same first spec object is both the anchor of the second section's below rule and the
        // first child of the outer layout, and that is what stacks the two sections vertically.
        return ViewBindings.relativeLayout(relativeLayout, ViewBindings.relativeLayout(new ViewProperty[]{ViewBindings.rules(LayoutRule.below(relativeLayout)), PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, (Integer) (-1)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, (Integer) (-2)), ViewBindings.childContainerOf(new ListItemLayout(), new ViewProperty[0])}));
    }

    /**
     * Static factory, needed because the constructor is private.
     */
    public static ContainerLayout create() {
        return new ContainerLayout(false);
    }
}
