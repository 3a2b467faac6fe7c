/*
 * Binds two strings to two TextViews in a ConstraintLayout row. Each setter stores its value, sets
 * its own dirty bit, notifies listeners and requests a rebind. executeBindings snapshots and
 * clears the mask under the lock, then rewrites only the views whose own bit or the full-rebind
 * bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TwoTextBindingImpl extends TwoTextBinding {

  // Bit 0: first text changed; bit 1: second text changed; bit 2: full rebind requested.
  public long mDirtyFlags = -1L;

  public TwoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id-to-slot table is passed, so all three slots are located through the layout's binding
    // tags: the root in 0, the first view in 1 and the second view in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((TextView) bindings[2])
        , ((TextView) bindings[1]));
    this.secondView.setTag(null);
    this.firstView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean result = true;
    // 49: id of the second text variable, 19: id of the first text variable
    if (49 == variableId) {
      setSecondText((java.lang.String) variable);
    }
    else if (19 == variableId) {
      setFirstText((java.lang.String) variable);
    }
    else {
      result = false;
    }
    return result;
  }

  @Override
  public void setSecondText(@Nullable java.lang.String secondText) {
    this.mSecondText = secondText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setFirstText(@Nullable java.lang.String firstText) {
    this.mFirstText = firstText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String secondText = mSecondText;
    java.lang.String firstText = mFirstText;
    // Mask 0x6 pairs the second-text bit with the full-rebind bit, and 0x5 pairs the first-text
    // bit with it. After only setFirstText the flags are 0x1, so secondView is left as is.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.secondView, secondText);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.firstView, firstText);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
