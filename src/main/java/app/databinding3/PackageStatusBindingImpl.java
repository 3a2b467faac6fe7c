/*
 * Creates the package status binding: mapBindings collects views into five slots through the id
 * table, then slots 0, 4, 1 and 2 are cast into the view fields. Slot 3 is located but not kept.
 * The dirty flag is a single bit that invalidateAll sets and executeBindings clears without
 * touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.stops.PackageLabelBadgeView;
import com.eltavo.route_optimiser.R;

public final class PackageStatusBindingImpl extends PackageStatusBinding  {

    @Nullable
    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.packageLabelBadge, 1);
        viewIndices.put(R.id.status, 2);
        viewIndices.put(io.intercom.android.R.id.barrier, 3);
        viewIndices.put(io.intercom.android.R.id.container, 4);
    }
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1. Any non-zero value makes
     * hasPendingBindings return true.
     */
    public long dirtyFlags = -1L;

    public PackageStatusBindingImpl(
            @Nullable DataBindingComponent component,
            @NonNull View root
    ) {
        // Five slots: indices 1 to 4 from viewIndices, plus slot 0, which is cast to the
        // ConstraintLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIndices));
    }

    private PackageStatusBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[4],
                (PackageLabelBadgeView) bindings[1],
                (TextSwitcher) bindings[2]);

        // Resets the layout's tag to null once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled even though nothing is stored.
        boolean handled = true;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }

    @Override
    public final void executeBindings() {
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
