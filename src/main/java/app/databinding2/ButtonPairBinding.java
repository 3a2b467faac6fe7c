/*
 * Binds a frame of two Material buttons to an icon, a label and a click listener. setVariable
 * stores a value, sets its bit in mDirtyFlags while locked on this, and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose bits, or the
 * full-refresh bit 0x10, are set.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding extends ButtonBindingBase {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces that with 0x10 before
   * any rebind runs.
   */
  public long mDirtyFlags = -1L;

  public ButtonPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots from the views under root: slot 0 is the frame, 1 the primary
    // button and 2 the secondary button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ButtonPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root);
    ((FrameLayout) bindings[0]).setTag(null);
    this.primaryButton = (MaterialButton) bindings[1];
    this.primaryButton.setTag(null);
    this.secondaryButton = (MaterialButton) bindings[2];
    this.secondaryButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR. The 0x10 bit is in every mask in executeBindings, so
        // one pass refreshes all bound views.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
      this.iconRes = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
    }
    else if (16 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    else if (21 == variableId) {
      // extraData is only stored. It sets no dirty bit and requests no rebind, so no view changes.
      this.extraData = variable;
    }
    else if (49 == variableId) {
      this.label = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(49);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @java.lang.Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags in one locked step keeps any bit set by a later setVariable
      // for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.Integer iconRes = this.iconRes;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String label = this.label;
    int androidxDatabindingViewDataBindingSafeUnboxIconRes = 0;

    if ((dirtyFlags & 0x11L) != 0) {
        // safeUnbox turns a null iconRes into 0. For example, setVariable(8, null) leaves 0x1; 0x1
        // & 0x11 is nonzero, so setIconResource(0) runs.
        androidxDatabindingViewDataBindingSafeUnboxIconRes = ViewDataBinding.safeUnbox(iconRes);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // Both buttons share one listener. setVariable(16, l) sets 0x2, and 0x2 & 0x12 = 0x2
        // applies it, while the icon and label masks give zero.
        this.primaryButton.setOnClickListener(clickListener);
        this.secondaryButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.primaryButton.setIconResource(androidxDatabindingViewDataBindingSafeUnboxIconRes);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Only the primary button receives the label.
        TextViewBindingAdapter.setText(this.primaryButton, label);
    }
  }

  /* flag mapping
      flag 0 (0x1L): iconRes
      flag 1 (0x2L): clickListener
      flag 3 (0x8L): label
      flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
