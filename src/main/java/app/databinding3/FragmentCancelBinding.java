/*
 * Abstract binding for fragment_cancel. It holds the loading button, root layout, cancel button
 * and toolbar, plus the viewModel and uiState variables. CancelSubscriptionBindingImpl sets and
 * applies those variables.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.di.CancelSubscriptionViewState;

import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.eltavo.route_optimiser.R;

public abstract class FragmentCancelBinding extends ViewDataBinding {

    public static final int NONE;

    @NonNull
    public final LoadingMaterialButton loadButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The subclass's setVariable writes these fields and marks a dirty bit for each one. Assigning
     * the fields directly skips that step and triggers no rebind.
     */
    @Bindable
    public CancelSubscriptionViewModel viewModel;
    @Bindable
    public CancelSubscriptionViewState uiState;

    static {
        NONE = 0;
    }

    public FragmentCancelBinding(Object _bindingComponent, View _root,
                                    LoadingMaterialButton loadButton,
                                    ConstraintLayout rootLayout,
                                    MaterialButton cancelButton,
                                    MaterialToolbar toolbar
    ) {
        // The 0 means no observable local fields; CancelSubscriptionBindingImpl's onFieldChange
        // returns false to match.
        super(_bindingComponent, _root, 0);
        this.loadButton = loadButton;
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
    }

    /**
     * Inflates fragment_cancel and binds it through CancelSubscriptionBindingImpl, the binding that
     * the layout's tags name.
     */
    @NonNull
    public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root view.
        return new CancelSubscriptionBindingImpl(null, inflater.inflate(R.layout.fragment_cancel, null, false));
    }
}
