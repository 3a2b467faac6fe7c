/*
 * Locates the date row's views in a ConstraintLayout root and runs empty binding passes, since the
 * row has no variables. The views are read from an array built by the framework's mapBindings. One
 * dirty bit marks a pending pass until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltavo.route_optimiser.R;

public final class DateItemBindingImpl extends DateItemBinding {
  public static final @Nullable
  SparseIntArray viewIndexMap;

  public long mDirtyFlags = -1L;

  static {
    viewIndexMap = new SparseIntArray();
    // Four views are found by id into slots 1 to 4; only slot 0, the root, is tagged.
    viewIndexMap.put(R.id.date, 1);
    viewIndexMap.put(R.id.material_drawer_name, 2);
    viewIndexMap.put(R.id.material_drawer_badge_container, 3);
    viewIndexMap.put(R.id.material_drawer_more, 4);
  }

  public DateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four views looked up by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
  }

  private DateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
    // The date comes from slot 1, the name from slot 2 and the icon from slot 4, matching the
    // parent's parameter order.
    super(bindingComponent, root, (AppCompatTextView)_bindings[1], (ImageView)_bindings[4], (AppCompatTextView)_bindings[2]);

    final LinearLayout drawerBadgeContainer = (LinearLayout) _bindings[3];

    final ConstraintLayout _root = (ConstraintLayout) _bindings[0];
    // Only the root had a binding tag to clear.
    _root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // A pass only clears the pending bit, which makes hasPendingBindings return false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
