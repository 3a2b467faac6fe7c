/*
 * Declares the abstract binding for the edit-stop screen. It holds final references to twenty-one
 * views and three bindable variables: stopState, viewModel and addressState. A concrete subclass
 * finds and casts the views and hands them to this constructor, which only stores them. Dirty
 * tracking, binding logic and setAddress all belong to that subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.editstop.EditStopState;
import app.ui.text.ActivityUiFormatters;

import com.veltavik.components.inputs.CircuitToggleGroup;
import com.veltavik.components.stops.details.InlineStopPropertiesView;
import com.veltavik.components.text.HintView;
import com.veltavik.kit.ui.animations.DelayedAnimationImageView;
import com.veltavik.ui.edit.ChangeAddressButtonView;
import com.veltavik.ui.edit.DuplicateStopButtonView;
import com.veltavik.ui.edit.EditStopViewModel;
import com.veltavik.ui.edit.RemoveStopButtonView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditStopBinding extends ViewDataBinding {

    /**
     * NONE is assigned 0 in the static block rather than inline. It is therefore not a
     * compile-time constant, and reading it triggers class initialisation.
     */
    public static final int NONE;

    @NonNull
    public final CircuitToggleGroup typeToggle;

    @NonNull
    public final DelayedAnimationImageView loadingImage;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * The three dividers share the plain View type, so only their position in the constructor
     * tells them apart.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final DuplicateStopButtonView duplicateButton;

    @NonNull
    public final ChangeAddressButtonView changeAddressButton;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final CircuitToggleGroup priorityToggle;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final HintView hintView;

    /**
     * nameInput, phoneInput, addressInput and cityInput are all TextInputEditText. Like the two
     * CircuitToggleGroup fields, any two of them could be swapped in the constructor call without
     * a compile error.
     */
    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final RemoveStopButtonView removeButton;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final InlineStopPropertiesView propertiesView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextView errorView;

    @Bindable
    public EditStopState stopState;

    @Bindable
    public EditStopViewModel viewModel;

    @Bindable
    public ActivityUiFormatters addressState;

    static {
        NONE = 0;
    }

    /**
     * The parameter order is the contract with the subclass, which passes views cast from its
     * bindings array by position. The fields are assigned in that same order.
     */
    public EditStopBinding(Object _bindingComponent, View _root,
                              CircuitToggleGroup typeToggle,
                              DelayedAnimationImageView loadingImage,
                              ConstraintLayout root,
                              MaterialButton saveButton,
                              View divider1,
                              View divider2,
                              View divider3,
                              DuplicateStopButtonView duplicateButton,
                              ChangeAddressButtonView changeAddressButton,
                              EditText noteInput,
                              CircuitToggleGroup priorityToggle,
                              TextInputLayout nameLayout,
                              HintView hintView,
                              TextInputEditText nameInput,
                              RemoveStopButtonView removeButton,
                              TextInputEditText phoneInput,
                              InlineStopPropertiesView propertiesView,
                              TextView titleView,
                              TextInputEditText addressInput,
                              TextInputEditText cityInput,
                              TextView errorView
    ) {
        // The trailing 0 tells ViewDataBinding there are no observable local fields, so no field
        // listeners are registered.
        super(_bindingComponent, _root, 0);
        this.typeToggle = typeToggle;
        this.loadingImage = loadingImage;
        this.root = root;
        this.saveButton = saveButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.duplicateButton = duplicateButton;
        this.changeAddressButton = changeAddressButton;
        this.noteInput = noteInput;
        this.priorityToggle = priorityToggle;
        this.nameLayout = nameLayout;
        this.hintView = hintView;
        this.nameInput = nameInput;
        this.removeButton = removeButton;
        this.phoneInput = phoneInput;
        this.propertiesView = propertiesView;
        this.titleView = titleView;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.errorView = errorView;
    }

    /**
     * Takes the same ActivityUiFormatters type as addressState. The concrete subclass decides how
     * the value is stored and bound.
     */
    public abstract void setAddress(@Nullable ActivityUiFormatters addressState);

}
