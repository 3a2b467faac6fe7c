/*
 * Runs the callback stored in its companion object with itself as the argument, then closes at
 * once.
 */
package com.veltavik.billing.providers

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class InAppBillingProcessorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateCallback?.invoke(this)
        // Finishes even when no callback is set.
        finish()
    }

    companion object {
        @JvmField
        var onCreateCallback: ((Activity) -> Any)? = null
    }
}
