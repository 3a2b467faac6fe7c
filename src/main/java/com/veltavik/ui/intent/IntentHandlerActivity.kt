package com.veltavik.ui.intent

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.veltavik.ui.MainActivity
import com.veltavik.utils.DeepLinkManager
import app.di.ActivityComponentImpl
import app.util.AppUtils
import kotlinx.coroutines.launch

/**
 * A shim activity for intent handling. The incoming intent is handed to [deepLinkManager], after
 * which [MainActivity] is started with [Intent.FLAG_ACTIVITY_CLEAR_TOP] and this activity finishes.
 */
class IntentHandlerActivity : AppCompatActivity() {

  /**
   * Assigned at the start of onCreate, before super.onCreate, so any access earlier than that
   * throws UninitializedPropertyAccessException.
   */
  lateinit var deepLinkManager: DeepLinkManager

  override fun onCreate(savedInstanceState: Bundle?) {
    deepLinkManager =
      (AppUtils.createActivityComponent(this) as ActivityComponentImpl)
        .appComponent.deepLinkManagerProvider.get()
    super.onCreate(savedInstanceState)

    // The launch is tied to this activity's lifecycle, so if the activity is destroyed before
    // dispatch returns, MainActivity is never started.
    lifecycleScope.launch {
      deepLinkManager.dispatch(intent)
      // Starts only after dispatch completes. Because of CLEAR_TOP, an existing MainActivity in
      // the task gets the activities above it cleared.
      startActivity(
        Intent(this@IntentHandlerActivity, MainActivity::class.java)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      )
      finish()
    }
  }
}
