/*
 * Concrete drawer binding. It maps the root DrawerLayout, the FrameLayout content area and a
 * FragmentContainerView into a three-slot array and passes the first two to DrawerBinding. It has
 * no variables or expressions, so executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.appsflyer.R;

public final class FragmentContainerBinding extends DrawerBinding {
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        // Slot 0 is the root drawer layout, reached through its tag; the id-matched views fill
        // slots 1 and 2.
        viewIdIndex.put(R.id.content, 1);
        viewIdIndex.put(io.intercom.android.R.id.fragment_container, 2);
    }
    
    public FragmentContainerBinding(final @Nullable DataBindingComponent component, final @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, (androidx.databinding.ViewDataBinding.IncludedLayouts)null, FragmentContainerBinding.viewIdIndex));
    }

    private FragmentContainerBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (FrameLayout)array[1], (DrawerLayout)array[0]);
        // Type check on the bound container view, which has no field of its own
        final FragmentContainerView fragmentContainer = (FragmentContainerView)array[2];
        ((DrawerBinding)this).drawerLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // There is nothing to bind; clearing the flags makes hasPendingBindings return false after
        // a pass.
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables to track separately.
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final @Nullable Object o) {
        // Stores nothing for any id and still reports the variable as handled.
        return true;
    }
}
