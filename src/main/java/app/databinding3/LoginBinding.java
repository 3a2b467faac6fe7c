/*
 * Abstract binding for the login screen layout. It holds nineteen non-null view references in
 * final fields, set once through the constructor, plus two public bindable variables, a
 * LoginViewModel and a LoginState. Unlike the views, the two variables are mutable after
 * construction.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.inputs.TogglePasswordEditText;
import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.kit.ui.views.ShrinkBeforeBreakTextView;
import com.veltavik.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;

import app.login.LoginState;

public abstract class LoginBinding extends ViewDataBinding
{
    public static final int defaultId = 0;
    
    @NonNull
    public final MaterialButton forgotButton;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final TextView errorLabel;
    @NonNull
    public final TogglePasswordEditText passwordField;
    @NonNull
    public final ShrinkBeforeBreakTextView passwordHint;
    
    /**
     * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
     */
    @NonNull
    public final Group socialGroup;
    @NonNull
    public final MaterialButton socialButton;
    @NonNull
    public final ImageView socialIcon;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TextView helperLabel;
    @NonNull
    public final MaterialButton signUpButton;
    @NonNull
    public final LoadingMaterialButton loadingButton;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton loginButton;

    /**
     * Also a Group, so its visibility controls all the views it references together.
     */
    @NonNull
    public final Group ssoGroup;
    @NonNull
    public final MaterialButton ssoButton;
    @NonNull
    public final MaterialButton helpButton;
    @NonNull
    public final ImageView helpIcon;
    /**
     * A ContentLoadingProgressBar delays its show and hide calls, so very short loads never flash
     * on screen.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    
    @Bindable
    public LoginViewModel viewModel;
    
    /**
     * Holds the form state and can be replaced at any time, like viewModel.
     */
    @Bindable
    public LoginState formState;
    
    /**
     * The parameter order differs from the field declaration order, so a subclass must pass the
     * views in exactly this order. Swapping two of the same type, such as two MaterialButtons,
     * would still compile but would bind the wrong view.
     */
    public LoginBinding(final Object o, final View view, final MaterialButton loginButton, final ConstraintLayout rootLayout, final LoadingMaterialButton loadingButton, final MaterialButton signUpButton, final ShrinkBeforeBreakTextView passwordHint, final TogglePasswordEditText passwordField, final TextView emailLabel, final MaterialButton forgotButton, final TextView errorLabel, final TextView helperLabel, final TextView footerLabel, final MaterialButton socialButton, final ImageView socialIcon, final Group socialGroup, final MaterialButton ssoButton, final Group ssoGroup, final MaterialButton helpButton, final ImageView helpIcon, final ContentLoadingProgressBar progressBar) {
        // The third argument is the number of observed local fields, here none.
        super(o, view, 0);
        this.loginButton = loginButton;
        this.rootLayout = rootLayout;
        this.loadingButton = loadingButton;
        this.signUpButton = signUpButton;
        this.passwordHint = passwordHint;
        this.passwordField = passwordField;
        this.emailLabel = emailLabel;
        this.forgotButton = forgotButton;
        this.errorLabel = errorLabel;
        this.helperLabel = helperLabel;
        this.footerLabel = footerLabel;
        this.socialButton = socialButton;
        this.socialIcon = socialIcon;
        this.socialGroup = socialGroup;
        this.ssoButton = ssoButton;
        this.ssoGroup = ssoGroup;
        this.helpButton = helpButton;
        this.helpIcon = helpIcon;
        this.progressBar = progressBar;
    }
}
