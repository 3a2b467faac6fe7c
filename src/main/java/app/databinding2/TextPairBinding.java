/*
 * Binds two text views inside a linear layout to a title and a subtitle. setVariable stores a
 * string, sets its bit in mDirtyFlags while locked on this, and requests a rebind. executeBindings
 * takes and clears the bits and rewrites only the text views whose bit, or the full-refresh bit
 * 0x4, is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextPairBinding extends TextPairBindingBase {
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three mapped slots: 0 the layout, 1 the title view and 2 the subtitle view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Id 51 carries the title and id 44 the subtitle; any other id returns false.
    if (51 == variableId) {
      this.title = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(51);
      super.requestRebind();
    }
    else if (44 == variableId) {
      this.subtitle = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(44);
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
      // Reading and clearing in one locked step keeps any bit set by a later setVariable for the
      // next pass.
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.String subtitle = this.subtitle;

    if ((dirtyFlags & 0x5L) != 0) {
        // For example, setVariable(51, s) sets 0x1. 0x1 & 0x5 is nonzero, so the title updates;
        // 0x1 & 0x6 is zero, so the subtitle is left as it is.
        TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }

  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): subtitle
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
