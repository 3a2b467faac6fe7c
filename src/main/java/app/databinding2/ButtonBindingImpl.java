/*
 * Finds the button inside its frame root and answers the binding framework with an empty pass,
 * since the layout has no variables. A single dirty bit only records that a pass is pending
 * between invalidateAll and executeBindings, which hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eltavo.route_optimiser.R;

public final class ButtonBindingImpl extends ButtonBinding {
  public static final @Nullable
  SparseIntArray viewIndexMap;

  public long mDirtyFlags = -1L;

  static {
    viewIndexMap = new SparseIntArray();
    // The button is found by id into slot 1; slot 0 is the tagged root.
    viewIndexMap.put(R.id.button, 1);
  }

  public ButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
  }

  private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
    super(bindingComponent, root, (MaterialButton)_bindings[1]);

    final FrameLayout _root = (FrameLayout) _bindings[0];
    // Only the root carried a binding tag, so only the root's tag is cleared.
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
    // Clearing the bit is all a pass does, so hasPendingBindings reports false afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
