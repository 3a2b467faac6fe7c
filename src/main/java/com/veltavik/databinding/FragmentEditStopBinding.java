/*
 * Holds the views of the edit-stop form and the values bound to them. The constructor looks up
 * each view once by id and tags the root. setVariable stores the view model or the EditStopState
 * by variable id, and setAddress stores the formatters. executeBindings writes nothing to the
 * views, so storing a variable or requesting a rebind changes no view.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.text.ActivityUiFormatters;
import com.eltavo.route_optimiser.R;
import com.veltavik.components.inputs.CircuitToggleGroup;
import app.editstop.EditStopState;
import ui.viewmodel.BaseViewModel;

/**
 * The binding of layout fragment_edit_stop (the data-binding compiler's output for it was not in the tree).
 * Variables: 53 is the view model, 41 the EditStopState (set by bindToViewModel); setAddress takes the
 * formatters that the address lines are written with.
 */
public class FragmentEditStopBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout constraintLayout;
  @NonNull public final TextView errorView;
  @NonNull public final TextView hintView;
  @NonNull public final TextView placeInVehicleView;
  @NonNull public final EditText addressInput;
  @NonNull public final EditText cityInput;
  @NonNull public final EditText phoneInput;
  @NonNull public final EditText noteInput;
  @NonNull public final Button removeStop;
  @NonNull public final Button editAddress;
  @NonNull public final Button duplicateStop;
  @NonNull public final CircuitToggleGroup priorityToggle;
  @NonNull public final CircuitToggleGroup typeToggle;
  @Nullable public BaseViewModel<?, ?> viewModel;
  @Nullable public EditStopState state;
  @Nullable public ActivityUiFormatters uiFormatters;

  public FragmentEditStopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observed fields; with none, onFieldChange has nothing to react to and
    // always returns false.
    super(bindingComponent, root, 0);
    // findViewById returns null for an id that is absent from the inflated layout, despite the
    // @NonNull on each field.
    constraintLayout = root.findViewById(R.id.edit_stop_constraint_layout);
    errorView = root.findViewById(R.id.edit_stop_error);
    hintView = root.findViewById(R.id.edit_stop_hint);
    placeInVehicleView = root.findViewById(R.id.place_in_vehicle_view);
    addressInput = root.findViewById(R.id.address_input);
    cityInput = root.findViewById(R.id.city_input);
    phoneInput = root.findViewById(R.id.phone_input);
    noteInput = root.findViewById(R.id.note_input);
    removeStop = root.findViewById(R.id.remove_stop);
    editAddress = root.findViewById(R.id.edit_address);
    duplicateStop = root.findViewById(R.id.duplicate_stop);
    priorityToggle = root.findViewById(R.id.priority_toggle);
    typeToggle = root.findViewById(R.id.type_toggle);
    // Tags the root view with this binding so the binding can be looked up from the view later.
    setRootTag(root);
  }

  @NonNull
  public static FragmentEditStopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new FragmentEditStopBinding(null, inflater.inflate(R.layout.fragment_edit_stop, root, attachToRoot));
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 53 takes the view model and 41 the EditStopState; a value of any other type throws
    // ClassCastException at the cast.
    if (variableId == 53) {
      viewModel = (BaseViewModel<?, ?>) variable;
    } else if (variableId == 41) {
      state = (EditStopState) variable;
    } else {
      // Returning false tells the caller this layout has no variable with that id.
      return false;
    }
    // Tells observers of this binding that the variable changed; no rebind is requested here.
    notifyPropertyChanged(variableId);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  /**
   * Only stores the formatters; it neither notifies observers nor rebinds.
   */
  public void setAddress(@Nullable ActivityUiFormatters uiFormatters) {
    this.uiFormatters = uiFormatters;
  }
}
