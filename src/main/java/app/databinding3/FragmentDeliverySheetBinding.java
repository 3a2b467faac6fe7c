/*
 * Abstract binding for fragment_delivery_sheet that holds seven views and the bindable viewState.
 * DeliveryProofBindingImpl, which inflate constructs, implements setViewState with dirty-flag
 * tracking, and also clearState.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.DeliveryState;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.ui.delivery.ProofPickerView;
import com.eltavo.route_optimiser.R;

public abstract class FragmentDeliverySheetBinding extends ViewDataBinding {

    public static final int NONE;

    @NonNull
    public final EditText hintInput;
    @NonNull
    public final ProofPickerView proofPicker;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LoadingMaterialButton saveButton;

    /**
     * Writing viewState directly skips the dirty bit and the rebind request. setViewState is the
     * path that makes executeBindings apply the state.
     */
    @Bindable
    public DeliveryState viewState;

    static {
        NONE = 0;
    }

    /**
     * hintInput, nameInput and noteInput are all EditText, so argument order alone ties each field
     * to the right view.
     */
    public FragmentDeliverySheetBinding(Object _bindingComponent, View _root,
                                           EditText hintInput,
                                           ProofPickerView proofPicker,
                                           EditText nameInput,
                                           EditText noteInput,
                                           EpoxyRecyclerView recyclerView,
                                           NestedScrollView scrollView,
                                           LoadingMaterialButton saveButton
    ) {
        // 0 observable local fields, matching the subclass's onFieldChange returning false.
        super(_bindingComponent, _root, 0);
        this.hintInput = hintInput;
        this.proofPicker = proofPicker;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.saveButton = saveButton;
    }

    public abstract void setViewState(@Nullable DeliveryState viewState);
    public abstract void clearState();

    /**
     * Inflates fragment_delivery_sheet and binds it through DeliveryProofBindingImpl, the binding that
     * the layout's tags name.
     */
    @NonNull
    public static FragmentDeliverySheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root view.
        return new DeliveryProofBindingImpl(null, inflater.inflate(R.layout.fragment_delivery_sheet, null, false));
    }
}
