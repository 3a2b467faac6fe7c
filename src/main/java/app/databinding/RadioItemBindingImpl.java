/*
 * Binds a primary and a secondary string to two TextViews in a radio-button row, with one dirty
 * bit per string plus a full-rebind bit. Each setter stores its value, sets its bit, fires a
 * property-change notification and requests a rebind. executeBindings snapshots and clears the
 * mask, then updates only the views whose own bit or the full-rebind bit is set. No data is bound
 * to the radio button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.eltavo.route_optimiser.R;

public final class RadioItemBindingImpl extends RadioItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the view with the radioButton id in slot 3 of the four-slot bindings array; the
    // constructor casts that slot to MaterialRadioButton.
    sViewsWithIds.put(R.id.radioButton, 3);
  }
  // Bit 0: secondary text changed; bit 1: primary text changed; bit 2: full rebind requested.
  public long mDirtyFlags = -1L;

  public RadioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes primaryView and slot 1 becomes secondaryView. The base constructor takes
    // primary, then radio button, then secondary, so swapping these indices would cross the
    // labels.
    super(bindingComponent, root, ((TextView) bindings[2]),
        ((MaterialRadioButton) bindings[3])
        , ((TextView) bindings[1]));
    this.primaryView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.secondaryView.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x4, so the first executeBindings writes both labels even if neither
    // setter has run.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean result = true;
    // 51: id of the secondary text variable, 4: id of the primary text variable
    if (51 == variableId) {
      setSecondaryText((java.lang.String) variable);
    }
    else if (4 == variableId) {
      setPrimaryText((java.lang.String) variable);
    }
    else {
      result = false;
    }
    return result;
  }

  @Override
  public void setSecondaryText(@Nullable java.lang.String secondaryText) {
    this.mSecondaryText = secondaryText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public void setPrimaryText(@Nullable java.lang.String primaryText) {
    this.mPrimaryText = primaryText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String secondaryText = mSecondaryText;
    java.lang.String primaryText = mPrimaryText;
    // For example, after only setPrimaryText the flags are 0x2. Since 0x2 & 0x6 is nonzero and 0x2
    // & 0x5 is zero, only primaryView is rewritten.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.primaryView, primaryText);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.secondaryView, secondaryText);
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
