/*
 * Binds the login layout to a LoginState and a LoginViewModel. setVariable stores formState (id
 * 41) or viewModel (id 53), sets a dirty bit and asks for a rebind. executeBindings then snapshots
 * and clears the bits, flattens formState and its screen into local values (with defaults for
 * null), and pushes them into the views. Clicks take a separate path: five ClickListener instances
 * are attached on a full bind and call onClick with a numeric id that picks the view model method.
 * Apart from its initializer, dirtyFlags is only read or written inside synchronized(this).
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.LoginScreen;
import app.login.LoginState;
import app.text.TextResource;
import com.veltavik.components.inputs.TogglePasswordEditText;
import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;
import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.kit.ui.views.ShrinkBeforeBreakTextView;
import com.veltavik.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.eltavo.route_optimiser.R;
import ui.edit.binding.ClickListener;

public final class LoginBinding2 extends LoginBinding implements ClickListener.ClickCallback {

    /**
     * Maps layout view ids that have no binding expression to their slots in the array filled by
     * mapBindings. Slots 22 to 27 are located this way, but none of them is passed to the
     * superclass or kept in a field.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Resource ids from the previous bind for each bindSafeText target, handed back to it as the
     * old value. They start at 0 and are only updated after all views are bound.
     */
    public int lastButtonTitle;
    public int lastErrorInput;
    public int lastHelpButtonTitle;
    public int lastPrimaryLoginTitle;
    public int lastSecondaryLoginTitle;
    /**
     * Bit 1 marks formState changed, bit 2 marks viewModel changed, and bit 4 requests a full
     * rebind. The initial -1 sets every bit, but the constructor's invalidateAll replaces it with
     * 4 before any bind runs.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final ConstraintLayout buttonContainer;
    /**
     * Each listener is built with this binding and an id that onClick switches on.
     */
    @Nullable
    public final ClickListener primaryLoginClickListener;
    @Nullable
    public final ClickListener helpClickListener;
    @Nullable
    public final ClickListener secondaryLoginClickListener;
    @Nullable
    public final ClickListener supportClickListener;
    @Nullable
    public final ClickListener appleSignInClickListener;

    static {
        viewIds.put(R.id.login_hero, 22);
        viewIds.put(R.id.login_reason_icon, 23);
        viewIds.put(R.id.login_reason_title, 24);
        viewIds.put(R.id.login_reason_info_1, 25);
        viewIds.put(R.id.login_reason_info_2, 26);
        viewIds.put(R.id.login_title_top, 27);
    }

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and returns a 28-slot array indexed by binding
        // tag or by the viewIds table. The private constructor casts each slot to a fixed view
        // type, so slot numbers must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIds));
    }

    private LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[16], (ConstraintLayout) bindings[9],
                (LoadingMaterialButton) bindings[20], (MaterialButton) bindings[21],
                (ShrinkBeforeBreakTextView) bindings[19], (TogglePasswordEditText) bindings[13],
                (TextView) bindings[15], (MaterialButton) bindings[17], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[5], (MaterialButton) bindings[7],
                (ImageView) bindings[2], (Group) bindings[3], (MaterialButton) bindings[6], (Group) bindings[4],
                (MaterialButton) bindings[8], (ImageView) bindings[10], (ContentLoadingProgressBar) bindings[14]);
        // Clears the binding tags once the views have been located; setRootTag then records this
        // binding on the root view.
        this.actionButton.setTag(null);
        this.inputContainer.setTag(null);
        this.loginButton.setTag(null);
        this.supportButton.setTag(null);
        this.subtitleView.setTag(null);
        this.inputField.setTag(null);
        this.errorView.setTag(null);
        this.helpButton.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.appleSignInButton.setTag(null);
        this.headerImage.setTag(null);
        this.inputGroup.setTag(null);
        this.primaryLoginButton.setTag(null);
        this.reasonGroup.setTag(null);
        this.secondaryLoginButton.setTag(null);
        this.inputLogo.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.contentContainer = (ConstraintLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.buttonContainer = (ConstraintLayout) bindings[18];
        this.buttonContainer.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Id mapping used by onClick: 1 primary login, 2 the appleSignIn button, 3 secondary
        // login, 4 help, 5 support.
        this.primaryLoginClickListener = new ClickListener(this, 1);
        this.helpClickListener = new ClickListener(this, 4);
        this.secondaryLoginClickListener = new ClickListener(this, 3);
        this.supportClickListener = new ClickListener(this, 5);
        this.appleSignInClickListener = new ClickListener(this, 2);
        // Sets bit 4, so the first executeBindings binds state defaults, attaches the click
        // listeners and sets the logo visibility.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId == 1) {
            LoginViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onPrimaryLoginClicked();
            }
        } else if (sourceId == 2) {
            LoginViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onSignInWithAppleClicked();
            }
        } else if (sourceId == 3) {
            LoginViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onSecondaryLoginClicked();
            }
        } else if (sourceId == 4) {
            LoginViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onHelpClicked();
            }
        } else if (sourceId == 5) {
            LoginViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onSupportClicked();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            label30: {
                if (this.dirtyFlags != 0L) {
                    break label30;
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            this.formState = (LoginState) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(41);
            super.requestRebind();
        } else if (53 == variableId) {
            this.viewModel = (LoginViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(53);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginState formState = this.formState;
        // Mask 5 is non-zero when formState changed or a full rebind is pending. A viewModel-only
        // change (bit 2) falls to the defaults in the else branch, which are never applied because
        // bindingDirty uses the same mask.
        long stateDirty = dirtyFlags & 5L;

        boolean loading;
        boolean showSignInWithApple;
        TextResource subtitle;
        boolean showReason;
        int inputType;
        int primaryLoginIconRes;
        boolean hasHelpButtonTitle;
        boolean showButtons;
        boolean showContent;
        boolean showInput;
        boolean hideReason;
        boolean hasMessage;
        String description;
        boolean hasErrorInput;
        int errorInputRes;
        int helpButtonTitleRes;
        TextResource supportButtonTitle;
        int buttonTitle;
        String message;
        float headerAlpha;
        TextResource title;
        boolean notLoading;
        int inputHint;
        int primaryLoginTitle;
        int secondaryLoginTitle;
        if (stateDirty != 0L) {
            LoginScreen screen;
            Integer primaryLoginIcon;
            Integer errorInput;
            // A null formState yields false, 0 and null values. That also leaves screen null, so
            // the screen defaults below are used as well.
            if (formState != null) {
                showSignInWithApple = formState.showSignInWithApple;
                primaryLoginTitle = formState.primaryLoginTitle;
                screen = formState.screen;
                primaryLoginIcon = formState.primaryLoginIcon;
                loading = formState.loading;
                secondaryLoginTitle = formState.secondaryLoginTitle;
                errorInput = formState.errorInput;
                description = formState.description;
            } else {
                showSignInWithApple = false;
                description = null;
                secondaryLoginTitle = 0;
                errorInput = null;
                primaryLoginTitle = 0;
                screen = null;
                primaryLoginIcon = null;
                loading = false;
            }
            Integer helpButtonTitle;
            if (screen != null) {
                title = screen.title;
                inputType = screen.inputType;
                supportButtonTitle = screen.supportButtonTitle;
                subtitle = screen.subtitle;
                message = screen.message;
                showButtons = screen.showButtons;
                helpButtonTitle = screen.helpButtonTitle;
                inputHint = screen.inputHint;
                showContent = screen.showContent;
                showReason = screen.showReason;
                buttonTitle = screen.buttonTitle;
                showInput = screen.showInput;
            } else {
                showReason = false;
                buttonTitle = 0;
                inputType = 0;
                title = null;
                supportButtonTitle = null;
                subtitle = null;
                message = null;
                showButtons = false;
                helpButtonTitle = null;
                inputHint = 0;
                showContent = false;
                showInput = false;
            }
            if (stateDirty != 0L) {
                dirtyFlags |= showReason ? 16L : 8L;
            }
            // safeUnbox turns a null Integer into 0, so a missing icon, error or help title
            // becomes resource id 0. The has- flags keep the separate null checks that drive
            // visibility.
            primaryLoginIconRes = ViewDataBinding.safeUnbox(primaryLoginIcon);
            notLoading = !loading;
            errorInputRes = ViewDataBinding.safeUnbox(errorInput);
            hasErrorInput = errorInput != null;
            hasMessage = message != null;
            helpButtonTitleRes = ViewDataBinding.safeUnbox(helpButtonTitle);
            // Example: when showReason is true, headerAlpha is 0.3 and hideReason is false, so
            // inputGroup is gone and reasonGroup is visible. When showReason is false, alpha is
            // 1.0 and the two groups swap.
            headerAlpha = showReason ? 0.3F : 1.0F;
            hasHelpButtonTitle = helpButtonTitle != null;
            hideReason = !showReason;
        } else {
            headerAlpha = 0.0F;
            hasHelpButtonTitle = false;
            message = null;
            hasMessage = false;
            errorInputRes = 0;
            notLoading = false;
            buttonTitle = 0;
            showInput = false;
            supportButtonTitle = null;
            helpButtonTitleRes = 0;
            hasErrorInput = false;
            subtitle = null;
            inputHint = 0;
            loading = false;
            secondaryLoginTitle = 0;
            primaryLoginTitle = 0;
            hideReason = false;
            showSignInWithApple = false;
            description = null;
            title = null;
            primaryLoginIconRes = 0;
            showReason = false;
            showContent = false;
            showButtons = false;
            inputType = 0;
        }
        long bindingDirty = dirtyFlags & 5L;
        if (bindingDirty != 0L) {
            // At this point the last* fields still hold the ids from the previous pass, which
            // bindSafeText receives as the old value.
            ViewBindingAdaptersKt.bindSafeText(this.actionButton, this.lastButtonTitle, buttonTitle);
            ViewBindingAdaptersKt.bindVisibleOrInvisible(this.inputContainer, showInput);
            this.loginButton.setLoading(loading);
            // Unlike actionButton, loginButton gets its title straight through setText, so a zero
            // title leaves its previous text in place.
            if (buttonTitle != 0) {
                this.loginButton.setText(buttonTitle);
            }
            ViewBindingAdaptersKt.bindText(this.supportButton, supportButtonTitle);
            ViewBindingAdaptersKt.bindText(this.subtitleView, subtitle);
            ViewBindingAdaptersKt.bindActivated(this.inputField, hasErrorInput);
            TextView hintView = this.inputField;
            // a zero hint leaves the current hint untouched
            if (inputHint != 0) {
                hintView.setHint(inputHint);
            }
            // While loading, notLoading is false, so the password toggle is disabled; the progress
            // bar below becomes visible at the same time.
            this.inputField.setToggleEnabled(notLoading);
            ViewBindingAdaptersKt.bindSafeText(this.errorView, this.lastErrorInput, errorInputRes);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.errorView, hasErrorInput);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.helpButton, hasHelpButtonTitle);
            ViewBindingAdaptersKt.bindSafeText(this.helpButton, this.lastHelpButtonTitle, helpButtonTitleRes);
            // message and description are plain Strings set through the framework adapter. title,
            // subtitle and supportButtonTitle are TextResource values passed to bindText.
            TextViewBindingAdapter.setText(this.messageView, message);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.messageView, hasMessage);
            ViewBindingAdaptersKt.bindText(this.titleView, title);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.appleSignInButton, showSignInWithApple);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.inputGroup, hideReason);
            this.primaryLoginButton.setIconResource(primaryLoginIconRes);
            ViewBindingAdaptersKt.bindSafeText(this.primaryLoginButton, this.lastPrimaryLoginTitle, primaryLoginTitle);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.reasonGroup, showReason);
            ViewBindingAdaptersKt.bindSafeText(this.secondaryLoginButton, this.lastSecondaryLoginTitle, secondaryLoginTitle);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.contentContainer, showContent);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.buttonContainer, showButtons);
            ViewBindingAdaptersKt.bindVisibleOrInvisible(this.progressBar, loading);
            // Both calls depend on the build SDK level. Below the tested values (3 and 11), the
            // input type or header alpha is left unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.inputField.setInputType(inputType);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.headerImage.setAlpha(headerAlpha);
            }
        }
        // Bit 4 comes only from invalidateAll or the initial -1. Listeners and logo visibility are
        // therefore applied on the first bind and after each full invalidation, never on a plain
        // variable change.
        if ((dirtyFlags & 4L) != 0L) {
            this.supportButton.setOnClickListener(this.supportClickListener);
            this.helpButton.setOnClickListener(this.helpClickListener);
            this.appleSignInButton.setOnClickListener(this.appleSignInClickListener);
            this.primaryLoginButton.setOnClickListener(this.primaryLoginClickListener);
            this.secondaryLoginButton.setOnClickListener(this.secondaryLoginClickListener);
            View logoView = this.inputLogo;
            // Logo visibility is read from a boolean resource, so it follows the resource
            // configuration rather than the login state.
            ViewBindingAdaptersKt.bindVisibleOrGone(logoView, logoView.getResources().getBoolean(R.bool.show_login_input_logo));
        }
        // remember the text resources just bound so unchanged ones are skipped next time
        if (bindingDirty != 0L) {
            this.lastButtonTitle = buttonTitle;
            this.lastErrorInput = errorInputRes;
            this.lastHelpButtonTitle = helpButtonTitleRes;
            this.lastPrimaryLoginTitle = primaryLoginTitle;
            this.lastSecondaryLoginTitle = secondaryLoginTitle;
        }
    }
}
