/*
 * Overlay options for navigation with a fixed alpha of 0.25 and a layout step that ignores its
 * render context and returns the shared default.
 */
package com.google.android.libraries.navigation.internal.navigationui;

import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationComponent;
import com.google.android.libraries.navigation.internal.animation2.DefaultOverlayOptions;
import com.google.android.libraries.navigation.internal.render.RenderContext;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public class NavigationOverlayView extends DefaultOverlayOptions implements NavigationComponent {

    private boolean visible;

    @Override
    public Float getAlpha() {
        return 0.25f;
    }

    @Override
    public ViewModel2.Defaults onLayout(RenderContext renderContext) {
        return ViewModel2.Defaults.INSTANCE;
    }

    @Override
    public final boolean hasCustomIcon() {
        throw new NoSuchMethodError();
    }

    public void setVisible(boolean visible) {
        // Repeating the current visibility returns immediately with no effect; only a change is
        // acted on.
        if (this.visible != visible) {
            this.visible = visible;
            throw new NoSuchMethodError();
        }
    }
}
