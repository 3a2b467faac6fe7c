/*
 * Completes a waiting deferred with this activity and then closes at once. The static slot is what
 * links the launcher to the new activity.
 */
package com.veltavik.auth.apple

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CompletableDeferred

/**
 * Invisible trampoline that hands itself to the waiting [LoginWithApple] as the activity the
 * provider sign-in flow starts from, then finishes.
 */
internal class AppleSignInActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    pendingActivity?.complete(this)
    // The slot is cleared after use, so a later launch with no waiter simply finishes.
    pendingActivity = null
    finish()
  }

  companion object {
    /** Set by LoginWithApple before it starts this activity. */
    var pendingActivity: CompletableDeferred<Activity>? = null
  }
}
