/*
 * Drives the login screen's views from a LoginState and routes taps to the LoginViewModel.
 * setVariable stores either value, marks its dirty bit and asks for a rebind. executeBindings
 * takes and clears the bits under a lock, sets the click listeners on the first full bind, and
 * rewrites every view whenever a state change or a full bind is pending. Texts come from the
 * screen, visibility from whether the screen is editable, an email-entry screen or an install
 * link, and loading disables the input and the buttons.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.LoginScreen;
import app.login.LoginState;
import com.eltavo.route_optimiser.R;
import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;
import com.veltavik.ui.login.LoginViewModel;

/**
 * The binding of layout fragment_login (the data-binding compiler's output for it was not in the
 * tree). Variables: 53 is the view model, 41 the LoginState; dirty bits 1 = state, 2 = view model,
 * 4 = the first full bind.
 */
public class FragmentLoginBinding extends ViewDataBinding {

  @NonNull public final TextView description;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;
  @NonNull public final EditText input;
  @NonNull public final TextView error;
  @NonNull public final Button continueButton;
  @NonNull public final Button submitButton;
  @NonNull public final Button actionLink;
  @NonNull public final LinearLayout loginButtons;
  @NonNull public final Button primaryLoginButton;
  @NonNull public final Button secondaryLoginButton;
  @NonNull public final Button appleLoginButton;
  @NonNull public final ProgressBar progress;

  @Nullable public LoginViewModel viewModel;
  @Nullable public LoginState formState;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces that with 4 before the
   * first bind.
   */
  private long dirtyFlags = -1L;
  /**
   * These hold the values passed to bindSafeText on the previous pass; they are handed over with
   * the new ones and replaced at the end of executeBindings.
   */
  private int lastButtonTitle;
  private int lastErrorInput;
  private int lastPrimaryLoginTitle;
  private int lastSecondaryLoginTitle;

