/*
 * Binds a single spacer view. setVariable with id 7 stores minHeight and sets bit 0x1, while
 * invalidateAll sets bit 0x2. When either bit is present, executeBindings converts the value from
 * dp with dpToPx and applies it as the spacer's minimum height.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.kit.extensions.ExtensionsKt;

public final class MinHeightBindingImpl extends MinHeightBinding {
 public long dirtyFlags;
@NonNull
public final View spacer;
public MinHeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
  super(bindingComponent, root);
  dirtyFlags = -1L;
// A one-slot array with no id table; slot 0 is the spacer itself.
Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
spacer = (View) bindings[0];
spacer.setTag(null);
setRootTag(root);
invalidateAll();
}
@Override
public final void executeBindings() {
long bindingDirtyFlags;
synchronized(this) {
bindingDirtyFlags = dirtyFlags;
dirtyFlags = 0;
}
Integer minHeight = this.minHeight;
 int jsminHeightInternal = 0;
// Mask 0x3 covers both the variable bit and the invalidate bit, so a full invalidation also
// reapplies the height.
long bindingDirtyFlagsInternal = bindingDirtyFlags & 0x3L;
if (bindingDirtyFlagsInternal != 0) {
 // A null minHeight unboxes to 0, giving a minimum height of 0 px.
 jsminHeightInternal = ViewDataBinding.safeUnbox(minHeight);
}
if (bindingDirtyFlagsInternal != 0) {
 View spacer = this.spacer;
 spacer.setMinimumHeight(ExtensionsKt.dpToPx(jsminHeightInternal));
}
}
@Override
public final void invalidateAll() {
synchronized(this) {
dirtyFlags = 0x2L;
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
if (7 == variableId) {
minHeight = (Integer) variable;
synchronized(this) {
dirtyFlags |= 0x1L;
}
notifyPropertyChanged(7);
super.requestRebind();
}
else {
// Any id other than 7 stores nothing and is reported by returning false.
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
