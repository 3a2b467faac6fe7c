/*
 * Finds the language button and volume view inside a ConstraintLayout root and runs empty binding
 * passes, since the layout binds no variables. The views are read from the array built by
 * mapBindings. One dirty bit marks a pass as pending until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.inputs.ListeningVolumeView;
import com.google.android.material.button.MaterialButton;
import com.eltavo.route_optimiser.R;

public final class VolumeButtonBindingImpl extends VolumeButtonBinding {
  public static final @Nullable
  SparseIntArray viewIndexMap;

  public long mDirtyFlags = -1L;

  static {
    viewIndexMap = new SparseIntArray();
    // A title view, the volume view and the button are found by id into slots 1 to 3, and slot 0
    // is the tagged root.
    viewIndexMap.put(R.id.titleView, 1);
    viewIndexMap.put(R.id.volumeView, 2);
    viewIndexMap.put(R.id.button, 3);
  }

  public VolumeButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
  }

  private VolumeButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
    // Slot 3, the button, becomes language and slot 2 becomes volume; the title view in slot 1 is
    // only held as a local.
    super(bindingComponent, root, (MaterialButton)_bindings[3], (ListeningVolumeView)_bindings[2]);

    final TextView titleView = (TextView) _bindings[1];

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
    // A pass only clears the pending bit, so hasPendingBindings turns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
