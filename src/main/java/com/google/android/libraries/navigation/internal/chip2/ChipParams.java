/*
 * Holds the settled values a chip builder produces and supplies the starting builder with
 * defaults; ChipBuilder.build reads these getters to assemble the view spec.
 */
package com.google.android.libraries.navigation.internal.chip2;

import com.google.android.apps.gmm.ui.components.terra.chip.resources.R;
import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.views.ActionProperty;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.resources.ChipResources;

public abstract class ChipParams<T extends ViewModel2> {
    /**
     * Defaults: enabled true, no tinting of default or checked content, not compact, the
     * horizontal contained marker tag, the internal chip layout and the default text appearance;
     * each setter returns the builder so the calls chain.
     */
    public static <T extends ViewModel2> ChipBuilder<T> builder() {
        return new IconAndTextHorizontalChipBuilder<T>().setEnabledFixed(true).setHasContent(false).setHasSecondary(false).setCompact(false).setMarkerTag(R.id.horizontal_contained).setLayoutRes(R.layout.terra_chip_internal).setTextAppearance(Integer.valueOf(ChipResources.DEFAULT_TEXT_APPEARANCE));
    }

    public abstract int getLayoutRes();

    public abstract int getMarkerTag();

    public abstract ContextBinding<T, DrawableProvider> getDefaultContent();

    /**
     * May be null; when it or getChecked is null, the chip shows only the default content.
     */
    public abstract ContextBinding<T, DrawableProvider> getCheckedContent();

    public abstract ContextBinding<T, Boolean> getEnabled();

    public abstract ContextBinding<T, Boolean> getChecked();

    public abstract ActionProperty<T> getTertiaryAction();

    public abstract ActionProperty<T> getSecondaryAction();

    public abstract ActionProperty<T> getPrimaryAction();

    public abstract ActionProperty<T> getLeadingAction();

    public abstract ActionProperty<T> getTrailingAction();

    /**
     * The color getters and getIcon may return null, in which case ChipViews skips the matching
     * style action.
     */
    public abstract ColorSource getIconColor();

    public abstract ColorSource getBackgroundColor();

    public abstract ColorSource getRippleColor();

    public abstract ColorSource getStrokeColor();

    public abstract ColorSource getTextColor();

    public abstract Dimension getIcon();

    /**
     * Boxed, yet unboxed in build, so it must be set; the default builder sets false.
     */
    public abstract Boolean getCompact();

    public abstract boolean getHasContent();

    public abstract boolean getHasSecondary();
}
