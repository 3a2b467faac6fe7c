/*
 * Builds the package sheet binding from an inflated root view. mapBindings scans the hierarchy
 * into a seven-slot array using the id-to-slot table, and the private constructor casts those
 * slots into the view fields. The binding holds no variables, so its rebind cycle tracks a single
 * dirty bit: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.stops.PackageLabelBadgeView;
import com.google.android.material.button.MaterialButton;

public final class PackageSheetBindingImpl extends PackageSheetBinding  {

    /**
     * Maps view ids to positions in the array that mapBindings returns. Slot 0 is not listed here
     * and holds the NestedScrollView cast in the constructor.
     */
    @Nullable
    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(io.intercom.android.R.id.container, 1);
        viewIndices.put(com.eltavo.route_optimiser.R.id.sheetContent, 2);
        viewIndices.put(com.eltavo.route_optimiser.R.id.packageLabelBadge, 3);
        viewIndices.put(com.eltavo.route_optimiser.R.id.help, 4);
        viewIndices.put(com.eltavo.route_optimiser.R.id.done, 5);
        viewIndices.put(io.intercom.android.R.id.fragment, 6);
    }
    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public PackageSheetBindingImpl(
            @Nullable DataBindingComponent component,
            @NonNull View root
    ) {
        // Seven slots: indices 1 to 6 from viewIndices, plus slot 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIndices));
    }

    private PackageSheetBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (FrameLayout) bindings[1],
                (MaterialButton) bindings[5],
                (FrameLayout) bindings[6],
                (MaterialButton) bindings[4],
                (PackageLabelBadgeView) bindings[3],
                (ConstraintLayout) bindings[2]);

        ((NestedScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, because this binding declares no
        // variables.
        boolean handled = true;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data here, so a rebind only clears the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
