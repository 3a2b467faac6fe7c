/*
 * Gives typed access to the edit-stop card's views: the status switcher, the frame that holds the
 * form and the package badge. It binds no variables. setVariable rejects every id, no field is
 * observed and executeBindings sets nothing, so a binding pass leaves the views as they are.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltavo.route_optimiser.R;
import com.veltavik.components.stops.PackageLabelBadgeView;

/**
 * The binding of layout fragment_edit_stop_card (the data-binding compiler's output for it was not in the
 * tree): the inline edit-stop card with its status line, the edit form's container and the package badge.
 */
public class FragmentEditStopCardBinding extends ViewDataBinding {

  @NonNull public final TextSwitcher status;
  @NonNull public final FrameLayout frameLayout;
  @NonNull public final PackageLabelBadgeView packageLabelBadge;

  public FragmentEditStopCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields, matching onFieldChange's constant false.
    super(bindingComponent, root, 0);
    status = root.findViewById(R.id.status);
    frameLayout = root.findViewById(R.id.frame_layout);
    packageLabelBadge = root.findViewById(R.id.package_label_badge);
    setRootTag(root);
  }

  @NonNull
  public static FragmentEditStopCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditStopCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new FragmentEditStopCardBinding(null, inflater.inflate(R.layout.fragment_edit_stop_card, root, attachToRoot));
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because nothing is ever queued for executeBindings to apply.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variable exists, so every id reports false to the caller.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
