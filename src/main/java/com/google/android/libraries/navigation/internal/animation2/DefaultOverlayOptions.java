/*
 * Base OverlayOptions that answers most getters with fixed defaults for subclasses to override.
 * getVisibility picks one of two shared scale-transition handlers according to isRotatable.
 * getIcon prefers the icon of the configured style and otherwise falls back to a drawable built
 * from Content.defaultIcon. Priority and label are returned exactly as held in their private
 * fields.
 */
package com.google.android.libraries.navigation.internal.animation2;

import com.google.android.libraries.navigation.internal.animation.LayoutBindings;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.overlay.OverlayOptions;
import com.google.android.libraries.navigation.internal.resources.Content;

public abstract class DefaultOverlayOptions implements OverlayOptions {
    /**
     * Built once and shared by every instance; the boolean passed to createScaleTransition is the
     * only difference between the two handlers.
     */
    private static final LayoutProperty.ViewEventHandler trueFlags = LayoutBindings.createScaleTransition(true);
    private static final LayoutProperty.ViewEventHandler falseFlags = LayoutBindings.createScaleTransition(false);
    /**
     * While this is null, getIcon returns getDefaultIcon instead of a style icon.
     */
    private OverlayOptions.Style layerStyle;
    private String label;
    private int priority;
    private DrawableProvider cachedIcon;

    @Override
    public Dimension getPlaceholder() {
        throw new NoSuchMethodError();
    }

    @Override
    public DrawableProvider getIcon() {
        // Calls hasCustomIcon, which throws unless overridden; with no custom icon the style's
        // icon is returned directly, or the default icon when no style is set.
        if (hasCustomIcon()) {
            if (cachedIcon == null) {
                DrawableProvider drawableProvider = layerStyle.icon;
                throw new NoSuchMethodError();
            }

            return cachedIcon;
        } else {
            // For example, with no style assigned, layerStyle is null and a fresh provider for
            // Content.defaultIcon is returned.
            return layerStyle != null ? layerStyle.icon : getDefaultIcon();
        }
    }

    @Override
    public GeoPoint getCustomization() {
        return null;
    }

    @Override
    public LayoutProperty.ViewEventHandler getVisibility() {
        // isRotatable is false in this class, so falseFlags is used unless a subclass overrides
        // isRotatable.
        return this.isRotatable() ? trueFlags : falseFlags;
    }

    @Override
    public Dimension getFallback() {
        return getPlaceholder();
    }

    @Override
    public Boolean isVisible() {
        return true;
    }

    @Override
    public Boolean isEnabled() {
        return true;
    }

    @Override
    public Boolean isSelected() {
        return false;
    }

    @Override
    public Boolean isFocusable() {
        return false;
    }

    @Override
    public Boolean isRotatable() {
        return false;
    }

    @Override
    public Float getAlpha() {
        return 1.0F;
    }

    @Override
    public Float getRotation() {
        return 0.0F;
    }

    @Override
    public Boolean isCollapsible() {
        return false;
    }

    public boolean hasCustomIcon() {
        throw new NoSuchMethodError();
    }

    @Override
    public ViewModel2.Defaults getCategory() {
        // Every instance reports the same shared Defaults singleton.
        return ViewModel2.Defaults.INSTANCE;
    }

    @Override
    public DrawableProvider getDefaultIcon() {
        // Creates a new provider on each call rather than caching one.
        return ButtonFactory.drawableResource(Content.defaultIcon);
    }

    @Override
    public DrawableProvider getBadge() {
        return null;
    }

    @Override
    public Integer getGravity() {
        return 8388613;
    }

    /**
     * Autoboxed from the int field, so the result is never null; an unset priority reads 0.
     */
    @Override
    public Integer getPriority() {
        return priority;
    }

    @Override
    public String getLabel() {
        // May be null, since no value is assigned in this class.
        return label;
    }
}
