/*
 * Finds a drawer row's icon, name and badge in a LinearLayout root and runs empty binding passes,
 * since the row has no variables. The views come from the array that mapBindings fills. One dirty
 * bit marks a pending pass between invalidateAll and executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.drawer.DrawerItemBadgeView;
import com.eltavo.route_optimiser.R;

public final class DrawerItemBindingImpl extends DrawerItemBinding {
  public static final @Nullable
  SparseIntArray viewIndexMap;

  public long mDirtyFlags = -1L;

  static {
    viewIndexMap = new SparseIntArray();
    // The icon, name and badge are found by id into slots 1 to 3; slot 0 is the tagged root.
    viewIndexMap.put(R.id.material_drawer_icon, 1);
    viewIndexMap.put(R.id.material_drawer_name, 2);
    viewIndexMap.put(R.id.drawer_badge, 3);
  }

  public DrawerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
  }

  private DrawerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
    super(bindingComponent, root, (DrawerItemBadgeView)_bindings[3], (AppCompatImageView)_bindings[1], (AppCompatTextView)_bindings[2]);

    final LinearLayout _root = (LinearLayout) _bindings[0];
    // Only the root's binding tag needs clearing.
    _root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This single bit is the only state; setting it lets hasPendingBindings report a pass
        // until executeBindings runs.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // A pass only clears the bit.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
