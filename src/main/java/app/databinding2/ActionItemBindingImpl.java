/*
 * Binds the seven row variables to the action row's views by keeping one bit per variable in
 * mDirtyFlags and applying only the changed ones when the binding framework calls executeBindings.
 * Each setter stores its value, sets its bit under the instance lock, notifies property listeners
 * and requests a rebind. executeBindings then copies and clears the flags under the same lock and
 * reads each variable once. Bit 0x80 stands for a full invalidation and is part of every mask, so
 * after construction or invalidateAll every view is refreshed.
 */
package app.databinding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.text.TextResource;

import com.google.android.material.button.MaterialButton;
import com.eltavo.route_optimiser.R;

public final class ActionItemBindingImpl extends ActionItemBinding {
  public static final @Nullable
  SparseIntArray viewIndexMap;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 128 before any
   * pass runs. The bits are 0x1 imageUri, 0x2 title, 0x4 highlighted, 0x8 expanded, 0x10
   * clickListener, 0x20 iconModel, 0x40 subtitle and 0x80 everything.
   */
  public long mDirtyFlags = -1L;

  static {
    // The two guidelines carry no binding tag, so they are found by id into slots 6 and 7; slots 0
    // to 5 are filled from tagged views.
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.startGuideline, 6);
    viewIndexMap.put(R.id.endGuideline, 7);
  }

  public ActionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: root, icon, titleView, subtitleView, trailingView, actionButton, then the start
    // and end guidelines.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
  }

  private ActionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
    super(bindingComponent, root, (ConstraintLayout)_bindings[0], (MaterialButton)_bindings[5], (ImageView)_bindings[1], (AppCompatTextView)_bindings[3], (AppCompatTextView)_bindings[4], (AppCompatTextView)_bindings[2]);
    final Guideline endGuideline = (Guideline) _bindings[7];
    final Guideline startGuideline = (Guideline) _bindings[6];
    // Clears the lookup tags once the views have been mapped, so the tags no longer hold binding
    // markers.
    this.root.setTag(null);
    this.actionButton.setTag(null);
    this.icon.setTag(null);
    this.subtitleView.setTag(null);
    this.trailingView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which drops any earlier pending bits; nothing is lost because
        // 0x80 matches every mask in executeBindings.
        mDirtyFlags = 128L;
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
  // Routes each variable id to its setter; the ids are the same ones each setter passes to
  // notifyPropertyChanged. An unknown id returns false so the caller can see the variable does not
  // belong to this layout, and a value of the wrong type throws ClassCastException at the cast.
  boolean variableSet = true;
    if (8 == variableId) {
      setImageUri((Uri) variable);
    }
    else if (18 == variableId) {
      setTitle((String) variable);
    }
    else if (32 == variableId) {
      setHighlighted((Boolean) variable);
    }
    else if (47 == variableId) {
      setExpanded((Boolean) variable);
    }
    else if (3 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (48 == variableId) {
      setIconModel((TextResource) variable);
    }
    else if (25 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageUri(@Nullable Uri ImageUri) {
    this.imageUri = ImageUri;
    synchronized(this) {
      // The bit is set before the rebind request so that the scheduled pass sees this change, and
      // the lock keeps the update from racing with executeBindings clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setHighlighted(@Nullable Boolean Highlighted) {
    this.highlighted = Highlighted;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setExpanded(@Nullable Boolean Expanded) {
    this.expanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setIconModel(@Nullable TextResource IconModel) {
    this.iconModel = IconModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(25);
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
        // Because the flags are copied and zeroed together under the lock, a setter that runs
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.net.Uri imageUri = this.imageUri;
    java.lang.String title = this.title;
    java.lang.Boolean highlighted = this.highlighted;
    java.lang.Boolean expanded = this.expanded;
    android.view.View.OnClickListener clickListener = this.clickListener;
    app.text.TextResource iconModel = this.iconModel;
    java.lang.String subtitle = this.subtitle;
    boolean highlighted_getValue = false;
    boolean highlighted_getValue_inverse = false;
    boolean expanded_getValue = false;
    boolean expanded_getValue_inverse = false;

    // Example: after only setTitle and setSubtitle, dirtyFlags is 0x42, so only the 0x82 and 0xc0
    // blocks run and the other views keep their state.
    if ((dirtyFlags & 0x84L) != 0) {
        // A null highlighted leaves the value false, which hides titleView at the last block.
        if(highlighted != null) {
            highlighted_getValue = ViewDataBinding.safeUnbox(highlighted);
        }
    }
    if ((dirtyFlags & 0x88L) != 0) {
        // a missing value counts as collapsed
        expanded_getValue = ViewDataBinding.safeUnbox(expanded);
        expanded_getValue_inverse = ViewDataBinding.safeUnbox(expanded) == false;
    }
    if ((dirtyFlags & 0x90L) != 0) {
        // A null listener is passed straight to the button.
        this.actionButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        // The same iconModel feeds both views, so whichever of the two is visible shows it.
        com.veltavik.kit.ui.binding.ViewBindingAdaptersKt.bindText(this.actionButton, iconModel);
        com.veltavik.kit.ui.binding.ViewBindingAdaptersKt.bindText(this.trailingView, iconModel);
    }
    // When expanded is true, actionButton shows and trailingView is gone; when it is false or
    // null, the reverse holds, so exactly one of them is visible.
    if ((dirtyFlags & 0x88L) != 0) {
        com.veltavik.kit.ui.binding.ViewBindingAdaptersKt.bindVisibleOrGone(this.actionButton, expanded_getValue);
        com.veltavik.kit.ui.binding.ViewBindingAdaptersKt.bindVisibleOrGone(this.trailingView, expanded_getValue_inverse);
    }
    if ((dirtyFlags & 0x81L) != 0) {
        com.veltavik.kit.ui.binding.ViewBindingAdaptersKt.bindImageUri(this.icon, imageUri);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x82L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        // This sets titleView's visibility from highlighted, separately from the text written to
        // it just above.
        com.veltavik.kit.ui.binding.ViewBindingAdaptersKt.bindVisibleOrGone(this.titleView, highlighted_getValue);
    }
  }
}
