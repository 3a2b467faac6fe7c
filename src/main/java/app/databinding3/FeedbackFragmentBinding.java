/*
 * Holds typed references to the views of a feedback form layout, plus two @Bindable variables for
 * its UI state and view model. A subclass locates the views and hands them to the constructor,
 * which stores each one once in a final field. ViewDataBinding then owns the root view and the
 * rebind cycle.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class FeedbackFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Zero observable local fields, matching the 0 passed to the ViewDataBinding constructor
     * below.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.EditText messageInput;
    @NonNull
    public final com.veltavik.kit.ui.buttons.LoadingMaterialButton sendButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton attachButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton helpButton;
    @NonNull
    public final android.widget.TextView statusView;
    /**
     * Unlike the views, this and mViewModel are not final and are not set by the constructor, so
     * both are null until something assigns them.
     */
    @Bindable
    public app.feedback.ui.FeedbackState mUiState;
    @Bindable
    public com.veltavik.ui.feedback.FeedbackViewModel mViewModel;
    public FeedbackFragmentBinding(Object bindingComponent, View root
        , com.google.android.material.button.MaterialButton cancelButton
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView titleView
        , android.widget.ImageView closeIcon
        , android.widget.EditText messageInput
        , com.veltavik.kit.ui.buttons.LoadingMaterialButton sendButton
        , com.google.android.material.button.MaterialButton attachButton
        , com.google.android.material.button.MaterialButton helpButton
        , android.widget.TextView statusView
    ) {
        // The third argument is the number of observable local fields to track. Zero means no
        // field-change callbacks are registered for this binding.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.closeIcon = closeIcon;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.helpButton = helpButton;
        this.statusView = statusView;
    }
}
