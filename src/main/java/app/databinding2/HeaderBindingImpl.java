/*
 * Binds the header layout, which declares no variables. The constructor maps the inflated views
 * into a five-slot array and hands slots 1 to 4 to HeaderBinding. The remaining methods only track
 * whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.google.android.material.button.MaterialButton;

public final class HeaderBindingImpl extends HeaderBinding {
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    // Ties view ids to array slots: title to 1, done to 2, divider to 3 and content to 4. These
    // must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.eltavo.route_optimiser.R.id.done, 2);
    sViewsWithIds.put(io.intercom.android.R.id.divider, 3);
    sViewsWithIds.put(R.id.content, 4);
}
 public long dirtyFlags;
public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
}
private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, (LinearLayout) bindings[4], (View) bindings[3], (MaterialButton) bindings[2], (TextView) bindings[1]);
  dirtyFlags = -1L;
((ConstraintLayout) bindings[0]).setTag(null);
setRootTag(root);
// Overwrites the initial -1 with the single invalidate bit 0x1 and schedules a pass.
invalidateAll();
}
@Override
public final void executeBindings() {
synchronized(this) {
// With no variables there is nothing to write, so a pass only clears the pending state.
dirtyFlags = 0;
}
}
@Override
public final void invalidateAll() {
synchronized(this) {
dirtyFlags = 0x1L;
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
