/*
 * Binds a frame of two Material buttons: each button shows its own icon, the primary one shows a
 * label, and both share one click listener. setVariable stores a value, marks its bit in
 * mDirtyFlags while locked on this, and requests a rebind. executeBindings takes and clears the
 * bits and updates only the views tied to them; 0x20 stands for a full refresh.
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

public final class IconButtonPairBinding extends IconButtonBindingBase {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x20.
   */
  public long mDirtyFlags = -1L;

  public IconButtonPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Of the three mapped slots, 0 is the frame, 1 the primary button and 2 the secondary button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private IconButtonPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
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
        // 0x20 is in every mask in executeBindings, so the first pass after construction sets the
        // listeners, both icons and the label.
        mDirtyFlags = 0x20L;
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
      // Id 8 feeds the primary button's icon and id 1 the secondary's. They use separate bits, 0x1
      // and 0x2, so changing one leaves the other button's icon alone.
      this.firstIconRes = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
    }
    else if (1 == variableId) {
      this.secondIconRes = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
    }
    else if (16 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    else if (21 == variableId) {
      // extraData is kept without a dirty bit or a rebind, so setting it changes no view.
      this.extraData = variable;
    }
    else if (49 == variableId) {
      this.label = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(49);
      super.requestRebind();
    }
    else {
      // Any other id returns false and leaves the flags untouched.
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
      // Reading and clearing happen in one locked step, so a setVariable after this point marks a
      // bit for the next pass instead of being erased.
      mDirtyFlags = 0;
    }
    java.lang.Integer iconRes = this.firstIconRes;
    java.lang.Integer secondIconRes = this.secondIconRes;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String label = this.label;
    int androidxDatabindingViewDataBindingSafeUnboxIconRes = 0;
    int androidxDatabindingViewDataBindingSafeUnboxSecondIconRes = 0;

    if ((dirtyFlags & 0x21L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxIconRes = ViewDataBinding.safeUnbox(iconRes);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        // For example, setVariable(1, 42) sets 0x2. 0x2 & 0x22 is nonzero, so only this unbox and
        // the secondary icon call below run; 0x2 & 0x21 is zero, so the primary icon stays as it
        // is.
        androidxDatabindingViewDataBindingSafeUnboxSecondIconRes = ViewDataBinding.safeUnbox(secondIconRes);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.primaryButton.setOnClickListener(clickListener);
        this.secondaryButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        this.primaryButton.setIconResource(androidxDatabindingViewDataBindingSafeUnboxIconRes);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // The label goes to the primary button only.
        TextViewBindingAdapter.setText(this.primaryButton, label);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.secondaryButton.setIconResource(androidxDatabindingViewDataBindingSafeUnboxSecondIconRes);
    }
  }

  /* flag mapping
      flag 0 (0x1L): firstIconRes
      flag 1 (0x2L): secondIconRes
      flag 2 (0x4L): clickListener
      flag 4 (0x10L): label
      flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
