/*
 * Binds one nullable string to a single TextView and tracks what needs redrawing in a bit mask of
 * dirty flags. setText records the value and sets a bit, and invalidateAll sets the full-rebind
 * bit; both then ask the base class for a rebind. executeBindings later takes and clears the mask,
 * and writes the text only when a relevant bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appsflyer.R;

public final class IconTextBindingImpl extends TextItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the view with the icon id in slot 2 of the three-slot bindings array; the constructor
    // reads only slots 0 and 1.
    sViewsWithIds.put(R.id.icon, 2);
  }
  // Bit 0: text changed; bit 1: full rebind requested.
  public long mDirtyFlags = -1L;

  public IconTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private IconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((TextView) bindings[1]));
    this.textView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean result = true;
    // 49: id of the bound text variable
    if (49 == variableId) {
      setText((java.lang.String) variable);
    } else {
      // Tells the caller that this binding has no variable with that id.
      result = false;
    }
    return result;
  }

  @Override
  public void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // A setText that runs after this snapshot sets its bit again and requests another pass, so
      // its change is not lost.
      mDirtyFlags = 0;
    }
    java.lang.String text = mText;
    // Mask 0x3 accepts either bit: right after construction the flags are 0x2, and after setText
    // they hold 0x1, so both cases redraw.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
