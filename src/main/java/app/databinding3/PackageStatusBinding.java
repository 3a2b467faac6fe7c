/*
 * Declares the four views of a package status layout as final fields. A subclass fills them once
 * through the constructor, and there are no bindable variables.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PackageStatusBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Zero observable local fields, matched by the 0 passed to super.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.veltavik.components.stops.PackageLabelBadgeView packageLabelBadge;
    @NonNull
    public final android.widget.TextSwitcher statusSwitcher;
    public PackageStatusBinding(Object bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.FrameLayout frameLayout
        , com.veltavik.components.stops.PackageLabelBadgeView packageLabelBadge
        , android.widget.TextSwitcher statusSwitcher
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.packageLabelBadge = packageLabelBadge;
        this.statusSwitcher = statusSwitcher;
    }
}
