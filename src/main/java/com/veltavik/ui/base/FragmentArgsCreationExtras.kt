/*
 * Builds creation extras from the fragment's defaults, with the given bundle set as the default
 * args.
 */
package com.veltavik.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

private class FragmentArgsCreationExtras(
    private val fragment: Fragment,
    private val args: Bundle
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Each call wraps the defaults in new mutable extras, and the args entry replaces any
        // default args they held.
        return MutableCreationExtras(fragment.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, args)
        }
    }
}
