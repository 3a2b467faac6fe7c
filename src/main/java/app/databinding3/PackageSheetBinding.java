/*
 * Declares the six views of a package sheet layout as final fields for a concrete binding subclass
 * to fill. There are no bindable variables, and the constructor only registers the root with
 * ViewDataBinding and stores the views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PackageSheetBinding extends androidx.databinding.ViewDataBinding {
    /**
     * No observable fields are tracked, hence the 0 passed to super below.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final android.widget.FrameLayout sheetContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton helpButton;
    @NonNull
    public final android.widget.FrameLayout sheetContent;
    @NonNull
    public final com.google.android.material.button.MaterialButton doneButton;
    @NonNull
    public final com.veltavik.components.stops.PackageLabelBadgeView packageLabelBadge;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public PackageSheetBinding(Object bindingComponent, View root
        , android.widget.FrameLayout sheetContainer
        , com.google.android.material.button.MaterialButton helpButton
        , android.widget.FrameLayout sheetContent
        , com.google.android.material.button.MaterialButton doneButton
        , com.veltavik.components.stops.PackageLabelBadgeView packageLabelBadge
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // Registers the binding component and root view with ViewDataBinding, with zero observable
        // fields, before the view fields are assigned.
        super(bindingComponent, root, 0);
        this.sheetContainer = sheetContainer;
        this.helpButton = helpButton;
        this.sheetContent = sheetContent;
        this.doneButton = doneButton;
        this.packageLabelBadge = packageLabelBadge;
        this.rootLayout = rootLayout;
    }
}
