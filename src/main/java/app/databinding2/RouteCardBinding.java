/*
 * Binds a Material card that holds an action button, a clock, an icon and two text views to values
 * set through setVariable. setVariable writes one value into the inherited field, ORs its bit into
 * mDirtyFlags while locked on this, and requests a rebind. executeBindings takes and clears the
 * bits, unboxes only the values it will use, and updates each view whose mask matches. Bit 0x2000
 * is the full-refresh bit and appears in every mask. Some masks join two value bits because one
 * view call depends on both values.
 */
package app.databinding2;

import android.graphics.PorterDuff;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eltavo.route_optimiser.R;

public final class RouteCardBinding extends RouteCardBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps the view with id flow to slot 6 of the binding array, so mapBindings finds it by id
    // rather than by a binding tag; no field keeps it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flow, 6);
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x2000.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final MaterialCardView cardView;

  public RouteCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 the card, 1 the icon, 2 the detail text, 3 the clock, 4 the title, 5 the
    // action button and 6 the flow view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private RouteCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The views go to the base constructor because its fields are final; the card is the only view
    // this class keeps itself.
    super(bindingComponent, root, (MaterialButton) bindings[5], (TextClock) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
    this.actionButton.setTag(null);
    this.clockView.setTag(null);
    this.iconView.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.detailView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2000L;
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
    // Each branch runs in the same order: store the value, mark its bit, notify observers of the
    // id, then request a rebind. The bit must be set before the rebind runs, or executeBindings
    // would skip the view.
    if (11 == variableId) {
      this.rippleColor = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
    }
    else if (12 == variableId) {
      this.iconTint = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else if (1 == variableId) {
      this.iconRes = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
    }
    else if (20 == variableId) {
      this.cardClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(20);
      super.requestRebind();
    }
    else if (44 == variableId) {
      this.labelText = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(44);
      super.requestRebind();
    }
    else if (8 == variableId) {
      this.imageResource = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
    }
    else if (52 == variableId) {
      this.textColor = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(52);
      super.requestRebind();
    }
    else if (9 == variableId) {
      this.buttonClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
    }
    else if (26 == variableId) {
      this.clockVisible = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(26);
      super.requestRebind();
    }
    else if (21 == variableId) {
      // extraData only stores the value; no bit, notification or rebind follows.
      this.extraData = variable;
    }
    else if (51 == variableId) {
      this.footerText = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      notifyPropertyChanged(51);
      super.requestRebind();
    }
    else if (10 == variableId) {
      this.clickable = (Boolean) variable;
      // clickable has its own bit, 0x800, which both the focusable mask and the click-adapter mask
      // read.
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      notifyPropertyChanged(10);
      super.requestRebind();
    }
    else if (38 == variableId) {
      this.secondaryVisible = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      notifyPropertyChanged(38);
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
      // Taking and clearing the bits together under the lock keeps any bit set by a later
      // setVariable for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.Integer rippleColor = this.rippleColor;
    java.lang.Integer iconTint = this.iconTint;
    java.lang.Integer iconRes = this.iconRes;
    android.view.View.OnClickListener cardClickListener = this.cardClickListener;
    java.lang.String labelText = this.labelText;
    java.lang.Integer imageResource = this.imageResource;
    java.lang.Integer textColor = this.textColor;
    android.view.View.OnClickListener buttonClickListener = this.buttonClickListener;
    java.lang.Boolean clockVisible = this.clockVisible;
    java.lang.String footerText = this.footerText;
    java.lang.Boolean clickable = this.clickable;
    java.lang.Boolean secondaryVisible = this.secondaryVisible;
    boolean androidxDatabindingViewDataBindingSafeUnboxClickable = false;
    int androidxDatabindingViewDataBindingSafeUnboxIconResJavaLangIntegerNull0 = 0;
    int androidxDatabindingViewDataBindingSafeUnboxTextColor = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxSecondaryVisible = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxClockVisible = false;

    if ((dirtyFlags & 0x2004L) != 0) {
        // safeUnbox maps a null Integer to 0 and a null Boolean to false, so unset values never
        // throw here.
        androidxDatabindingViewDataBindingSafeUnboxIconResJavaLangIntegerNull0 = ViewDataBinding.safeUnbox(iconRes);
    }
    if ((dirtyFlags & 0x2040L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxTextColor = ViewDataBinding.safeUnbox(textColor);
    }
    if ((dirtyFlags & 0x2880L) != 0) {
        // Mask 0x2880 joins buttonClickListener (0x80) and clickable (0x800), so a change to
        // either reruns setOnClick with both values. For example, setting only the listener gives
        // 0x80 & 0x2880 = 0x80, so clickable is unboxed again even though its own bit is clear.
        androidxDatabindingViewDataBindingSafeUnboxClickable = ViewDataBinding.safeUnbox(clickable);
    }
    if ((dirtyFlags & 0x2100L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxClockVisible = ViewDataBinding.safeUnbox(clockVisible);
    }
    if ((dirtyFlags & 0x3000L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxSecondaryVisible = ViewDataBinding.safeUnbox(secondaryVisible);
    }
    if ((dirtyFlags & 0x2800L) != 0) {
        // Focusable follows clickable alone, so mask 0x2800 leaves out the listener bit.
        this.actionButton.setFocusable(androidxDatabindingViewDataBindingSafeUnboxClickable);
    }
    if ((dirtyFlags & 0x2001L) != 0) {
        // A null rippleColor unboxes to 0 and is wrapped as a colour state list of that value.
        this.actionButton.setRippleColor(Converters.convertColorToColorStateList(ViewDataBinding.safeUnbox(rippleColor)));
    }
    if ((dirtyFlags & 0x2004L) != 0) {
        this.actionButton.setIconResource(androidxDatabindingViewDataBindingSafeUnboxIconResJavaLangIntegerNull0);
    }
    if ((dirtyFlags & 0x2880L) != 0) {
        // setOnClick sets the listener and makes the button clickable or not from the unboxed
        // flag.
        ViewBindingAdapter.setOnClick(this.actionButton, buttonClickListener, androidxDatabindingViewDataBindingSafeUnboxClickable);
    }
    if ((dirtyFlags & 0x2100L) != 0) {
        // clockVisible drives the clock's visibility through bindVisibleOrGone; a null value
        // arrives as false.
        ViewBindingAdaptersKt.bindVisibleOrGone(this.clockView, androidxDatabindingViewDataBindingSafeUnboxClockVisible);
    }
    if ((dirtyFlags & 0x2020L) != 0) {
        // imageResource is passed as the boxed Integer, so a null reaches bindImageRes unchanged.
        ViewBindingAdaptersKt.bindImageRes(this.iconView, imageResource);
    }
    if ((dirtyFlags & 0x2002L) != 0) {
        // A null tint removes any colour filter from the icon
        if (iconTint != null) {
            this.iconView.setColorFilter(iconTint.intValue(), PorterDuff.Mode.SRC_IN);
        } else {
            this.iconView.clearColorFilter();
        }
    }
    if ((dirtyFlags & 0x2008L) != 0) {
        this.cardView.setOnClickListener(cardClickListener);
    }
    if ((dirtyFlags & 0x3000L) != 0) {
        // secondaryVisible (0x1000) controls the title view's visibility, separately from the
        // title text set below.
        ViewBindingAdaptersKt.bindVisibleOrGone(this.titleView, androidxDatabindingViewDataBindingSafeUnboxSecondaryVisible);
    }
    if ((dirtyFlags & 0x2010L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, labelText);
    }
    if ((dirtyFlags & 0x2040L) != 0) {
        // A null textColor unboxes to 0 and is applied as that colour.
        this.detailView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTextColor);
    }
    if ((dirtyFlags & 0x2400L) != 0) {
        TextViewBindingAdapter.setText(this.detailView, footerText);
    }
  }

  /* flag mapping
      flag 0 (0x1L): rippleColor
      flag 1 (0x2L): iconTint
      flag 2 (0x4L): iconRes
      flag 3 (0x8L): cardClickListener
      flag 4 (0x10L): labelText
      flag 5 (0x20L): imageResource
      flag 6 (0x40L): textColor
      flag 7 (0x80L): buttonClickListener
      flag 8 (0x100L): clockVisible
      flag 10 (0x400L): footerText
      flag 11 (0x800L): clickable
      flag 12 (0x1000L): secondaryVisible
      flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
