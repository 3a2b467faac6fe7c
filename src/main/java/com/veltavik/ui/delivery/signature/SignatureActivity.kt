/*
 * Collects a recipient name and a drawn signature, writes a silhouette of the signature bitmap to
 * the URI carried in the request, and returns the name to the caller. The caller launches it
 * through SignatureContract, which stores the request in the intent under a private key; onCreate
 * reads it back, and Content builds the screen state. Saving is offered only once the pad has
 * reported a signature and the name is not blank. On done, the result is set, the image is
 * written, and then the activity finishes.
 */
package com.veltavik.ui.delivery.signature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.core.view.WindowCompat
import com.veltavik.components.compose.setThemedContent
import com.veltavik.kit.ui.extensions.launchInLifecycleScope
import com.veltavik.kit.utils.BitmapUtils
import kotlinx.coroutines.android.awaitFrame
import app.proof.ProofUriProvider
import storage.FileStorage

/**
 * A screen that allows the user to enter their name and sign their signature as proof of
 * delivery.
 *
 * To open this screen and receive the [SignatureResult], use contract/launcher
 * [SignatureActivity.SignatureContract].
 */
class SignatureActivity : AppCompatActivity() {
  lateinit var fileManager: FileStorage
  lateinit var bitmapUtils: BitmapUtils

  lateinit var request: SignatureRequest

  override fun onCreate(savedInstanceState: Bundle?) {
    // Supplies the output stream that the signature image is written to, opened by the request's
    // URI.
    fileManager = ProofUriProvider(application)
    bitmapUtils = BitmapUtils(this)
    super.onCreate(savedInstanceState)
    setThemedContent {
      Content()
    }
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Throws when the intent lacks the extra, so the screen needs the extra that
    // SignatureContract.createIntent puts in.
    request = intent.getParcelableExtra<SignatureRequest>(REQUEST_DATA_KEY)
      ?: throw IllegalArgumentException("Missing required \"request\" SignatureRequest extra")
  }

  @Composable
  fun Content() {
    // Set to true by the ink pad callback and back to false by onClear; it drives the empty, clear
    // and save flags below.
    var signed by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The callback runs when the pad reports a signature, and it also takes focus away from the
    // name field.
    val signatureState = rememberInkPadState {
      signed = true
      focusManager.clearFocus()
    }
    // A null prefilled name becomes an empty string, which makes the effect below focus the name
    // field.
    var name by remember { mutableStateOf(request.name ?: "") }
    LaunchedEffect(Unit) {
      // Waits one frame so that the field holding focusRequester is laid out before focus is
      // requested.
      awaitFrame()
      // Focus the name field when no name was prefilled
      if (name.isBlank()) {
        focusRequester.requestFocus()
      }
    }
    SignatureScreen(
      state = signatureState,
      name = name,
      isSignatureEmpty = !signed,
      canClearSignature = signed,
      canSaveSignature = signed && name.isNotBlank(),
      onNameChange = { name = it },
      onDone = {
        launchInLifecycleScope {
          // Throws if the pad has no view attached.
          val signature = signatureState.view!!.bitmap
          val result = SignatureResult(name)
          val data = Intent().putExtra(RESULT_DATA_KEY, result)
          // The result is set before the image is written, and finish follows the write.
          setResult(Activity.RESULT_OK, data)
          // Throws if no stream can be opened for the URI; use closes the stream after the
          // silhouette is written.
          fileManager.openOutputStreamOrNull(request.uri)!!.use {
            bitmapUtils.writeToStream(
              it,
              bitmapUtils.createSilhouette(
                signature
              )
            )
          }
          finish()
        }
      },
      onBack = {
        finish()
      },
      onClear = {
        signed = false
        signatureState.view?.clear()
      },
      nameFocusRequester = focusRequester,
      modifier = Modifier.pointerInput(Unit) {
        // A tap anywhere on the screen clears focus from the name field.
        detectTapGestures(
          onTap = {
            focusManager.clearFocus()
          }
        )
      }
    )
  }

  /**
   * Maps a SignatureRequest to an intent for this activity, and the activity's reply back to a
   * SignatureResult.
   */
  class SignatureContract : ActivityResultContract<SignatureRequest, SignatureResult?>() {
    override fun createIntent(context: Context, input: SignatureRequest): Intent {
      return Intent(context, SignatureActivity::class.java).apply {
        putExtra(REQUEST_DATA_KEY, input)
      }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SignatureResult? {
      return when {
        // Returns null when the user backs out or no data comes back, so callers must handle a
        // missing result.
        resultCode == Activity.RESULT_OK && intent != null -> {
          intent.getParcelableExtra(RESULT_DATA_KEY)
        }
        else -> null
      }
    }
  }

  companion object {
    private const val REQUEST_DATA_KEY = "request"
    private const val RESULT_DATA_KEY = "result"
  }
}
