/*
 * Drives a multi-step login screen by binding its layout to a view model and reacting to that view
 * model's state and one-shot effects. Each change of screen clears the single input field, and
 * each change in editability shows or hides the soft keyboard after a short pause. The Enter key,
 * IME actions and both buttons all lead to submit, which sends the input text to the view model
 * call for the current screen. Effects show toasts, hide the keyboard, navigate, or open a
 * reset-password dialog.
 */
package com.veltavik.ui.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.veltavik.components.dialog.DialogFactory
import com.veltavik.databinding.FragmentLoginBinding
import com.veltavik.kit.ui.doOnBackPressed
import com.veltavik.kit.ui.extensions.launchInViewLifecycle
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.kit.ui.extensions.showFragmentToastResource
import com.veltavik.kit.ui.extensions.showToast
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.binding.bindToViewModel
import com.eltavo.route_optimiser.R
import app.di5.MapViewModelFactory
import app.login.LoginEffect
import app.login.LoginScreen
import app.login.LoginState
import app.transition.ScaleFadeTransitions
import app.transition.ClearEnterTransitionListener
import app.ui.binding.DelayedBindingTransition
import app.ui.binding.FragmentBindingDelegate
import app.window.SoftInputModeProperty
import app.window.applyWindowProperty
import app.window.setStatusBarColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class LoginFragment(
  factory: MapViewModelFactory,
  private val dialogFactory: DialogFactory,
) : Fragment() {

  val layout by FragmentBindingDelegate(FragmentLoginBinding::inflate, DelayedBindingTransition())
  private val viewModel: LoginViewModel by circuitViewModel(factory)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    enterTransition = ScaleFadeTransitions.ScaleFadeVisibility().addListener(ClearEnterTransitionListener(this))
    exitTransition = ScaleFadeTransitions.ScaleOutVisibility()
    reenterTransition = ScaleFadeTransitions.ScaleInVisibility()
    // With a zero timeout the postponed enter transition starts right away, without waiting for an
    // explicit start call.
    postponeEnterTransition(0, TimeUnit.MILLISECONDS)

    return layout.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Passing this fragment as the owner ties the back handler to the fragment's lifecycle, and
    // each press is sent to the view model.
    doOnBackPressed(requireActivity().onBackPressedDispatcher, this) {
      viewModel.onBackPressed()
    }

    layout.bindToViewModel(viewModel)

    view.setStatusBarColor(Color.BLACK)
    // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing or panning when the keyboard opens.
    view.applyWindowProperty(R.id.window_soft_input_holder, SoftInputModeProperty(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    // Clear the input field whenever the screen changes.
    launchInViewLifecycle {
      // Emits only when the screen differs from the previous one. For example, going from
      // GoogleSignIn to PhoneVerification clears the text, but another state on the same screen
      // leaves it alone.
      viewModel.state.distinctUntilChangedBy(LoginState::screen).collect {
        layout.input.setText("")
        if (it.screen.isEditable) {
          // Posting puts the focus request on the view's queue, so it runs after the text has been
          // cleared.
          layout.input.post { layout.input.requestFocus() }
        }
      }
    }

    // Show and hide the keyboard.
    viewModel.state
      .distinctUntilChangedBy { it.screen.isEditable }
      .onEach { _ ->
        // Give the screen a moment before toggling the keyboard.
        delay(300)
      }
      .collectWithLifecycle(viewLifecycleOwner) { state ->
        if (state.screen.isEditable) {
          // The 300 ms delay above runs for every editability change, so this runs only after that
          // pause.
          layout.input.requestFocus()
          val activity = requireActivity()
          val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          // If the activity has no focused view, a new View is passed so the call still gets a
          // non-null argument.
          manager.showSoftInput(activity.currentFocus ?: View(activity), 0)
        } else {
          val activity = requireActivity()
          val input: View? = layout.input
          val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          // The keyboard is closed by the window token of the input, or of a fallback view.
          manager.hideSoftInputFromWindow((input ?: activity.currentFocus ?: View(activity)).windowToken, 0)
        }
      }

    // Effects are one-shot events, unlike state, which is replayed by value.
    viewModel.events().collectWithLifecycle(viewLifecycleOwner) { event ->
      when (event) {
        is LoginEffect.Toast -> showFragmentToastResource(event.res)
        is LoginEffect.Finish -> {
          val activity = requireActivity()
          val input: View? = layout.input
          val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          // Finish only hides the keyboard here, using the same token fallback as the non-editable
          // branch.
          manager.hideSoftInputFromWindow((input ?: activity.currentFocus ?: View(activity)).windowToken, 0)
        }
        is LoginEffect.Dismiss -> navigateToId(R.id.action_tutorial)
        is LoginEffect.ShowForgotPassword -> {
          // The callback runs once the user confirms sending. It shows a toast with the email,
          // then calls tappedForgotPassword in the view model's coroutine scope.
          dialogFactory.showSendResetPasswordDialog(requireContext(), event.email) {
            requireContext().showToast(getString(R.string.reset_password_confirmation, event.email), 0)
            viewModel.launchInViewModel { viewModel.tappedForgotPassword() }
          }
        }
      }
    }

    // When the user hits enter in the IME, submit the screen.
    layout.input.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
        // Checking ACTION_DOWN means one key press submits once, not on both its down and up
        // events.
        submit()
        true
      } else {
        false
      }
    }
    layout.input.setOnEditorActionListener { _, actionId, _ ->
      when (actionId) {
        // UNSPECIFIED is included because some keyboards send no specific action. Returning true
        // marks the action as handled.
        EditorInfo.IME_ACTION_DONE,
        EditorInfo.IME_ACTION_NEXT,
        EditorInfo.IME_ACTION_UNSPECIFIED -> {
          submit()
          true
        }
        else -> false
      }
    }
    val clickListener = View.OnClickListener { submit() }
    layout.continueButton.setOnClickListener(clickListener)
    layout.submitButton.setOnClickListener(clickListener)
  }

  fun submit() {
    with(viewModel) {
      val activity = requireActivity() as AppCompatActivity
      val text = layout.input.text.toString()
      // The screen is read when submit is called. DeepLinkInstall ignores the typed text and uses
      // the screen's action and the activity, and every screen not listed is treated as a password
      // entry.
      when (val screen = currentState().screen) {
        is LoginScreen.GoogleSignIn -> enteredEmailAddress(text)
        is LoginScreen.PhoneVerification -> enteredPhoneVerificationCode(text)
        is LoginScreen.DeepLinkInstall -> launchInViewModel { autofillConfirmed(screen.action, activity) }
        else -> enteredPassword(text)
      }
    }
  }
}
