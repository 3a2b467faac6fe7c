/*
 * Holds the overlay root frame and overlay view for OverlayBinding; the 0 passed to
 * ViewDataBinding means no observable local fields are tracked.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayBindingBase extends ViewDataBinding {
    public OverlayBindingBase(Object bindingComponent, View root, FrameLayout overlayLayout, View overlayView) {
        super(bindingComponent, root, 0);
        this.overlayLayout = overlayLayout;
        this.overlayView = overlayView;
    }

    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final View overlayView;
}
