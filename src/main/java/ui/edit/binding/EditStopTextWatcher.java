package ui.edit.binding;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavik.ui.edit.EditStopViewModel;

import app.databinding3.StopEditBindingImpl;

/**
 * Passes edited text on to the {@link EditStopViewModel} of the bound view.
 */
public final class EditStopTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

  /**
   * Implemented by the binding that holds the view model.
   */
  public interface EditStopBinding {
  }

  public final EditStopBinding binding;

  public EditStopTextWatcher(EditStopBinding binding) {
    this.binding = binding;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // The binding must be a StopEditBindingImpl. Any other EditStopBinding throws
    // ClassCastException here.
    EditStopViewModel viewModel = ((StopEditBindingImpl) binding).viewModel;

    // Text typed while no view model is bound is dropped and not queued for later.
    if (viewModel != null && editable != null) {
      editable.toString();
      viewModel.updateNotes(editable.toString());
    }
  }
}
