/*
 * Binds two text views from three values. setVariable maps ids 51, 40 and 44 to primaryText,
 * highlighted and secondaryText, each with its own bit (0x1, 0x2, 0x4), and invalidateAll sets
 * 0x8. executeBindings clears the bits under the lock and writes a view only when its value's bit
 * or 0x8 is present.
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

import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;

public final class SummaryTextBindingImpl extends SummaryTextBinding {
 public long dirtyFlags;
@NonNull
public final TextView secondaryTextView;
@NonNull
public final TextView primaryTextView;
public SummaryTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
  super(bindingComponent, root);
  dirtyFlags = -1L;
// Slot 0 is the LinearLayout root, slot 1 the secondary text view and slot 2 the primary one.
Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
((LinearLayout) bindings[0]).setTag(null);
secondaryTextView = (TextView) bindings[1];
secondaryTextView.setTag(null);
primaryTextView = (TextView) bindings[2];
primaryTextView.setTag(null);
setRootTag(root);
invalidateAll();
}
@Override
public final void executeBindings() {
long bindingDirtyFlags;
synchronized (this) {
bindingDirtyFlags = dirtyFlags;
dirtyFlags = 0;
}
boolean jshighlightedInternal = false;
String primaryText = this.primaryText;
Boolean highlighted = this.highlighted;
String secondaryText = this.secondaryText;
// The masks add 0x8 to each value's bit: 0x9 for primaryText, 0xa for highlighted, 0xc for
// secondaryText.
long bindingDirtyFlagsInternal = bindingDirtyFlags & 0x9L;
long highlightedDirtyFlags = bindingDirtyFlags & 0xaL;
if (highlightedDirtyFlags != 0) {
 // A null highlighted unboxes to false.
 jshighlightedInternal = ViewDataBinding.safeUnbox(highlighted);
}
if ((bindingDirtyFlags & 0xcL) != 0) {
 TextViewBindingAdapter.setText(this.secondaryTextView, secondaryText);
}
if (bindingDirtyFlagsInternal != 0) {
 TextViewBindingAdapter.setText(this.primaryTextView, primaryText);
}
if (highlightedDirtyFlags != 0) {
 // highlighted feeds bindVisibleOrGone for primaryTextView only. For example, setVariable(40,
 // null) leaves flags at 0x2, so both text writes are skipped and only this call runs, with false.
 ViewBindingAdaptersKt.bindVisibleOrGone(this.primaryTextView, jshighlightedInternal);
}
}
@Override
public final void invalidateAll() {
synchronized(this) {
// Only 0x8 is needed, since all three masks include it.
dirtyFlags = 0x8L;
}
requestRebind();
}
@Override
public final boolean hasPendingBindings() {
synchronized(this) {
if (dirtyFlags != 0) {
return true;
}
}
return false;
}
@Override
public final boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
if (51 == variableId) {
primaryText = (String) variable;
synchronized(this) {
dirtyFlags |= 0x1L;
}
notifyPropertyChanged(51);
super.requestRebind();
}
else if (40 == variableId) {
highlighted = (Boolean) variable;
synchronized(this) {
dirtyFlags |= 0x2L;
}
notifyPropertyChanged(40);
super.requestRebind();
}
else if (44 == variableId) {
secondaryText = (String) variable;
synchronized(this) {
dirtyFlags |= 0x4L;
}
notifyPropertyChanged(44);
super.requestRebind();
}
else {
// Unknown ids store nothing and return false; a value of the wrong type throws ClassCastException
// at its cast.
variableSet = false;
}
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
 switch (localFieldId) {
case 0:
return false;
default:
return false;
}
}

}
