/*
 * Abstract binding that exposes the single FragmentContainerView of
 * fragment_address_picker_dialog. FragmentContainerBindingImpl supplies that view through this
 * constructor.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.eltavo.route_optimiser.R;

public abstract class FragmentAddressPickerDialogBinding extends ViewDataBinding {

    public static final int NONE;

    @NonNull
    public final FragmentContainerView container;

    static {
        NONE = 0;
    }

    public FragmentAddressPickerDialogBinding(Object _bindingComponent, View _root,
                                                 FragmentContainerView container) {
        // Passes 0 observable local fields, since this binding has no variables to watch.
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    /**
     * Inflates fragment_address_picker_dialog and binds it through FragmentContainerBindingImpl, the binding that
     * the layout's tags name.
     */
    @NonNull
    public static FragmentAddressPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the caller must add the root to
        // a hierarchy itself.
        return new FragmentContainerBindingImpl(null, inflater.inflate(R.layout.fragment_address_picker_dialog, null, false));
    }
}
