/*
 * Gives typed access to the edit-stop sheet's views: the root and content layouts, the frame for
 * the sheet's body, the done and help buttons and the package badge. The views are found once in
 * the constructor. There are no layout variables and executeBindings sets nothing, so a rebind
 * leaves every view as it was.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltavo.route_optimiser.R;
import com.veltavik.components.stops.PackageLabelBadgeView;

/**
 * The binding of layout fragment_edit_stop_sheet (the data-binding compiler's output for it was not in the
 * tree): the edit-stop bottom sheet with its content container, done and help buttons and package badge.
 */
public class FragmentEditStopSheetBinding extends ViewDataBinding {

  @NonNull public final LinearLayout rootLayout;
  @NonNull public final LinearLayout contentView;
  @NonNull public final FrameLayout sheetContent;
  @NonNull public final Button doneButton;
  @NonNull public final Button helpButton;
  @NonNull public final PackageLabelBadgeView packageLabelBadge;

  public FragmentEditStopSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields, so onFieldChange never has a change to handle.
    super(bindingComponent, root, 0);
    rootLayout = root.findViewById(R.id.root_layout);
    contentView = root.findViewById(R.id.edit_stop_sheet_content_view);
    sheetContent = root.findViewById(R.id.sheet_content);
    doneButton = root.findViewById(R.id.done_button);
    helpButton = root.findViewById(R.id.help_button);
    packageLabelBadge = root.findViewById(R.id.package_label_badge);
    // Tags the root view with this binding so the binding can be found from its view.
    setRootTag(root);
  }

  @NonNull
  public static FragmentEditStopSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditStopSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new FragmentEditStopSheetBinding(null, inflater.inflate(R.layout.fragment_edit_stop_sheet, root, attachToRoot));
  }

  @Override
  public void invalidateAll() {
    // Requests a rebind, which runs the empty executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variable id is rejected with false.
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
