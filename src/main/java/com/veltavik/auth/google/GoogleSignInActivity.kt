package com.veltavik.auth.google

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CompletableDeferred

/**
 * Launches the pending Google sign-in intent once and hands the returned data back to the
 * caller waiting on [pendingResult], then finishes.
 */
internal class GoogleSignInActivity : AppCompatActivity() {

    /**
     * Completes the waiting caller with the returned data, possibly null, then clears the shared
     * slots so a later sign-in starts from an empty state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pendingResult?.complete(data)
        pendingIntent = null
        pendingResult = null
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag keeps a recreated activity, e.g. after rotation, from starting the sign-in
        // intent a second time.
        if (!launched) {
            pendingIntent?.let {
                startActivityForResult(it, RESULT_CODE)
                launched = true
            }
        }
    }

    companion object {
        private const val RESULT_CODE = 0
        /**
         * Shared state set by LoginWithGoogle; it outlives any single activity instance.
         */
        var pendingIntent: Intent? = null
        var pendingResult: CompletableDeferred<Intent?>? = null
        var launched: Boolean = false
    }
}
