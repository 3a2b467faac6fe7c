/*
 * Binds an overlay layout that has no variables or expressions. The constructor locates the root
 * frame and the overlay view, and each bind only clears the dirty flag. setVariable accepts every
 * id and stores nothing, so only invalidateAll starts a rebind here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltavo.route_optimiser.R;

public final class OverlayBinding extends OverlayBindingBase {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            label36: {
                if (this.dirtyFlags != 0) {
                    break label36;
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public OverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2-slot array holds the tagged root frame in slot 0 and, in slot 1, the view found
        // through the viewIds entry for R.id.overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private OverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (View) bindings[1]);
        this.overlayLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        viewIds.put(R.id.overlay, 1);
    }

    /**
     * Nothing is bound. Clearing the flag makes hasPendingBindings return false until
     * invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
