/*
 * Binds two strings to a progress layout: text goes into a TextSwitcher and subtitle into a plain
 * TextView. Each setter stores its value, sets a dirty bit under the instance lock, notifies
 * listeners and requests a rebind. executeBindings copies and clears the bits and updates only the
 * views whose bits, or the full invalidation bit, are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appsflyer.R;

import java.util.Objects;

public final class ProgressSwitcherBindingImpl extends ProgressSwitcherBinding {
  public static final @Nullable
  SparseIntArray viewIndexMap;

  /**
   * Bits: 0x1 subtitle, 0x2 text, 0x4 full invalidation, which invalidateAll assigns.
   */
  public long mDirtyFlags = -1L;

  static {
    viewIndexMap = new SparseIntArray();
    // The image and progress bar are found by id into slots 3 and 4; slots 0 to 2 are the tagged
    // root, subtitleView and textSwitcher.
    viewIndexMap.put(R.id.image, 3);
    viewIndexMap.put(io.intercom.android.R.id.progressBar, 4);
  }

  public ProgressSwitcherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
  }

  private ProgressSwitcherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
    // The switcher is taken from slot 2 and subtitleView from slot 1, matching the parent's
    // parameter order.
    super(bindingComponent, root, (TextSwitcher)_bindings[2], (ImageView)_bindings[3], (ProgressBar)_bindings[4], (TextView)_bindings[1]);
    this.textSwitcher.setTag(null);
    final LinearLayout _root = (LinearLayout) _bindings[0];
    _root.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
  boolean variableSet = true;
    if (51 == variableId) {
      setSubtitle((String) variable);
    }
    else if (4 == variableId) {
      setProgressText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public void setProgressText(@Nullable String text) {
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String subtitle = this.subtitle;
    java.lang.String text = this.text;
    // Mask 0x6 matches a text change or a full invalidation.
    if ((dirtyFlags & 0x6L) != 0) {
        // only switch when the displayed child does not already show this text
        TextSwitcher textSwitcher = this.textSwitcher;
        // When the switcher has no children yet, getChildAt returns null, and the instanceof check
        // then yields null so that nothing is switched.
        View displayedChild = textSwitcher.getChildAt(textSwitcher.getDisplayedChild());
        TextView displayedView = displayedChild instanceof TextView ? (TextView) displayedChild : null;
        // Example: if the shown child already reads "Loading" and text is "Loading" again, setText
        // is not called, so the switcher does not move to its next child. If text is null, the
        // current text stays on screen.
        if (displayedView != null && !Objects.equals(displayedView.getText(), text) && text != null) {
            textSwitcher.setText(text);
        }
    }
    // Mask 0x5 matches a subtitle change or a full invalidation; a null subtitle is passed to the
    // adapter as is.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }
}