  public FragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    description = root.findViewById(R.id.login_description);
    title = root.findViewById(R.id.login_title);
    subtitle = root.findViewById(R.id.login_subtitle);
    input = root.findViewById(R.id.input);
    error = root.findViewById(R.id.login_error);
    continueButton = root.findViewById(R.id.continue_button);
    submitButton = root.findViewById(R.id.submit_button);
    actionLink = root.findViewById(R.id.login_action_link);
    loginButtons = root.findViewById(R.id.login_buttons);
    primaryLoginButton = root.findViewById(R.id.primary_login_button);
    secondaryLoginButton = root.findViewById(R.id.secondary_login_button);
    appleLoginButton = root.findViewById(R.id.apple_login_button);
    progress = root.findViewById(R.id.login_progress);
    setRootTag(root);
    // Queues the first full bind, which sets the listeners and all the views.
    invalidateAll();
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new FragmentLoginBinding(null, inflater.inflate(R.layout.fragment_login, root, attachToRoot));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 4 rather than adding it: a full bind both sets the listeners and redraws every
      // view, which covers a pending state bit.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and after any setVariable until
      // the next one.
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each accepted variable sets its bit under the lock and requests a rebind; a value of the
    // wrong type throws at the cast.
    if (variableId == 41) {
      formState = (LoginState) variable;
      synchronized (this) {
        dirtyFlags |= 1L;
      }
    } else if (variableId == 53) {
      viewModel = (LoginViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 2L;
      }
    } else {
      // Unknown ids return false without touching the dirty bits.
      return false;
    }
    notifyPropertyChanged(variableId);
    requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Read and cleared together under the lock, so a setVariable racing this pass keeps its bit
      // for the next pass.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    if ((flags & 4L) != 0L) {
      // Listeners read the view model at click time, so they are set once.
      primaryLoginButton.setOnClickListener(v -> { if (viewModel != null) viewModel.tappedPrimarySignIn(); });
      secondaryLoginButton.setOnClickListener(v -> { if (viewModel != null) viewModel.tappedEmailAddress(); });
      appleLoginButton.setOnClickListener(v -> { if (viewModel != null) viewModel.tappedSignWithApple(); });
      actionLink.setOnClickListener(v -> { if (viewModel != null) viewModel.onPrimaryAction(); });
    }
    // A view-model change alone leaves flags at 2, and 2 & 5 is 0, so nothing is redrawn; a state
    // change (1) or a full bind (4) redraws everything.
    if ((flags & 5L) == 0L) return;
    // A null state gives a null screen, no loading and zero titles and icon, so the input, error,
    // link and every screen-specific button end up hidden.
    LoginState state = formState;
    LoginScreen screen = state != null ? state.getScreen() : null;
    boolean loading = state != null && state.getLoading();
    boolean editable = screen != null && screen.isEditable();
    boolean entry = screen instanceof LoginScreen.EmailEntry;
    boolean install = screen instanceof LoginScreen.DeepLinkInstall;
    int buttonTitle = screen != null ? screen.getButtonTitle() : 0;
    Integer errorInput = state != null ? state.getErrorInput() : null;
    // safeUnbox turns a null error into 0, which is also the value remembered in lastErrorInput.
    int errorRes = ViewDataBinding.safeUnbox(errorInput);
    int primaryTitle = state != null ? state.getPrimaryLoginTitle() : 0;
    int secondaryTitle = state != null ? state.getSecondaryLoginTitle() : 0;
    int primaryIcon = state != null ? ViewDataBinding.safeUnbox(state.getPrimaryLoginIcon()) : 0;

    description.setText(state != null ? state.getDescription() : null);
    ViewBindingAdaptersKt.bindText(title, screen != null ? screen.getTitle() : null);
    ViewBindingAdaptersKt.bindText(subtitle, screen != null ? screen.getSubtitle() : null);

    // The input and continue button appear only on editable screens, the submit button only on a
    // deep-link install screen, and the sign-in buttons only on email entry.
    ViewBindingAdaptersKt.bindVisibleOrGone(input, editable);
    // A hint of 0 leaves the field's earlier hint in place.
    if (screen != null && screen.getHintRes() != 0) input.setHint(screen.getHintRes());
    // A screen's minLength holds its field's input type (1 text, 2 number, 33 email, 129 password).
    if (screen != null) input.setInputType(screen.getMinLength());
    input.setEnabled(!loading);

    ViewBindingAdaptersKt.bindVisibleOrGone(error, errorInput != null);
    ViewBindingAdaptersKt.bindSafeText(error, lastErrorInput, errorRes);

    ViewBindingAdaptersKt.bindVisibleOrGone(continueButton, editable);
    ViewBindingAdaptersKt.bindSafeText(continueButton, lastButtonTitle, buttonTitle);
    ViewBindingAdaptersKt.bindVisibleOrGone(submitButton, install);
    ViewBindingAdaptersKt.bindSafeText(submitButton, lastButtonTitle, buttonTitle);

    // The link under the field: the screen's other way on (forgot password, Google instead), or
    // another account for an install link.
    Integer linkRes = screen != null ? screen.getIconRes() : null;
    // When neither branch runs, the link keeps its old text, but the visibility rule below hides
    // it in that same case.
    if (linkRes != null) {
      actionLink.setText(linkRes);
    } else if (screen != null && screen.getShowForgotLink()) {
      ViewBindingAdaptersKt.bindText(actionLink, screen.getSecondaryButtonText());
    }
    ViewBindingAdaptersKt.bindVisibleOrGone(actionLink, linkRes != null || (screen != null && screen.getShowForgotLink()));

    ViewBindingAdaptersKt.bindVisibleOrGone(loginButtons, entry);
    ViewBindingAdaptersKt.bindSafeText(primaryLoginButton, lastPrimaryLoginTitle, primaryTitle);
    // Resource id 0 means no drawable, so a missing icon clears the start drawable.
    primaryLoginButton.setCompoundDrawablesRelativeWithIntrinsicBounds(primaryIcon, 0, 0, 0);
    ViewBindingAdaptersKt.bindSafeText(secondaryLoginButton, lastSecondaryLoginTitle, secondaryTitle);
    ViewBindingAdaptersKt.bindVisibleOrGone(appleLoginButton, state != null && state.getShowSignInWithApple());
    ViewBindingAdaptersKt.bindVisibleOrInvisible(progress, loading);
    // Loading disables the field and the four buttons, while their listeners stay set.
    primaryLoginButton.setEnabled(!loading);
    secondaryLoginButton.setEnabled(!loading);
    continueButton.setEnabled(!loading);
    submitButton.setEnabled(!loading);

    // Saved last, so the next pass hands these to bindSafeText as its previous values.
    lastButtonTitle = buttonTitle;
    lastErrorInput = errorRes;
    lastPrimaryLoginTitle = primaryTitle;
    lastSecondaryLoginTitle = secondaryTitle;
  }
}
