/*
 * Fills the icon, title and subtitle handles declared by ImageTextsBinding from a card layout
 * whose root is a MaterialCardView, and runs empty binding passes because there are no variables.
 * It extends ImageTextsBinding directly, so the shared view fields live in the parent and only
 * view lookup and dirty flag handling are here. As in the other variable-free bindings, one bit
 * marks a pending pass from invalidateAll until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding extends ImageTextsBinding {
  public static final @Nullable
  SparseIntArray viewIndexMap;

  public long mDirtyFlags = -1L;

  static {
    // Slot 0 is the tagged card root, and the three content views are looked up by id into slots 1
    // to 3.
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.icon, 1);
    viewIndexMap.put(R.id.title, 2);
    viewIndexMap.put(com.eltavo.route_optimiser.R.id.subtitle, 3);
  }

  public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
  }

  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
    // The parent takes icon, subtitle, title in that order, so slot 3 is passed second and slot 2
    // third.
    super(bindingComponent, root, (ImageView)_bindings[1], (TextView)_bindings[3], (TextView)_bindings[2]);
    final MaterialCardView _root = (MaterialCardView) _bindings[0];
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
      // Returns true for any id and stores nothing; no variable drives these views.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // A pass only clears the pending bit.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
